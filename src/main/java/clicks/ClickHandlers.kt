package clicks

import android.view.View
import bindings.GiftingSystemSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Click listener by [kind]: 15 — closes the sheet [owner]. */
class CloseClickListener(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 15) (owner as BottomSheetDialogFragment).dismiss()
    }
}

/** Click listener on a binding by [kind]: 15 — the gifting sheet's back step acts as its back button. */
class BindingClickHandler(val binding: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 15) (binding as GiftingSystemSheetBinding).backButton.performClick()
    }
}
