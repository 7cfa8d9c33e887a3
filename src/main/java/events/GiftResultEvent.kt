package events

import java.io.Serializable

/** The gifting sheet's result for the product screen: the sent gift's [path]; [type] 1 is a gift. */
data class GiftResultEvent(val path: String, val type: Int) : Serializable
