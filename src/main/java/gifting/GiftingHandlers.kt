package gifting

import android.view.View
import androidx.core.os.bundleOf
import bindings.GiftingSystemSheetBinding
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment

/**
 * Taps on the gifting sheet's images, by [kind]: 0 — a gift image of the list (called with its
 * position) becomes the chosen one; 1 — the "select file" row opens the image picker.
 */
class ImageClickHandler(val fragment: GiftingSystemSheetFragment, val kind: Int) : View.OnClickListener, (Int) -> Unit {
    override fun onClick(view: View?) {
        if (kind == 1) fragment.pickFileLauncher.launch("image/*")
    }

    override fun invoke(position: Int) {
        if (kind == 0) fragment.imagesAdapter.apply {
            val previous = selectedPosition
            selectedPosition = position
            notifyItemChanged(previous)
            notifyItemChanged(position)
        }
    }
}

/** The upload tile of the gift images, by [kind]: 0 — opens the image picker. */
class UploadClickAction(val fragment: GiftingSystemSheetFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) fragment.pickFileLauncher.launch("image/*")
    }
}

/** The message picker row: opens the gift messages sheet with the product's messages and the current one. */
class GiftMessageClickHandler(val binding: GiftingSystemSheetBinding, val fragment: GiftingSystemSheetFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        SelectGiftMessagesSheetFragment().apply {
            arguments = bundleOf(
                "data" to ArrayList(ProductDetailsLoader(fragment)().giftTextsList.orEmpty()),
                "selected_message" to fragment.giftMessage
            )
        }.show(fragment.childFragmentManager, SelectGiftMessagesSheetFragment::class.java.name)
    }
}

/**
 * Runs once when the gifting sheet's scroll container is attached, by [kind] (0), then removes
 * itself.
 */
class ContentAttachListener(val binding: GiftingSystemSheetBinding, val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
