package com.elmerio.features.store.productDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel

/** The sheet that lists a product's digital cards. */
class ProductDetailsDigitalCardsSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    /** Its plain view: nothing names the sheet's content. */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FrameLayout(inflater.context).let { ViewBinding { it } }
}
