/*
 * Binds the gift messages sheet: a title, two option views and a RadioGroup container. It also
 * holds a languageWords slot that stays null until a caller sets it.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords

/** View binding over res/layout/select_gift_messages_sheet.xml. */
class SelectGiftMessagesSheetBinding private constructor(
    private val rootView: View,
    val messageSheetTitle: TextView,
    val noteOption: View,
    val chooseMessageOption: View,
    val container: RadioGroup
) : ViewBinding {

    /**
     * This field is never assigned here, so readers must handle null.
     */
    var languageWords: LanguageWords? = null

    override fun getRoot(): View = rootView

    companion object {
        /**
         * also adds the view to parent before bind runs, so when attach is true a missing id still
         * leaves the view attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SelectGiftMessagesSheetBinding =
            bind(inflater.inflate(R.layout.select_gift_messages_sheet, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = SelectGiftMessagesSheetBinding(
            view,
            view.requireViewById<TextView>(R.id.messageSheetTitle),
            view.requireViewById<View>(R.id.noteOption),
            view.requireViewById<View>(R.id.chooseMessageOption),
            view.requireViewById<RadioGroup>(R.id.container)
        )
    }
}
