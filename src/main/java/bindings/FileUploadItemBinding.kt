/*
 * Holds the views of one file upload row, from the select-file prompt and hint to the
 * uploaded-image area with its attachment image and remove control. inflate creates the row and
 * optionally adds it to parent, and bind then finds all five children once.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/file_upload_item.xml. */
class FileUploadItemBinding private constructor(
    private val rootView: View,
    val ivRemoveImage: View,
    val tvSelectHint: TextView,
    val ivAttachment: ImageView,
    val layoutImageUploaded: View,
    val tvSelectFile: ElmerioTextWithIconView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Default arguments allow a call with the inflater alone. With no parent, the root's
         * layout attributes are not applied and nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): FileUploadItemBinding {
            val view = inflater.inflate(R.layout.file_upload_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Children are looked up in constructor order, and the first missing id throws.
         */
        @JvmStatic
        fun bind(view: View) = FileUploadItemBinding(
            view,
            view.requireViewById(R.id.ivRemoveImage),
            view.requireViewById(R.id.tvSelectHint),
            view.requireViewById(R.id.ivAttachment),
            view.requireViewById(R.id.layoutImageUploaded),
            view.requireViewById(R.id.tvSelectFile)
        )
    }
}
