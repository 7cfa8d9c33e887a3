/*
 * A function object used as a click handler. On each call it builds a new
 * SelectOptionBottomSheetFragment for option, attaches a SelectSheetValueListener tied to holder,
 * and shows the sheet on the hosting MainActivity's fragment manager.
 */
package app.product.options

import android.view.View
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption
import talvavio.createArgs
import utils.getActivity

class OpenSelectTalvaVio(
    val option: ProductOption,
    val holder: NestedOptionsViewHolder,
    val multiSelect: Boolean
) : (View) -> Unit {

    override fun invoke(view: View) {
        val modalSheet = SelectOptionBottomSheetFragment().apply {
            listener = SelectSheetValueListener(holder, option, this)
            // The sheet's arguments carry the holder's current selectedValue and the multiSelect
            // flag.
            arguments = createArgs(option,holder.selectedValue, multiSelect, true)
        }
        (holder.binding.root.context.getActivity() as? MainActivity)?.supportFragmentManager?.let {
            modalSheet.show(it, "SelectOptionBottomSheetFragment")
        }
    }
}
