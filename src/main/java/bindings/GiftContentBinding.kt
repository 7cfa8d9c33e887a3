/*
 * Binds the gift content area: a title, an images list, the gift message controls with a
 * max-length text, and a nested upload section. bind finds the direct children itself and hands
 * the included upload section to GiftUploadSectionBinding.bind, so the two bindings share one view
 * tree.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/gift_content.xml. */
class GiftContentBinding private constructor(
    private val rootView: View,
    val titleText: TextView,
    val imagesList: RecyclerView,
    val containerSelectGiftMessage: View,
    val tvGiftTextTitle: TextView,
    val etMessage: EditText,
    val tvMaxLength: TextView,
    val uploadSection: GiftUploadSectionBinding
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GiftContentBinding =
            bind(inflater.inflate(R.layout.gift_content, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * R.id.uploadSection must name the included section's root. Its children tvSelectFile and
         * iconView are then searched only within that root, and a missing one throws from the
         * nested bind, so no GiftContentBinding is returned.
         */
        @JvmStatic
        fun bind(view: View) = GiftContentBinding(
            view,
            view.requireViewById<TextView>(R.id.titleText),
            view.requireViewById<RecyclerView>(R.id.imagesList),
            view.requireViewById<View>(R.id.containerSelectGiftMessage),
            view.requireViewById<TextView>(R.id.tvGiftTextTitle),
            view.requireViewById<EditText>(R.id.etMessage),
            view.requireViewById<TextView>(R.id.tvMaxLength),
            GiftUploadSectionBinding.bind(view.requireViewById(R.id.uploadSection))
        )
    }
}
