package actions

import android.view.View
import ui.options.SectionHolder

/** Click listener that runs one action of [owner] by [kind]: 20 — the upload row's remove icon. */
class ViewClickListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            20 -> (owner as SectionHolder).onRemove?.invoke()
        }
    }
}
