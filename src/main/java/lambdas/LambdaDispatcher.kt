package lambdas

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import getmore.GetMoreView

/**
 * One click or action listener for several places; [kind] picks what a call does with [target]:
 * 25 opens the app's system settings page (the action of a permission rationale shown over a
 * fragment), 28 passes a tap on a "display all" row to the row's own callback.
 */
class LambdaDispatcher(val target: Any, val kind: Int) : View.OnClickListener, () -> Unit {

    override fun onClick(v: View?) = invoke()

    override fun invoke() {
        when (kind) {
            25 -> {
                val context = (target as Fragment).requireContext()
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            28 -> (target as GetMoreView).performGetMore()
        }
    }
}
