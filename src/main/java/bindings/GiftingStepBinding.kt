/*
 * Binds a three-step progress layout that has one name text and one point icon for each step. bind
 * finds the six views once after inflate creates the view, and callers reach a step through its
 * matching first, second or third pair.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

/** View binding over res/layout/gifting_step.xml. */
class GiftingStepBinding private constructor(
    private val rootView: View,
    val tvFirstName: ElmerioTextView,
    val tvSecondName: ElmerioTextView,
    val tvThirdName: ElmerioTextView,
    val firstPointView: ElmerioIcons,
    val secondPointView: ElmerioIcons,
    val thirdPointView: ElmerioIcons
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GiftingStepBinding =
            bind(inflater.inflate(R.layout.gifting_step, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * The six lookups run in order, texts first and then icons. The first missing id throws,
         * and any attach done in inflate stays in place.
         */
        @JvmStatic
        fun bind(view: View) = GiftingStepBinding(
            view,
            view.requireViewById<ElmerioTextView>(R.id.tvFirstName),
            view.requireViewById<ElmerioTextView>(R.id.tvSecondName),
            view.requireViewById<ElmerioTextView>(R.id.tvThirdName),
            view.requireViewById<ElmerioIcons>(R.id.firstPointView),
            view.requireViewById<ElmerioIcons>(R.id.secondPointView),
            view.requireViewById<ElmerioIcons>(R.id.thirdPointView)
        )
    }
}
