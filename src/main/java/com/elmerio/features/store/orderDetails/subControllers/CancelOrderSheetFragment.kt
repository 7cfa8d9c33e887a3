package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel

/** The sheet that asks whether to cancel an order. */
class CancelOrderSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    /** Its plain view: nothing names the sheet's content. */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FrameLayout(inflater.context).let { ViewBinding { it } }

    /** Runs when the customer confirms the cancellation. */
    var cancelCallback: (() -> Unit)? = null
}
