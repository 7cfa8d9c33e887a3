/*
 * A bottom sheet that shows the gift messages passed in its arguments as radio buttons in a group,
 * and checks the button whose text equals the "selected_message" argument. Two option views call
 * GiftingUtils.selectedGift, with 1 and 2. The group's checked-change listener is removed while
 * the buttons are built and added back only afterwards, so building and preselecting do not notify
 * it. The injected languageWords supplies the title and is also handed to the binding for layout
 * expressions.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import bindings.SelectGiftMessagesSheetBinding
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import giftmessages.GiftMessageAdapter
import selection.GiftMessageCheckedListener
import utils.DimensionUnit
import utils.DrawableUtils
import utils.LayoutSize
import utils.TextStyleUtils
import utils.ViewUtils
import javax.inject.Inject

@AndroidEntryPoint
class SelectGiftMessagesSheetFragment: BaseBottomSheetFragment<SelectGiftMessagesSheetBinding, EmptyViewModel>() {
    var giftMessageAdapter : GiftMessageAdapter? =null
    /**
     * Read once; it is null when the "data" argument is missing, and then no buttons are added.
     */
    private val giftMessages by lazy{arguments?.getParcelableArrayList<ProductDetails.GiftIText>("data")}
    /**
     * An empty string when the argument is missing, which the isNotEmpty check below turns into
     * "nothing preselected".
     */
    private val selectedMessage by lazy{arguments?.getString("selected_message") ?:""}
    @Inject
    lateinit var languageWords: LanguageWords
    var selectedGift: ProductDetails.GiftIText? = null
    override val viewModel: EmptyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Removes any children already in the container, so the group holds only the buttons
            // built below.
            if (container.childCount > 0) {
                container.removeAllViews()
            }
                messageSheetTitle.text = this@SelectGiftMessagesSheetFragment.languageWords.blocks.buyAsGift.get("select_gift_message")
                messageSheetTitle.textSize=16f

                // The two options differ only in the number they pass to
                // GiftingUtils.selectedGift.
                noteOption.setOnClickListener { GiftingUtils.selectedGift(this@SelectGiftMessagesSheetFragment , 1) }

                chooseMessageOption.setOnClickListener {  GiftingUtils.selectedGift(this@SelectGiftMessagesSheetFragment , 2) }

                // Leaves the block early if the binding is gone by this point.
                val radioGroup =
                    binding?.container ?: return@apply

                // Primary color when enabled and text_dimmed when disabled; every button below is
                // enabled, so the primary color is the one shown.
                val states = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled),
                    ), intArrayOf(
                        ViewUtils.primaryColor(),
                        ContextCompat.getColor(requireContext(), R.color.text_dimmed)
                    )
                )

                // Removed so that isChecked set on new buttons does not notify it.
                radioGroup.setOnCheckedChangeListener(null)
                giftMessages?.forEach { giftMessage ->
                    val radioButton = AppCompatRadioButton(radioGroup.context, null).apply {
                        // Needs a non-null id. The message id becomes the button's view id, which
                        // RadioGroup reports as the checked id.
                        id = giftMessage.id!!.toInt()
                        TextStyleUtils.applyDefaultStyle(this)
                        val padding = ViewUtils.dpToPx(12F)
                        setPadding(padding, padding, padding, padding)
                        includeFontPadding = false
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        supportButtonTintList = states
                        textSize = 14F
                        layoutParams = ViewUtils.marginLayoutParams(width = LayoutSize.FILL, height = LayoutSize.WRAP).apply {
                            bottomMargin = ViewUtils.dpToPx(8F)
                        }
                        text = giftMessage.text
                        // Matching is by text, not id: if selected_message is "Happy birthday",
                        // only the button with exactly that text starts checked.
                        isChecked =
                            selectedMessage.isNotEmpty() && selectedMessage == giftMessage.text
                        setTextColor(ViewUtils.getColor(this, R.color.text_main))
                        isEnabled = true
                        background = DrawableUtils.roundedShape(
                            radiusMinPX = ViewUtils.toPx(8F, DimensionUnit.DP),
                            colorStr = ViewUtils.parseColor("#FCFCFC"),
                        )
                    }
                    radioGroup.addView(radioButton)
                }
                // Attached only after every button exists, so only user selections reach it.
                radioGroup.setOnCheckedChangeListener(GiftMessageCheckedListener(this@SelectGiftMessagesSheetFragment, 1))

        }
    }

    /**
     * The injected languageWords is already set when the view is created, so the layout's bound
     * expressions can read translated text.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SelectGiftMessagesSheetBinding {
        val sheetBinding = SelectGiftMessagesSheetBinding.inflate(inflater, container, false)
        sheetBinding.languageWords = languageWords
        return sheetBinding
    }

    override fun provideViewModel(): BaseViewModel = viewModel
}
