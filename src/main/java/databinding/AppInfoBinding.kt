/*
 * Finds the app info layout's list and two text views once, by id, so callers reach them as
 * fields; inflate builds the tree and passes it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/app_info.xml. */
class AppInfoBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val versionText: TextView,
    val linkText: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AppInfoBinding {
            // Inflating detached means the layout's own root is returned; attach then adds it to
            // parent, and a null parent skips that.
            val view = inflater.inflate(R.layout.app_info, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = AppInfoBinding(view, view.requireViewById(R.id.recyclerView), view.requireViewById(R.id.versionText), view.requireViewById(R.id.linkText))
    }
}
