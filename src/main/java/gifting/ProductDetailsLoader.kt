package gifting

import androidx.fragment.app.Fragment
import com.elmerio.models.ProductDetails

/** Reads the product of a gifting sheet from its "product_details" argument (an empty one when absent). */
class ProductDetailsLoader(val fragment: Fragment) : () -> ProductDetails {
    override fun invoke(): ProductDetails =
        fragment.arguments?.getParcelable<ProductDetails>("product_details") ?: ProductDetails()
}
