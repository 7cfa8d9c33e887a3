package com.elmerio.features.store.orderDetails.subControllers

import com.elmerio.bases.PlainSheetFragment

/** The sheet that asks whether to cancel an order. */
class CancelOrderSheetFragment : PlainSheetFragment() {
    /** Runs when the customer confirms the cancellation. */
    var cancelCallback: (() -> Unit)? = null
}
