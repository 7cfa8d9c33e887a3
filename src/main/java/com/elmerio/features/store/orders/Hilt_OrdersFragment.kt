package com.elmerio.features.store.orders

import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel

/**
 * The base that Hilt would generate for [OrdersFragment]. BaseFragment already fills the @Inject
 * fields from the app graph in onAttach and gives view models their arguments.
 */
abstract class Hilt_OrdersFragment<B : ViewBinding, VM : BaseViewModel> : BaseFragment<B, VM>()
