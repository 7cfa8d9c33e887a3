/*
 * Handles a tap on a product image by opening a bottom sheet for the image's 3D content. The 3D
 * URL goes into the fragment's arguments under "html_body". The sheet is shown only when the
 * holder's view sits inside a MainActivity that has a fragment manager; otherwise the tap does
 * nothing.
 */
package app.product

import utils.ViewUtils
import android.os.Bundle
import android.view.View
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.models.ProductDetails
import app.productimages.ProductImageViewHolder

class Image3dClickHandler(private val owner: ProductImageViewHolder, private val image: ProductDetails.Image) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val image3dBottomSheetFragment = Image3dBottomSheetFragment()
        // A null 3D URL becomes an empty string, so the argument is always present.
        val threeDImageUrl = image.threeDImage_url ?: ""
        val bundle = Bundle()
        bundle.putString("html_body", threeDImageUrl)
        image3dBottomSheetFragment.setArguments(bundle)
        val context =
            owner.binding.root.getContext()

        val activity = ViewUtils.findActivity(context)
        if (activity is MainActivity) {
            val supportFragmentManager = activity.getSupportFragmentManager()
            if (supportFragmentManager != null) {
                image3dBottomSheetFragment.show(
                    supportFragmentManager,
                    Image3dBottomSheetFragment::class.java.getName()
                )
            }
        }
    }
}
