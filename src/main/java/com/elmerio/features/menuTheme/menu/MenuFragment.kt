/*
 * Shows a menu as tabs of sorted categories in a pager, with a cart bar that slides in or out as
 * the cart fills or empties. setupViews starts the support and recording SDKs named in the
 * settings, then asks the view model for the cart and the categories. The results come back as
 * UiActions to handleAction, which wires the pager and tabs or updates the cart. Cart contents are
 * mirrored into an activity-scoped SharedViewModel so other screens see the same list. onStart and
 * onStop report the screen's visibility, and cartAnimated holds the bar's state between cart
 * loads.
 */
package com.elmerio.features.menuTheme.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.smartlook.sdk.smartlook.SmartlookBase
import databinding.FragmentMenuBinding
import events.ScreenChanged
import events.ScreenStarted
import events.ScreenType
import events.SingleLiveEvent
import events.UiAction
import io.sentry.internal.debugmeta.DebugMeta
import javax.inject.Inject
import kotlinx.coroutines.launch
import managers.SessionManager
import managers.SharedPrefsManager
import menuevents.BindingSetupJob
import menuevents.CartChangedJob
import menuevents.CartLoadedAction
import menuevents.CartRefreshJob
import menuevents.CategoriesLoadedAction
import menuevents.CategoryComparator
import menuevents.MenuFragmentCallback
import menuevents.MenuViewModelCallback
import menuevents.MenuViewModelJob
import menuevents.SupportIconClickListener
import menupager.MenuPagerAdapter
import services.AnalyticsEvents
import support.SupportSdkInitializer
import tabs.TabTitleStrategy
import utils.AppColors
import utils.DimensionUnit
import utils.SettingsManager
import utils.ShapeFactory
import utils.UiHelpers
import utils.ViewUtils

class MenuFragment : Hilt_MenuFragment<FragmentMenuBinding, MenuViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var debugMeta: DebugMeta

    @Inject
    lateinit var sharedPrefs: SharedPrefsManager

    /**
     * Remembers whether the bar was last moved to cartShown, so a transition fires only on a
     * change: two non-empty loads in a row animate once, and an empty cart hides the bar only if
     * it was shown.
     */
    private var cartAnimated = false

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment observes the same event
         * source, which outlives any single fragment.
         */
        val eventController = SingleLiveEvent(0)
    }

    private val viewModel: MenuViewModel by viewModels()
    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity get;
     * requireActivity throws if it is first read while the fragment is detached.
     */
    private val sharedViewModel: SharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }
    /**
     * Handed to every MenuPagerAdapter this fragment creates, so its contents outlive a single
     * adapter.
     */
    private val fragmentCache = hashMapOf<Int, Fragment?>()

    override fun handleAction(action: UiAction) {
        super.handleAction(action)
        when (action) {
            is CategoriesLoadedAction -> {
                // Sorts in place, so the adapter and TabTitleStrategy both get the list in the
                // same order.
                action.categories.sortWith(CategoryComparator)
                binding?.apply {
                    tabLayout.setSelectedTabIndicatorColor(ViewUtils.primaryColor())
                    tabLayout.setTabTextColors(
                        ViewUtils.getColor(tabLayout, R.color.text_main),
                        ViewUtils.primaryColor()
                    )

                    viewPager.adapter = MenuPagerAdapter(this@MenuFragment, action.categories, fragmentCache)
                    viewPager.offscreenPageLimit = 2
                    // With saving off, the pager restores no state of its own, and the adapter
                    // built here starts fresh.
                    viewPager.isSaveEnabled = false
                    // Attached only after the adapter is set, because TabLayoutMediator.attach
                    // throws when the pager has no adapter.
                    TabLayoutMediator(
                        tabLayout,
                        viewPager,
                        TabTitleStrategy(3, action.categories, this@MenuFragment)
                    ).attach()
                }
            }

            is CartLoadedAction -> {
                // Clear then addAll replaces the shared list's contents in place; a cart whose
                // items are null leaves it empty.
                sharedViewModel.cartItems.run {
                    clear()
                    addAll(action.cart.items ?: arrayListOf())
                }
                lifecycleScope.launch(block = CartChangedJob(this, action, null))

                // Everything below, including showing or hiding the bar, runs only when the cart
                // has a total; a cart without one leaves the bar as it was.
                action.cart.cartTotal?.let { cartTotal ->
                    val cartItems = sharedViewModel.cartItems

                    // Item bundles built for the cart; this list is not sent
                    val itemBundles = arrayListOf<Bundle>()
                    for (product in cartItems) {
                        val bundle = Bundle()
                        bundle.putString("item_name", product.name)
                        bundle.putInt("quantity", product.quantity ?: 1)
                        product.price?.amount?.let { bundle.putDouble("value", it.toDouble()) }
                        product.regularPrice?.amount?.let { bundle.putDouble("price", it.toDouble()) }
                        product.regularPrice?.currency?.let { bundle.putString("currency", it) }
                        itemBundles.add(bundle)
                    }

                    val firebaseAnalytics = analyticsEvents.firebaseAnalytics
                    // Quantity defaults to 1, and value, price and currency are added only when
                    // present: an item with a null quantity and a price of 4.5 gives quantity 1
                    // and value 4.5 with no price key.
                    val bundles = cartItems.map { product ->
                        Bundle().apply {
                            putString("item_name", product.name)
                            putInt("quantity", product.quantity ?: 1)
                            product.price?.amount?.let { putDouble("value", it.toDouble()) }
                            product.regularPrice?.amount?.let { putDouble("price", it.toDouble()) }
                            product.regularPrice?.currency?.let { putString("currency", it) }
                        }
                    }.toTypedArray()
                    val bundle = Bundle()
                    cartTotal.amount?.let { bundle.putDouble("value", it.toDouble()) }
                    cartTotal.currency?.let { bundle.putString("currency", it) }
                    // The per-item bundles are nested under "items", next to the cart-level value
                    // and currency, in one view_cart event.
                    bundle.putParcelableArray("items", bundles)
                    firebaseAnalytics.logEvent("view_cart", bundle)

                    if (sharedViewModel.cartItems.isNotEmpty()) {
                        if (!cartAnimated) {
                            cartAnimated = true
                            binding?.motionLayout?.let { ViewUtils.transitionToState(it, R.id.cartShown) }
                        }
                        // The count is the number of cart entries, not the sum of their
                        // quantities, put into the header's "products_count" text.
                        binding?.cartBar?.tvProductsCount?.text = UiHelpers.formatText(
                            languageWords.blocks.header["products_count"],
                            sharedViewModel.cartItems.size
                        )
                    } else if (cartAnimated) {
                        cartAnimated = false
                        binding?.motionLayout?.let { ViewUtils.transitionToState(it, R.id.cartHidden) }
                    }
                    lifecycleScope.launch(block = CartRefreshJob(this, null))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sends ScreenStarted and then MENU on each start, and onStop resets the screen to NONE,
        // so MENU is reported only while the fragment is started.
        sendAction(ScreenStarted, false)

        sendAction(ScreenChanged(ScreenType.MENU), false)
    }

    override fun onStop() {
        super.onStop()
        sendAction(ScreenChanged(ScreenType.NONE), false)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewBinding = FragmentMenuBinding.inflate(inflater, group, false).apply {
        // The layout binds languageWords, so the injected field must be set before inflation runs.
        data = languageWords
    }

    /**
     * Returns the instance from viewModels(), so the base class and this fragment act on the same
     * view model.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    override fun observeEvents() {
        super.observeEvents()

        eventController.observe(
            this,
            Observer(
                MenuFragmentCallback(this, 0),
            )
        )
    }

    override fun setupViews() {
        // With no settings loaded, no SDK is started and the support icon keeps its layout
        // visibility.
        settingsManager.settings?.apply {
            externalServices?.intercom?.services?.intercom?.apply {
                SupportSdkInitializer.initIntercom(this, activity?.application)
            }
            externalServices?.zendesk?.services?.zendesk?.apply {
                SupportSdkInitializer.initZendesk(this, activity?.application)
                // The support icon is shown and made clickable only when a Zendesk configuration
                // is present.
                binding?.supportIcon?.apply {
                    this.visibility = View.VISIBLE
                    val shape = ShapeFactory.roundedShape(
                        radius = ViewUtils.toPx(180f, DimensionUnit.DP),
                        color = ViewUtils.primaryColor(),
                    )
                    background = shape
                    UiHelpers.onClick(this, SupportIconClickListener(this, this@MenuFragment))
                }
            }
            externalServices?.smartlook?.services?.smartlook?.apply {
                // A null or empty key skips recording.
                if (this.apiKey?.isNotEmpty() == true) {
                    SmartlookBase.setupAndStartRecording(this.apiKey)
                }
            }
        }

        // Both requests are issued here, and their results reach handleAction independently, so
        // categories and cart may arrive in either order.
        viewModel.request(
            viewModel.cartRepository.fetchCart(false),
            MenuViewModelCallback(viewModel, 1),
            MenuViewModelJob(viewModel, null)
        )
        viewModel.request(
            viewModel.menuRepository.fetchCategories(),
            MenuViewModelCallback(viewModel, 0)
        )

        binding?.apply {
            lifecycleScope.launch(block = BindingSetupJob(this@MenuFragment, this, null))

            val searchBoxShape = ShapeFactory.roundedShape(
                radius = ViewUtils.toPx(8f, DimensionUnit.DP),
                color = UiHelpers.withAlpha(0.7F, AppColors.black),
            )

            searchBox.background =
                    searchBoxShape
            // The alpha is set on the drawable after it is assigned, on a 0–255 scale, so 50 is
            // about 20% opacity on top of the 0.7 alpha already in the color.
            searchBox.background.alpha = 50

            // The search box and both cart controls use the same callback type, told apart by the
            // integer passed in.
            UiHelpers.onClick(searchBox, MenuFragmentCallback(this@MenuFragment, 1))
            UiHelpers.onClick(cartBar.cartContainer, MenuFragmentCallback(this@MenuFragment, 2))
            UiHelpers.onClick(cartBar.btnSendOrder, MenuFragmentCallback(this@MenuFragment, 3))
        }

        // This observer is tied to the fragment's own lifecycle, like eventController above.
        sharedViewModel.cartEvents.observe(
            this,
            Observer(
                MenuFragmentCallback(this, 4),
            )
        )
    }
}
