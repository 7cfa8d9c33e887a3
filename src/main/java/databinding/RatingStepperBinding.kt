/*
 * Gives typed access to the rating stepper's three name labels, three point icons and the two
 * lines between them. Unlike most bindings here, the root is typed as a ConstraintLayout and is
 * what getRoot returns. inflate inflates detached and optionally attaches the view before bind
 * casts the root and looks up the children.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

/** View binding over res/layout/rating_stepper.xml. */
class RatingStepperBinding private constructor(
    val mainView: ConstraintLayout,
    val tvFirstName: ElmerioTextView,
    val tvSecondName: ElmerioTextView,
    val tvThirdName: ElmerioTextView,
    val firstPointView: ElmerioIcons,
    val secondPointView: ElmerioIcons,
    val thirdPointView: ElmerioIcons,
    val firstLine: View,
    val secondLine: View
) : ViewBinding {

    override fun getRoot(): View = mainView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): RatingStepperBinding =
            bind(inflater.inflate(R.layout.rating_stepper, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
         * each missing child ID throws IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View) = RatingStepperBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.tvFirstName),
            view.requireViewById(R.id.tvSecondName),
            view.requireViewById(R.id.tvThirdName),
            view.requireViewById(R.id.firstPointView),
            view.requireViewById(R.id.secondPointView),
            view.requireViewById(R.id.thirdPointView),
            view.requireViewById(R.id.firstLine),
            view.requireViewById(R.id.secondLine)
        )
    }
}
