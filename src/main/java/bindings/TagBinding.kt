/*
 * Wraps a tag chip's name and prefix texts, which bind finds by id.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/tag.xml. */
class TagBinding private constructor(
    private val rootView: View,
    val tvTagName: TextView,
    val tvTagPrefix: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TagBinding {
            val view = inflater.inflate(R.layout.tag, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        fun bind(view: View) = TagBinding(view, view.requireViewById(R.id.tvTagName), view.requireViewById(R.id.tvTagPrefix))
    }
}
