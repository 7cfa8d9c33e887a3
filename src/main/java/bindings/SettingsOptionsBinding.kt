/*
 * Holds the settings options layout's title, close control and list, each found once by id, so
 * callers reach them as typed fields. inflate builds the layout and passes it to bind, which makes
 * the binding.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/settings_options.xml. */
class SettingsOptionsBinding private constructor(
    private val rootView: View,
    val nameView: TextView,
    val closeView: View,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SettingsOptionsBinding {
            // The layout is inflated unattached, so the returned view is the layout's own root.
            // With attach, the next line adds it to parent by hand.
            val view = inflater.inflate(R.layout.settings_options, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = SettingsOptionsBinding(
            view,
            view.requireViewById(R.id.nameView),
            view.requireViewById(R.id.closeView),
            view.requireViewById(R.id.recyclerView)
        )
    }
}
