package menupager

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elmerio.models.StoreCategory

/** A menu page: the category's name. */
class MenuPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = arguments?.getString(ARG_NAME)
        }

    companion object {
        private const val ARG_NAME = "name"

        fun newInstance(category: StoreCategory) = MenuPageFragment().apply { arguments = bundleOf(ARG_NAME to category.name) }
    }
}
