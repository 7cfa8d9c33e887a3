package handlers

import android.view.View
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment

/** Click on an icon by [kind]: 27 — the gifting sheet's upload icon opens the image picker. */
class IconClickHandler(val kind: Int, val view: View, val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 27) (owner as GiftingSystemSheetFragment).pickFileLauncher.launch("image/*")
    }
}
