/*
 * Runs a gift-tag bottom sheet. The buyer can pick one of the product's gift images or upload one,
 * write a gift message, tick a gift option and continue with the next button. setupViews styles
 * the views, fills the images adapter from productDetails and routes clicks to handler objects
 * that get this fragment or its binding. createBinding starts collecting the view model's action
 * flow. onAction turns those actions into button loading state, a new first image, or a posted
 * result followed by dismissal.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import actions.Action
import actions.GiftingSystemSheetAction
import adapters.GiftingImagesListAdapter
import bindings.GiftingSystemSheetBinding
import callbacks.OptionItemClickHandler
import clicks.BindingClickHandler
import decorations.SpaceItemDecoration
import events.GiftResultEvent
import gifting.ContentAttachListener
import gifting.GiftMessageClickHandler
import gifting.ImageClickHandler
import gifting.ProductDetailsLoader
import gifting.UploadClickAction
import gifting.UploadFileAction
import gifting.UploadGiftFileAction
import handlers.IconClickHandler
import helpers.BottomSheetHelper
import helpers.MediaPicker
import icons.IconFont
import app.ui.productlist.MaintenanceClickListener
import toggles.GiftCheckedListener
import utils.AppUtils
import utils.ClickableSpanUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.AppConfig as StoreConfig
import utils.ViewUtils
import watchers.MessageLengthWatcher
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.ComponentsStyle
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch

class GiftingSystemSheetFragment : Hilt_GiftingSystemSheetFragment<GiftingSystemSheetBinding, GiftingSystemViewModel>() {

    @Inject
    lateinit var mediaPicker: MediaPicker

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var sheetHelper: BottomSheetHelper

    private val giftingViewModel: GiftingSystemViewModel by viewModels()

    var giftMessage = ""
    var giftFileName = ""

    /**
     * Resolved on first access through ProductDetailsLoader; setupViews is the first reader in
     * this class.
     */
    private val productDetails: ProductDetails by lazy(ProductDetailsLoader(this))

    /**
     * The adapter lives as long as the fragment instance, so setupViews clears its items before
     * refilling them to avoid duplicates on a second call.
     */
    val imagesAdapter = GiftingImagesListAdapter()

    /**
     * Declared as a property initializer so the Activity Result registration happens before the
     * fragment is started.
     */
    val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), OptionItemClickHandler(this, 11))

    override fun setupViews() {
        setDraggable(true)
        binding?.apply {
            titleView.text = languageWords.pages.orders["gift_tag"]

            backButton.setOnClickListener { dismiss() }

            btnBackStep.title = languageWords.common.elements["back"]
            nextButton.setText(getString(R.string.gift_next))

            // Mirrors each isLoading emission on the next button. onAction sets the same state
            // from GiftingSystemSheetAction, so whichever arrives last wins.
            lifecycleScope.launch {
                giftingViewModel.isLoading.collect { isLoading ->
                    nextButton.setLoadingState(isLoading, true)
                }
            }

            // The gift checkbox gets a 1.5dp stroke_idle border, 4dp corners and a white fill.
            val backgroundColor = ContextCompat.getColor(requireContext(), R.color.app_white)
            val borderColor = ContextCompat.getColor(requireContext(), R.color.stroke_idle)
            giftSection.checkBox.background = DrawableFactory.createRoundedDrawable(
                ViewUtils.dpToPx(1.5f),
                borderColor,
                ViewUtils.toPixels(4f, DimensionUnit.DP),
                backgroundColor
            )

            // First line titles the upload button, last line titles the images list
            val placeholders = languageWords.blocks.buyAsGift["select_image_or_upload"]!!.split("\n")

            // The !! throws if the select_image_or_upload entry is missing. For "A\nB" the list
            // title is B and the upload button shows A. A text with no line break splits into one
            // element, so both titles get the same string.
            content.titleText.text = placeholders.last()
            scrollContainer.addOnAttachStateChangeListener(
                ContentAttachListener(this@apply, 0)
            )

            content.uploadSection.tvSelectFile.apply {
                iconFontType = IconFont.REMIX_ICONS
                iconColor = ViewUtils.primaryColor()
                title = placeholders.first()
                titleColor = ViewUtils.getColor(this, R.color.text_dark)
                icon = "\uF249"
                background = DrawableFactory.createRoundedDrawable(
                    ViewUtils.dpToPx(1f),
                    ViewUtils.getColor(this, R.color.row_border),
                    ViewUtils.toPixels(8f, DimensionUnit.DP),
                    ViewUtils.getColor(this, R.color.stroke_idle)
                )
            }
            // The chooser gets the same 1dp border and 8dp corners as the upload button, but with
            // a white fill.
            val chooserView = chooser.binding.container
            chooserView.background = DrawableFactory.createRoundedDrawable(
                ViewUtils.dpToPx(1f),
                ViewUtils.getColor(chooserView, R.color.stroke_idle),
                ViewUtils.toPixels(8f, DimensionUnit.DP),
                ViewUtils.getColor(chooserView, R.color.app_white)
            )

            content.etMessage.addTextChangedListener(MessageLengthWatcher(this@apply, 2))
            val checkDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.option_checkbox)
            val checkBox = giftSection.selectCheckBox
            checkBox.setButtonDrawable(checkDrawable)
            // The checkbox button is tinted with the primary color in every state.
            checkBox.buttonTintList = ColorStateList.valueOf(ViewUtils.primaryColor())
            checkBox.setOnCheckedChangeListener(GiftCheckedListener(this@apply, 1))
            nextButton.setOnClickListener(
                MaintenanceClickListener(27, this@apply, this@GiftingSystemSheetFragment)
            )
            AppUtils.setSafeClickListener(btnBackStep, BindingClickHandler(this@apply, 15))
            val iconView = content.uploadSection.iconView
            AppUtils.setSafeClickListener(
                iconView,
                IconClickHandler(27, iconView, this@GiftingSystemSheetFragment)
            )
            val spacing = ViewUtils.dpToPx(12f)
            // With clipToPadding off, items can draw into the list's padding while scrolling. The
            // decoration adds 12dp above each item.
            content.imagesList.clipToPadding = false
            content.imagesList.addItemDecoration(SpaceItemDecoration(top = spacing))
            imagesAdapter.onItemClick = ImageClickHandler(this@GiftingSystemSheetFragment, 0)
            // A null gift image list is treated as empty, so the adapter is still attached and
            // starts with no product images.
            val giftImagesList = productDetails.giftImagesList ?: ArrayList<ImageModel>()
            imagesAdapter.items.clear()
            imagesAdapter.items.addAll(giftImagesList)
            // This refill happens before the adapter is attached to the list.
            imagesAdapter.notifyItemRangeInserted(0, imagesAdapter.items.size)
            content.imagesList.adapter = imagesAdapter
            AppUtils.setSafeClickListener(
                content.uploadSection.tvSelectFile,
                ImageClickHandler(this@GiftingSystemSheetFragment, 1)
            )
            // The message selector is shown only when the product has at least one gift text.
            content.containerSelectGiftMessage.isVisible = productDetails.giftTextsList.isNullOrEmpty().not()
            AppUtils.setSafeClickListener(
                content.containerSelectGiftMessage,
                GiftMessageClickHandler(this@apply, this@GiftingSystemSheetFragment)
            )
            imagesAdapter.onUploadClick = UploadClickAction(this@GiftingSystemSheetFragment, 0)
        }
    }

    /**
     * Handles every action collected in createBinding after the base class has seen it. Action
     * types not matched here are ignored.
     */
    override fun onAction(action: Action) {
        super.onAction(action)
        when (action) {
            is GiftingSystemSheetAction -> {
                binding?.nextButton?.setLoadingState(action.isLoading, true)
            }
            is UploadGiftFileAction -> {
                // The uploaded path is posted as a GiftResultEvent before the sheet closes. For
                // the DigitalCards product details style, or in a single-product store, the screen
                // below is also left with navigateUp.
                postEvent(GiftResultEvent(action.path, 1), true)
                dismiss()
                if (StoreConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards || AppUtils.isSingleProductStore()) {
                    NavHostFragment.findNavController(this).navigateUp()
                }
            }
            is UploadFileAction -> {
                binding?.apply {
                    // A null image changes nothing. Otherwise it is inserted at index 0, ahead of
                    // the product's images, and the list scrolls to the top so the new image is
                    // visible.
                    action.image?.let { imageUrl ->
                        imagesAdapter.items.add(0, ImageModel(url = imageUrl))
                        imagesAdapter.notifyItemInserted(0)
                        content.imagesList.scrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): GiftingSystemSheetBinding {
        // flowWithLifecycle stops collecting when the fragment drops below STARTED and collects
        // again when it returns, so onAction only runs while the fragment is at least started.
        return GiftingSystemSheetBinding.inflate(layoutInflater, container, false).apply {
            languageWords = this@GiftingSystemSheetFragment.languageWords
            lifecycleScope.launch {
                giftingViewModel.action
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { onAction(it) }
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return giftingViewModel
    }

    /**
     * Shows or hides the title, message box and length counter together. A null text keeps the
     * current title; otherwise the text is set and then passed to
     * ClickableSpanUtils.parseIfHasHTML on the same view.
     */
    fun setGiftTextVisible(text: String?, isFreeText: Boolean) {
        binding?.apply {
            content.tvGiftTextTitle.isVisible = isFreeText
            content.etMessage.isVisible = isFreeText
            content.tvMaxLength.isVisible = isFreeText
            if (text != null) {
                content.tvGiftTextTitle.text = text
                ClickableSpanUtils.parseIfHasHTML(content.tvGiftTextTitle)
            }
        }
    }
}
