/*
 * Holds the bottom tab bar's setup: the tabs in order, each with the screen it opens and its
 * label, the element design and the selected tab's colour.
 */
package com.elmerio.models.appArchitecture

import com.elmerio.models.appArchitecture.enums.ScreenType

/** The store's bottom tab bar. */
class TabBar {
    var tabs: ArrayList<Tab>? = null
    var elementDesign: TabBarDesign? = null
    /** An ARGB colour. */
    var selectedTabColor: Long? = null

    class Tab {
        var type: ScreenType? = null
        var text: String? = null
    }

    enum class TabBarDesign {
        DashTop, DashBottom, DotBottom, Background
    }
}
