package zendesk.android

import android.content.Context
import android.content.Intent

/**
 * Stand-in for the Zendesk messaging SDK (served only from Zendesk's own repository):
 * initialize keeps the channel key and makes the instance; showMessaging asks the system to open
 * the conversation screen.
 */
class Zendesk private constructor(val channelKey: String) {

    val messaging = Messaging()

    class Messaging {
        fun showMessaging(context: Context) {
            context.startActivity(Intent(ACTION_SHOW_MESSAGING).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        const val ACTION_SHOW_MESSAGING = "zendesk.messaging.SHOW"

        private var current: Zendesk? = null

        val instance: Zendesk
            get() = current ?: throw IllegalStateException("Zendesk is not initialized")

        fun initialize(context: Context, channelKey: String) {
            current = Zendesk(channelKey)
        }

        fun invalidate() {
            current = null
        }
    }
}
