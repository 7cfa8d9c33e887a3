/*
 * Shows one custom field group, read from the fragment arguments, as a two-column table inside a
 * sheet. Each field becomes one row: its name on the start side and, depending on its type, either
 * its value as text or a tappable icon cell. onViewCreated builds the rows in list order. It calls
 * createValueView for plain cells and createActionView for Url and File cells, then styles each
 * row with the total field count and appends it to the table. Whether a row gets a trailing
 * divider depends on how many children the table holds right after that row is added.
 */
package com.elmerio.features.store.productDetails.subControllers.customFields

import utils.DrawableFactory
import utils.DateUtils
import utils.DimensionUnit
import utils.ClickableSpanUtils
import utils.ViewUtils
import utils.AppUtils
import callbacks.OptionItemClickHandler
import app.ui.productlist.MaintenanceClickListener
import bindings.CustomFieldsSheetBinding
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import localization.LanguageUtils
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.CustomField
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import javax.inject.Inject

class CustomFieldsSheetFragment :
    Hilt_CustomFieldsSheetFragment<CustomFieldsSheetBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * The sheet keeps no state of its own, and this view model exists only to be returned from
     * getViewModel.
     */
    private val emptyViewModel: EmptyViewModel by viewModels()
    /**
     * Read once, on first access, from the "customField" argument. When it is missing, every use
     * below goes through a safe call, so the title is cleared and no rows are built.
     */
    private val customField by lazy { arguments?.getParcelable<CustomField>("customField") }
    var title: String = ""

    override fun getViewModel(): BaseViewModel = emptyViewModel

    /**
     * Registered as a property initializer so the registration happens during fragment
     * construction, before the fragment is started, which the Activity Result API requires.
     */
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), OptionItemClickHandler(this, 4))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            titleView.text = customField?.name
            actionView.setOnClickListener {
                dismiss()
            }
        }

        // Each field produces exactly one row. The field count is read on every pass and used both
        // to style the row and to decide on its trailing divider.
        customField?.fields?.forEach { field ->
            val totalSize = customField?.fields?.size
            val tableRow = TableRow(binding?.tableLayout?.context).apply {
                layoutParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER
                // The name cell passes valueColumn false, so a Date field's name is never sent
                // through date formatting.
                addView(
                    createValueView(
                        text = field.name,
                        field,
                        valueColumn = false,
                        FontTypeface.NORMAL
                    )
                )
                addView(
                    DrawableFactory.createColumnDivider(
                        binding?.tableLayout?.context ?: requireContext()
                    )
                )
                // Text, Number and Date show the value itself. Url and File show an icon and a
                // localized label, and their click listener gets field.value as the link. Any
                // other type leaves the row with only the name cell and the column divider.
                when (field.type) {
                    CustomField.Type.Text,
                    CustomField.Type.Number,
                    CustomField.Type.Date -> addView(
                        createValueView(
                            field.value,
                            field,
                            valueColumn = true,
                            FontTypeface.MEDIUM
                        )
                    )

                    // The glyph differs between right-to-left and left-to-right layouts.
                    CustomField.Type.Url -> addView(
                        createActionView(
                            field.value,
                            value = if (AppUtils.isRtl()) "\uEA70" else "\uEA66",
                            field.type
                        )
                    )

                    CustomField.Type.File -> addView(
                        createActionView(
                            field.value,
                            "\uEC5A",
                            field.type
                        )
                    )

                    else -> {}
                }
                // Styling runs inside apply, before the row is attached to the table. It gets the
                // total field count, which falls back to 0 when the field list is null.
                DrawableFactory.styleTableRow(
                    view = this,
                    itemCount = totalSize ?: 0,
                    context = requireContext(),
                    rootTableLayout = binding?.tableLayout,
                    colorStrokeInt = R.color.container_light,
                    colorFillInt = R.color.app_white
                )
            }
            // The divider check below runs after this add, so childCount already includes the
            // current row.
            binding?.tableLayout?.addView(tableRow)
            // Every row except the last one gets a closing divider
            if (
                (binding?.tableLayout?.childCount ?: 0) != totalSize ?: 0
            ) {
                // Say there are three fields and the table starts empty: childCount after each add
                // is 1, 2 and 3. Only the third equals the total, so the first two rows get a
                // divider. Because every child of the table is counted, any child already in the
                // layout shifts which row is skipped.
                tableRow.addView(
                    DrawableFactory.createRowDivider(
                        binding?.tableLayout?.context ?: requireContext()
                    )
                )
            }
        }
    }

    /**
     * Width 0 with weight 1 makes every cell in the row share the width equally. Text longer than
     * two lines is cut with an ellipsis at the end.
     */
    private fun createValueView(
        text: String?,
        field: CustomField.Field,
        valueColumn: Boolean,
        typeface: FontTypeface
    ): TextView {
        val valueTextView = TextView(binding?.tableLayout?.context).apply {
            layoutParams = TableRow.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.CENTER
            setPadding(
                ViewUtils.dpToPx(12f),
                ViewUtils.dpToPx(8f),
                ViewUtils.dpToPx(12f),
                ViewUtils.dpToPx(8f)
            )
            setTextColor(ContextCompat.getColor(requireContext(), R.color.text_main))
            textSize = 14f
            ClickableSpanUtils.applyFont(this, typeface)
        }
        // Only a Date value in the value column goes through DateUtils.formatDate. A Date field's
        // name cell shows its text unchanged, while its value cell shows the formatted date.
        valueTextView.text =
            if ((field.type == CustomField.Type.Date) && valueColumn) {
                DateUtils.formatDate(text)
            } else text
        return valueTextView
    }

    /**
     * Here value is not displayed: its first code point becomes a 14dp icon drawable at the start
     * of the cell. link is never shown either; it is only handed to the click listener.
     */
    private fun createActionView(
        link: String?,
        value: String,
        type: CustomField.Type?
    ): ElmerioTextView {
        val valueTextView =
            ElmerioTextView(binding?.tableLayout?.context ?: requireContext(), null).apply {
                id = View.generateViewId()
                layoutParams = TableRow.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
                maxLines = 2
                textSize = 14f
                ellipsize = TextUtils.TruncateAt.END
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                gravity = Gravity.CENTER
                setTextColor(ViewUtils.getColor(this, R.color.text_main))
                ClickableSpanUtils.applyFont(this, FontTypeface.MEDIUM)
                setPadding(
                    ViewUtils.dpToPx(12f),
                    ViewUtils.dpToPx(8f),
                    ViewUtils.dpToPx(12f),
                    ViewUtils.dpToPx(8f)
                )
                ClickableSpanUtils.setStartIcon(
                    this,
                    AppUtils.createIconDrawable(
                        context,
                        value.codePointAt(0),
                        ContextCompat.getColor(requireContext(), R.color.text_main),
                        ViewUtils.toPixels(14f, DimensionUnit.DP)
                    )
                )
                // Keeps a scaled 8dp gap between the start icon and the label.
                compoundDrawablePadding = ViewUtils.scaledDp(this, 8f).toInt()
            }
        // Only Url shows the "browse" word. Every other type, which from onViewCreated means File,
        // shows the thank-you page "download" entry, which is null when that key is missing. The
        // Url listener receives the cell itself, while the other listener receives the fragment.
        if (type == CustomField.Type.Url) {
            val browse = LanguageUtils.word(languageWords, "browse")
            valueTextView.text = browse
            ClickableSpanUtils.setAccessibilityLabel(valueTextView, browse)
            valueTextView.setOnClickListener(MaintenanceClickListener(24, valueTextView, link))
        } else {
            val download = languageWords.pages.thankYou["download"]
            valueTextView.text = download
            ClickableSpanUtils.setAccessibilityLabel(valueTextView, download)
            valueTextView.setOnClickListener(MaintenanceClickListener(25, this, link))
        }
        return valueTextView
    }

    /**
     * Passes the injected word set into the binding so the layout can read localized texts from
     * it.
     */
    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): CustomFieldsSheetBinding {
        return CustomFieldsSheetBinding.inflate(layoutInflater, container, false).apply {
            languageWords = this@CustomFieldsSheetFragment.languageWords
        }
    }
}
