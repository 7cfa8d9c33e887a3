/*
 * Binds the gifting sheet's header, chooser and step navigation, and nests two more bindings. bind
 * builds GiftSectionBinding and GiftContentBinding from their included roots, and
 * GiftContentBinding builds GiftUploadSectionBinding in turn, so one call binds three levels of
 * one view tree.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.GiftChooserView
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/gifting_system_sheet.xml. */
class GiftingSystemSheetBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
    val backButton: View,
    val scrollContainer: View,
    val chooser: GiftChooserView,
    val btnBackStep: ElmerioTextWithIconView,
    val nextButton: ElmerioButtonView,
    val giftSection: GiftSectionBinding,
    val content: GiftContentBinding
) : ViewBinding {

    /**
     * This field is lateinit and is never assigned here. The caller must set it after bind,
     * because reading it first throws UninitializedPropertyAccessException.
     */
    lateinit var languageWords: LanguageWords

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GiftingSystemSheetBinding =
            bind(inflater.inflate(R.layout.gifting_system_sheet, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * The nested binds run after the direct lookups, so a missing id at any level aborts the
         * whole binding.
         */
        @JvmStatic
        fun bind(view: View) = GiftingSystemSheetBinding(
            view,
            view.requireViewById<TextView>(R.id.titleView),
            view.requireViewById<View>(R.id.backButton),
            view.requireViewById<View>(R.id.scrollContainer),
            view.requireViewById<GiftChooserView>(R.id.chooser),
            view.requireViewById<ElmerioTextWithIconView>(R.id.btnBackStep),
            view.requireViewById<ElmerioButtonView>(R.id.nextButton),
            GiftSectionBinding.bind(view.requireViewById(R.id.giftSection)),
            GiftContentBinding.bind(view.requireViewById(R.id.content))
        )
    }
}
