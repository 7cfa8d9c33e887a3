/*
 * Updates the gift sheet's length counter after each edit of the message box.
 */
package watchers

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import bindings.GiftingSystemSheetBinding

/** The gift message box, by [kind]: 2 — counts its length against the box's maximum ("12/150"). */
class MessageLengthWatcher(val binding: GiftingSystemSheetBinding, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Any kind other than 2 leaves the counter untouched.
        if (kind != 2) return
        // The maximum comes from the first LengthFilter on etMessage at each change; with none,
        // the counter shows "12/" with nothing after the slash.
        val max = binding.content.etMessage.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
        binding.content.tvMaxLength.text = "${s?.length ?: 0}/${max ?: ""}"
    }
}
