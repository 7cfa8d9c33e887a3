package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates a layout by id and binds it, as a data-binding mapper does: the binding is found by the
 * layout's name in the `databinding` package (layout `product_image_item` gives
 * `databinding.ProductImageItemBindingImpl`, or `ProductImageItemBinding` when there is no Impl),
 * and its `bind(View)` is called.
 */
object ViewBindingInflater {

    fun inflate(parent: ViewGroup?, inflater: LayoutInflater, attachToParent: Boolean, layoutId: Int): ViewBinding {
        val inflated = inflater.inflate(layoutId, parent, attachToParent)
        val root = if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else inflated
        val name = "databinding." + inflater.context.resources.getResourceEntryName(layoutId)
            .split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        val type = runCatching { Class.forName(name + "Impl") }.getOrElse { Class.forName(name) }
        val companion = type.declaredFields.firstOrNull { it.name == "Companion" }?.get(null)
        return (companion?.javaClass ?: type).getMethod("bind", View::class.java).invoke(companion, root) as ViewBinding
    }
}
