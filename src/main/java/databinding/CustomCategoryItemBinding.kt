/*
 * Finds a category item's indicator, container, image, icon text and title once, by id, and holds
 * them as fields with the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/custom_category_item.xml. */
class CustomCategoryItemBinding private constructor(
    private val rootView: View,
    val indicator: View,
    val container: View,
    val ivImage: ImageView,
    val ivIcon: TextView,
    val tvTitle: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CustomCategoryItemBinding {
            // Inflating detached and adding afterwards returns the item's own root either way; a
            // null parent skips the add.
            val view = inflater.inflate(R.layout.custom_category_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The type arguments set each field's type; a view of another class under that id fails
         * with a cast error.
         */
        @JvmStatic
        fun bind(view: View) = CustomCategoryItemBinding(
            view,
            view.requireViewById<View>(R.id.indicator),
            view.requireViewById<View>(R.id.container),
            view.requireViewById<ImageView>(R.id.ivImage),
            view.requireViewById<TextView>(R.id.ivIcon),
            view.requireViewById<TextView>(R.id.tvTitle)
        )
    }
}
