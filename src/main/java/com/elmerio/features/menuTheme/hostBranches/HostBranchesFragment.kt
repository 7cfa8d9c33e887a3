package com.elmerio.features.menuTheme.hostBranches

import actions.HostAction
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The menu theme's host screen of the branches; a sheet's [HostAction] result opens its destination. */
class HostBranchesFragment : Fragment() {

    fun handleAction(action: HostAction) {
        findNavController().navigate(action.destinationId)
    }
}
