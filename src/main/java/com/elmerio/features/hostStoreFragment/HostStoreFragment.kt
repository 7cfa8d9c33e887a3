package com.elmerio.features.hostStoreFragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import app.startup.HostStoreLoadingState
import app.startup.LoadingState
import app.store.host.MaintenanceInflateListener
import app.tabs.TabSelectionHandler
import app.store.host.setupHostStoreServices
import com.elmerio.R
import com.elmerio.di.AppGraph
import com.elmerio.features.hostStoreFragment.views.CustomBackgroundBottomTabsView
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout
import databinding.HostStoreBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import utils.SettingsManager

/**
 * The store's host screen, the start destination: once the start-up load ends it shows the
 * maintenance screen when the store is under maintenance, else the bottom tabs of
 * `AppData.tabBar` (the words' mobile-app tabs when that list is empty) over the selected tab's
 * screen, and starts the store services.
 */
class HostStoreFragment : Fragment() {

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    var binding: HostStoreBinding? = null

    /** The tabs shown, in order; empty until the load ends. */
    var tabs: List<TabBar.Tab> = emptyList()
        private set

    var tabsBackground: CustomBackgroundBottomTabsView? = null
        private set

    private var started = false

    override fun onAttach(context: Context) {
        AppGraph.of(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HostStoreBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        started = false
        ViewModelProvider(requireActivity(), AppGraph.of(requireContext()).viewModelFactory)[MainViewModel::class.java]
            .states.observe(viewLifecycleOwner) { handleState(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        tabsBackground = null
    }

    /** The start-up load's end shows the store; [HostStoreLoadingState] removes the loading view. */
    fun handleState(state: Any) {
        when (state) {
            is LoadingState -> if (!state.isLoading && !started) {
                started = true
                showStore()
            }
            HostStoreLoadingState -> binding?.loadingView?.visibility = View.GONE
        }
    }

    private fun showStore() {
        val binding = binding ?: return
        if (settingsManager.settingsModel?.maintenance == true) {
            binding.loadingView.visibility = View.GONE
            binding.maintenanceStub.setOnInflateListener(MaintenanceInflateListener())
            binding.maintenanceStub.inflate()
            return
        }
        setupTabs(binding)
        viewLifecycleOwner.lifecycleScope.launch { setupHostStoreServices() }
    }

    private fun setupTabs(binding: HostStoreBinding) {
        tabs = appData.tabBar?.tabs?.takeIf { it.isNotEmpty() } ?: languageWords.mobileApp.tabs
        // Made now rather than in the layout, so that it reads the loaded tab bar.
        val background = CustomBackgroundBottomTabsView(requireContext(), null)
        (binding.bottomTabs.parent as ViewGroup).addView(background, 0, FrameLayout.LayoutParams(-1, -1))
        background.setTabsSize(tabs.size)
        tabsBackground = background
        val selectedColor = appData.tabBar?.selectedTabColor?.toInt() ?: Color.BLACK
        val grey = ContextCompat.getColor(requireContext(), R.color.text_secondary)

        binding.bottomTabs.addOnTabSelectedListener(TabSelectionHandler(binding.bottomTabs, 0))
        binding.bottomTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabsBackground?.setTabBackground(tab.position, selectedColor)
                openTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        for (item in tabs) {
            val title = ElmerioTextView(requireContext(), null).apply {
                text = item.text
                gravity = Gravity.CENTER
                setTextColor(grey)
            }
            // The first tab added is selected, which colours it and opens its screen.
            binding.bottomTabs.addTab(binding.bottomTabs.newTab().setCustomView(title).setTag(item))
        }
    }

    /** Selects the first tab whose screen is [type]; false when there is none. */
    fun selectTab(type: ScreenType): Boolean {
        val index = tabs.indexOfFirst { it.type == type }
        if (index < 0) return false
        binding?.bottomTabs?.getTabAt(index)?.select()
        return true
    }

    /** Shows the screen of the tab at [position] (made the first time), hiding the others. */
    fun openTab(position: Int) {
        val transaction = childFragmentManager.beginTransaction()
        for (fragment in childFragmentManager.fragments) {
            if (fragment.tag != tabTag(position)) transaction.hide(fragment)
        }
        val shown = childFragmentManager.findFragmentByTag(tabTag(position))
        if (shown != null) {
            transaction.show(shown)
        } else {
            createTabScreen(position)?.let { transaction.add(R.id.tabContent, it, tabTag(position)) }
        }
        transaction.commitNow()
    }

    /** Makes the screens of the tabs not shown yet, hidden, so that moving to them is immediate. */
    fun loadOtherPages() {
        if (binding == null) return
        val transaction = childFragmentManager.beginTransaction()
        tabs.indices.filter { childFragmentManager.findFragmentByTag(tabTag(it)) == null }.forEach { position ->
            createTabScreen(position)?.let { transaction.add(R.id.tabContent, it, tabTag(position)).hide(it) }
        }
        transaction.commitNow()
    }

    /** The screen of a tab, a destination of the navigation graph; null for a tab with no screen. */
    private fun createTabScreen(position: Int): Fragment? {
        val destinationId = when (tabs.getOrNull(position)?.type) {
            ScreenType.Home -> if (appData.themeType == AppData.ThemeType.Menu) R.id.menuFragment else null
            ScreenType.Orders -> R.id.ordersFragment
            ScreenType.Categories -> R.id.customDesignCategoriesFragment
            else -> null
        } ?: return null
        val destination = findNavController().graph.findNode(destinationId) as FragmentNavigator.Destination
        return childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, destination.className)
    }

    private fun tabTag(position: Int) = "tab_$position"
}
