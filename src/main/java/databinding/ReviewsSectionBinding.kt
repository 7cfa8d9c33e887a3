/*
 * Gives typed access to the reviews_section layout: its header texts, the RatingBreakdownView and
 * the comment list. inflate inflates detached and attaches only when attach is true and the parent
 * is non-null. bind then finds each view by ID.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.RatingBreakdownView

/** View binding over res/layout/reviews_section.xml. */
class ReviewsSectionBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val showMore: TextView,
    val layoutRatingBreakdown: RatingBreakdownView,
    val rvComment: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ReviewsSectionBinding =
            bind(inflater.inflate(R.layout.reviews_section, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * Explicit type arguments pin each lookup's type. A missing ID throws
         * IllegalArgumentException, and a view of another type throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ReviewsSectionBinding(
            view,
            view.requireViewById<TextView>(R.id.title),
            view.requireViewById<TextView>(R.id.showMore),
            view.requireViewById<RatingBreakdownView>(R.id.layoutRatingBreakdown),
            view.requireViewById<RecyclerView>(R.id.rvComment)
        )
    }
}
