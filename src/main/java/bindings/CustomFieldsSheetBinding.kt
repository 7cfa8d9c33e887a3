/*
 * Binds the custom fields sheet's title text, action view and TableLayout. It also holds a
 * languageWords slot that stays null until a caller sets it.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords

/** View binding over res/layout/custom_fields_sheet.xml. */
class CustomFieldsSheetBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
    val actionView: View,
    val tableLayout: TableLayout
) : ViewBinding {

    /**
     * Nothing in this binding reads or assigns this field, so readers must handle null.
     */
    var languageWords: LanguageWords? = null

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The view is added to parent inside also, before bind runs, so a failed lookup still
         * leaves it attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CustomFieldsSheetBinding =
            bind(inflater.inflate(R.layout.custom_fields_sheet, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = CustomFieldsSheetBinding(
            view,
            view.requireViewById<TextView>(R.id.titleView),
            view.requireViewById<View>(R.id.actionView),
            view.requireViewById<TableLayout>(R.id.tableLayout)
        )
    }
}
