package inflation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates a layout by id and binds it, as a data-binding mapper does: the binding class is found
 * by the layout's name, as view binding names it, in the `bindings` package (layout
 * `store_scope_item` gives `bindings.StoreScopeItemBinding`), and its `bind(View)` is called.
 */
object ViewBindingInflater {

    fun inflate(parent: ViewGroup?, inflater: LayoutInflater, attachToParent: Boolean, layoutId: Int): ViewBinding {
        val inflated = inflater.inflate(layoutId, parent, attachToParent)
        val root = if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else inflated
        val name = inflater.context.resources.getResourceEntryName(layoutId)
        val type = Class.forName("bindings." + name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding")
        val companion = type.declaredFields.firstOrNull { it.name == "Companion" }?.get(null)
        return (companion?.javaClass ?: type).getMethod("bind", View::class.java).invoke(companion, root) as ViewBinding
    }
}
