package callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel

/**
 * The result of a sheet's file picker, by [kind]: 11 — the gifting sheet uploads the picked image
 * (nothing picked: nothing happens). The custom-fields sheet's launcher (4) is never started.
 */
class OptionItemClickHandler(val owner: Any, val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        if (kind != 11 || uri == null) return
        val fragment = owner as GiftingSystemSheetFragment
        val bytes = fragment.requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        (fragment.getViewModel() as GiftingSystemViewModel).uploadImage(uri.lastPathSegment ?: "gift", bytes)
    }
}
