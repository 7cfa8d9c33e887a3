package tablayout

import com.google.android.material.tabs.TabLayout

/** Material's tab-selection listener, under the name the tab handlers use. */
typealias TabSelectionListener = TabLayout.OnTabSelectedListener

/** Material's tab, under the name the tab handlers use. */
typealias TabItem = TabLayout.Tab
