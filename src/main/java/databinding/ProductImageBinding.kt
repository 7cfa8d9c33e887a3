package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/product_image.xml. */
class ProductImageBinding private constructor(
    private val rootView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductImageBinding =
            bind(inflater.inflate(R.layout.product_image, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = ProductImageBinding(
            view
        )
    }
}
