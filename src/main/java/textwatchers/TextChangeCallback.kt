package textwatchers

import android.text.Editable
import android.text.TextWatcher
import autosize.AutoSizeHelper

/** Refits the helper's text after each change of text ([kind] 5: the auto-size text watcher). */
class TextChangeCallback(private val helper: AutoSizeHelper, kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        helper.refitText()
    }
    override fun afterTextChanged(s: Editable?) {}
}
