package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/digital_details_holder.xml. */
class DigitalDetailsHolder private constructor(
    private val rootView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DigitalDetailsHolder =
            bind(inflater.inflate(R.layout.digital_details_holder, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = DigitalDetailsHolder(
            view
        )
    }
}
