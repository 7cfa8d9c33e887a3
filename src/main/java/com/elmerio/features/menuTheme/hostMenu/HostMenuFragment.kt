package com.elmerio.features.menuTheme.hostMenu

import actions.HostAction
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The menu theme's host screen of the menu; a sheet's [HostAction] result opens its destination. */
class HostMenuFragment : Fragment() {

    fun handleAction(action: HostAction) {
        findNavController().navigate(action.destinationId)
    }
}
