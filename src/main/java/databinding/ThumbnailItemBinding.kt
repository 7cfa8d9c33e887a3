/*
 * Gives typed access to the thumbnail_item layout: two TextViews, a nested RecyclerView and a
 * divider view. inflate inflates detached and attaches to a non-null parent when attach is true.
 * bind then looks each view up by ID.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/thumbnail_item.xml. */
class ThumbnailItemBinding private constructor(
    private val rootView: View,
    val ivArrow: TextView,
    val rvSubCategory: RecyclerView,
    val divider: View,
    val tvName: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ThumbnailItemBinding {
            val view = inflater.inflate(R.layout.thumbnail_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * ivArrow is looked up as a TextView. A view of another type under that ID throws
         * ClassCastException, and a missing ID throws IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = ThumbnailItemBinding(
            view,
            view.requireViewById<TextView>(R.id.ivArrow),
            view.requireViewById<RecyclerView>(R.id.rvSubCategory),
            view.requireViewById<View>(R.id.divider),
            view.requireViewById<TextView>(R.id.tvName)
        )
    }
}
