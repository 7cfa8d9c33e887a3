package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/product_section.xml. */
class ProductSectionBinding private constructor(
    private val rootView: View,
    val tvSectionTitle: TextView,
    val tvSectionAction: TextView,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductSectionBinding {
            val view = inflater.inflate(R.layout.product_section, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ProductSectionBinding(
            view, view.requireViewById(R.id.tvSectionTitle), view.requireViewById(R.id.tvSectionAction), view.requireViewById(R.id.recyclerView)
        )
    }
}
