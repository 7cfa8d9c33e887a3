/*
 * Holds views built elsewhere: a frame root, its button and its progress bar, with getRoot typed
 * as the frame so no cast is needed.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Binding of res/layout/button_view.xml, built by ElmerioButtonView. */
class ButtonViewBinding(private val rootView: FrameLayout, val button: MaterialButton, val progressBar: ProgressBar) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
