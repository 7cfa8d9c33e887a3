/*
 * Holds the maintenance screen's logo, logo mask, title, body and follow views; inflate creates
 * the layout and bind resolves the five views from its root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/maintenance_view.xml, inflated into MaintenanceView. */
class MaintenanceViewBinding private constructor(
    private val rootView: View,
    val logo: ImageView,
    val logoMask: ImageView,
    val title: TextView,
    val maintenanceBody: TextView,
    val follow: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** With [attach] the layout is added to [parent] and the binding is over the added view. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MaintenanceViewBinding {
            // Inflating unattached and adding afterwards keeps the returned view the layout root;
            // inflating attached would return the parent, and bind would then search the parent
            // instead.
            val view = inflater.inflate(R.layout.maintenance_view, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Throws IllegalArgumentException at the first id that the view's tree lacks.
         */
        fun bind(view: View) = MaintenanceViewBinding(
            view,
            view.requireViewById(R.id.logo),
            view.requireViewById(R.id.logoMask),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.maintenanceBody),
            view.requireViewById(R.id.follow)
        )
    }
}
