package callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import ui.options.SectionHolder

/**
 * Click listener that runs one action of [owner], chosen by [kind]:
 * 17 — the upload row's "select" cell: the holder's onSelect;
 * 19 — after a denied permission: opens the app's settings page from the fragment.
 */
class ViewActionListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            17 -> (owner as SectionHolder).onSelect?.invoke()
            19 -> (owner as Fragment).apply {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
                startActivity(intent)
            }
        }
    }
}
