package app.product

import app.productdetails.DetailsKit
import app.productimages.ProductImageViewHolder
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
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
        val image = ProductDetails.Image("a.png", ProductDetails.ImageType.Image3D, "https://3d.example/a")
        Image3dClickHandler(holder, image).invoke(holder.itemView)
        DetailsKit.waitUntil { activity.supportFragmentManager.findFragmentByTag(Image3dBottomSheetFragment::class.java.name) != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(Image3dBottomSheetFragment::class.java.name)!!
        assertEquals("https://3d.example/a", sheet.requireArguments().getString("html_body"))
    }
}
