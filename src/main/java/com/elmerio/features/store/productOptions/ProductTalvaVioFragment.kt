/*
 * Builds a padded vertical list inside a scroll view and redraws it completely from the fragment's
 * own fields each time options change. The draw follows the option type, and every tap handler is
 * built with this fragment as its argument. The select option's title opens a picker through
 * OpenSelectTalvaVio. Image picking goes through a result launcher registered when the fragment is
 * constructed. The upload button stores the option id in uploadOptionId before it launches the
 * picker. The container exists only between onCreateView and onDestroyView, so a refresh outside
 * that span draws nothing.
 */
package com.elmerio.features.store.productOptions

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.product.options.CheckboxOptionViewHolder
import app.product.options.DateOptionView
import app.product.options.FramedOptionListView
import app.product.options.ImageUploadView
import app.product.options.NestedOptionsViewHolder
import app.product.options.OpenSelectTalvaVio
import app.product.options.PaddedProductOptionListView
import app.product.options.ProductOptionListView
import app.product.options.ProductOptionListView.Companion.buildLabel
import app.product.options.ProductOptionView
import app.product.options.ProductTimeOptionView
import app.productoptions.OptionValueChangeLambda
import app.productoptions.OptionValueReplaceLambda
import app.productoptions.OptionValueSelectionLambda
import app.productoptions.OptionsListUpdateLambda
import app.talvavio.ImagePickResultListener
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextView
import databinding.DateItemBinding
import databinding.NestedOptionsBinding
import databinding.TimeOptionBinding
import utils.toPx

/**
 * The product options screen: one view per option of [options], chosen by the option's type
 * (color, image, country, checkbox, select, upload, date, time; anything else shows text pills).
 * Picks land in [selectedOption] (single choices) and [selectedValues] (check boxes) by option
 * id, and [refreshOptions] redraws every option. An upload option's picked image is uploaded and
 * kept in [uploadedImages].
 */
class ProductTalvaVioFragment : Hilt_ProductTalvaVioFragment() {
    /**
     * Read on every refresh; the date and time callbacks write their picked value into the entry
     * with the matching id.
     */
    val options = ArrayList<ProductOption>()
    val selectedOption = HashMap<Long, ProductOption.OptionValue>()
    val selectedValues = HashMap<Long, ArrayList<ProductOption.OptionValue>>()
    /**
     * optionView's getOrPut adds an empty list for each upload option the first time it is drawn,
     * so an upload view is never given a null list.
     */
    val uploadedImages = HashMap<Long, ArrayList<ImageModel>>()
    var languageWords = LanguageWords()
    var currencySymbol = ""

    /** The upload option whose picker is open. */
    var uploadOptionId: Long = 0
    /**
     * Set in onCreateView and cleared in onDestroyView; refreshOptions returns early while it is
     * null.
     */
    private var container: LinearLayout? = null

    /**
     * Registered during construction, which meets the rule that result launchers be registered
     * before the fragment starts. The result is null when the picker is cancelled, and it goes to
     * ImagePickResultListener with kind 1.
     */
    private val pickImage = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ActivityResultCallback<Uri?> { ImagePickResultListener(this, 1).onResult(it) }
    )

    /**
     * The container is stored before refreshOptions so the first draw has a target; the scroll
     * view lets a long option list scroll.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val box = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = 16f.toPx()
            setPadding(padding, padding, padding, padding)
        }
        container = box
        refreshOptions()
        return ScrollView(inflater.context).apply { addView(box) }
    }

    /**
     * Dropping the container makes later refreshes no-ops instead of drawing into a layout that is
     * gone.
     */
    override fun onDestroyView() {
        container = null
        super.onDestroyView()
    }

    /** Draws every option again from its values. */
    fun refreshOptions() {
        val box = container ?: return
        // A full redraw: old views are removed first, so each option appears once, in list order.
        box.removeAllViews()
        options.forEach { option ->
            val view = optionView(option, box)
            // Each option fills the width, with a 16 dp gap below it.
            view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply { bottomMargin = 16f.toPx() }
            box.addView(view)
        }
    }

    private fun optionView(option: ProductOption, box: LinearLayout): View {
        val context = box.context
        val inflater = LayoutInflater.from(context)
        // An option whose values are null is drawn as having none.
        val values = option.values ?: ArrayList()
        return when (option.type) {
            "color" -> ProductOptionListView(context).apply {
                titleView.text = option.buildLabel()
                adapter.items.addAll(values)
                // Color, country and the fallback pills share OptionValueChangeLambda; only image
                // uses OptionValueReplaceLambda.
                onItemClick = OptionValueChangeLambda(this@ProductTalvaVioFragment)
            }
            "image" -> PaddedProductOptionListView(context).apply {
                titleView.text = option.buildLabel()
                adapter.items.addAll(values)
                onItemClick = OptionValueReplaceLambda(this@ProductTalvaVioFragment)
            }
            "country" -> FramedOptionListView(context).apply {
                titleView.text = option.buildLabel()
                adapter.currencySymbol = currencySymbol
                adapter.items.addAll(values)
                onItemClick = OptionValueChangeLambda(this@ProductTalvaVioFragment)
            }
            "checkbox" -> titled(option, CheckboxOptionViewHolder(NestedOptionsBinding.inflate(inflater, box, false)).apply {
                adapter.updateOptions(values, true, false, currencySymbol)
                onOptionChecked = OptionValueSelectionLambda(this@ProductTalvaVioFragment)
                onOptionSelected = OptionsListUpdateLambda(this@ProductTalvaVioFragment)
            }.binding.root, null)
            "select" -> {
                val holder = NestedOptionsViewHolder(NestedOptionsBinding.inflate(inflater, box, false)).apply {
                    // The first value flagged as selected becomes the holder's value; with none
                    // flagged, a new empty OptionValue is used.
                    selectedValue = values.firstOrNull { it.isSelected } ?: ProductOption.OptionValue()
                    // The row lists only the selected values; all values are reached through the
                    // title, which opens OpenSelectTalvaVio with this holder.
                    adapter.updateOptions(ArrayList(values.filter { it.isSelected }), true, true, currencySymbol)
                    onValueSelected = OptionValueChangeLambda(this@ProductTalvaVioFragment)
                }
                titled(option, holder.binding.root, OpenSelectTalvaVio(option, holder, false))
            }
            "upload" -> ImageUploadView(context).apply {
                setData(option, uploadedImages.getOrPut(option.id) { ArrayList() }, languageWords)
                // The option id is stored first because the picker's result carries only the Uri.
                onUploadImageClick = { id ->
                    uploadOptionId = id
                    pickImage.launch("image/*")
                }
                // Clears every image of that option, not just one, then redraws the whole screen.
                onRemoveImageClick = { id ->
                    uploadedImages[id]?.clear()
                    refreshOptions()
                }
            }
            "date" -> DateOptionView(context, 0).apply {
                binding = DateItemBinding.inflate(inflater, this, true)
                languageWords = this@ProductTalvaVioFragment.languageWords
                // An id with no matching option is ignored.
                onSetDate = { date, id -> options.find { it.id == id }?.inputField = date }
                setData(option)
            }
            "time" -> ProductTimeOptionView(context, 0).apply {
                // The inner time view is tagged with the option id before setData runs.
                binding = TimeOptionBinding.inflate(inflater, this, true).apply { timeView.optionId = option.id }
                languageWords = this@ProductTalvaVioFragment.languageWords
                onSetTime = { time, id -> options.find { it.id == id }?.inputField = time }
                setData(option)
            }
            else -> ProductOptionView(context).apply {
                setData(option, true, currencySymbol)
                onItemClick = OptionValueChangeLambda(this@ProductTalvaVioFragment)
            }
        }
    }

    /** [content] under the option's title; a tap on the title runs [onTitleClick]. */
    private fun titled(option: ProductOption, content: View, onTitleClick: ((View) -> Unit)?): View =
        LinearLayout(content.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ElmerioTextView(context, null).apply {
                text = option.buildLabel()
                textSize = 16f
                // Only the select option passes a click handler; the checkbox title is plain text.
                onTitleClick?.let { click -> setOnClickListener { click(it) } }
            })
            addView(content)
        }
}
