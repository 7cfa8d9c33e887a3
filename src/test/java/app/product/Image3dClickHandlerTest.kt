/*
 * Checks that Image3dClickHandler, invoked on a product image holder's view for a 3D image, shows
 * the 3D bottom sheet in the main activity. It also checks that the image's page url reaches the
 * sheet under the "html_body" argument.
 */
package app.product

import app.productdetails.DetailsKit
import app.productimages.ProductImageViewHolder
import com.elmerio.models.ProductDetails
import databinding.ProductImageItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Image3dClickHandlerTest {
    @Test
    fun aTapInTheAppOpensThe3dSheetWithTheImagesUrl() {
        val activity = DetailsKit.main()
        val holder = ProductImageViewHolder(ProductImageItemBinding.inflate(activity.layoutInflater, null, false))
        Image3dClickHandler(holder, ProductDetails.Image("a.png", ProductDetails.ImageType.Image3D, "https://3d.example/a")).invoke(holder.itemView)
        // The sheet appears asynchronously, so the main looper is run until a fragment with that
        // tag exists.
        DetailsKit.waitUntil { activity.supportFragmentManager.fragments.any { it.tag == "com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment" } }
        // The last fragment in the manager is taken to be the sheet that was just found.
        assertEquals("https://3d.example/a", activity.supportFragmentManager.fragments.last().requireArguments().getString("html_body"))
    }
}
