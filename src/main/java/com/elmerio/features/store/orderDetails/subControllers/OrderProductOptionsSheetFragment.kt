package com.elmerio.features.store.orderDetails.subControllers

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel

/** The sheet that lists an ordered product's options. */
class OrderProductOptionsSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()
}
