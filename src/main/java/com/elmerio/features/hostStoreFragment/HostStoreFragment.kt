package com.elmerio.features.hostStoreFragment

import androidx.fragment.app.Fragment
import com.elmerio.R

/** The store's host screen, the start destination of the navigation graph. */
class HostStoreFragment : Fragment(R.layout.host_store)
