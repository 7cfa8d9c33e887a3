package toggles

import android.widget.CompoundButton
import bindings.GiftingSystemSheetBinding

/** The gift check box, by [kind]: 1 — its rounded box shows the checked state. */
class GiftCheckedListener(val binding: GiftingSystemSheetBinding, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind == 1) binding.giftSection.checkBox.isSelected = isChecked
    }
}
