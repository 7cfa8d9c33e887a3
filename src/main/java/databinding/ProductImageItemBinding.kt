package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.imageview.ShapeableImageView
import utils.ImageLoader

/** Binding over res/layout/product_image_item.xml with the data-binding variable `url`. */
abstract class ProductImageItemBinding(
    private val rootView: View,
    val ivImage: ShapeableImageView,
    val btnPlayOverlay: View,
    val iv3d: View
) : ViewBinding {

    abstract var url: String?

    override fun getRoot(): View = rootView

    /** Applies the changed variables to the views now. */
    abstract fun executePendingBindings()

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductImageItemBinding =
            ProductImageItemBindingImpl.bind(inflater.inflate(R.layout.product_image_item, parent, attach))
    }
}

/** The binding as data binding generates it: [dirtyFlags] bit 1 marks `url` changed. */
class ProductImageItemBindingImpl(view: View) : ProductImageItemBinding(
    view,
    view.requireViewById(R.id.ivImage),
    view.requireViewById(R.id.btnPlayOverlay),
    view.requireViewById(R.id.iv3d)
) {
    override var url: String? = null
    var dirtyFlags = 0L

    /** Stands for notifyPropertyChanged(BR.url); nothing observes this binding's properties. */
    fun C() = Unit

    /** Applies the pending change on the next frame. */
    fun requestRebind() {
        root.post { executePendingBindings() }
    }

    override fun executePendingBindings() {
        val dirty = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        if (dirty and 1L != 0L) ImageLoader.load(ivImage, url)
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ProductImageItemBindingImpl(view)
    }
}
