package Ha

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/full_width_section.xml. */
class FullWidthSectionBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FullWidthSectionBinding {
            val view = inflater.inflate(R.layout.full_width_section, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = FullWidthSectionBinding(view)
    }
}
