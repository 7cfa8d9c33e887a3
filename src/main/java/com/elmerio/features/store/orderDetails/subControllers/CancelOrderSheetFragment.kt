package com.elmerio.features.store.orderDetails.subControllers

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel

/** The sheet that asks whether to cancel an order. */
class CancelOrderSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    /** Runs when the customer confirms the cancellation. */
    var cancelCallback: (() -> Unit)? = null
}
