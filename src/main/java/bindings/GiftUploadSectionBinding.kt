/*
 * Wraps the gift upload section: the select-file view of the custom text-with-icon type and an
 * icon view. It is either inflated on its own or, through bind alone, attached to the included
 * section inside GiftContentBinding.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/gift_upload_section.xml. */
class GiftUploadSectionBinding private constructor(
    private val rootView: View,
    val tvSelectFile: ElmerioTextWithIconView,
    val iconView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GiftUploadSectionBinding =
            bind(inflater.inflate(R.layout.gift_upload_section, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * requireViewById searches only below the given view, so both ids must sit inside that
         * section root.
         */
        @JvmStatic
        fun bind(view: View) = GiftUploadSectionBinding(
            view,
            view.requireViewById<ElmerioTextWithIconView>(R.id.tvSelectFile),
            view.requireViewById<View>(R.id.iconView)
        )
    }
}
