package com.elmerio.features.store.productDetails

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel

/** The sheet that lists a product's digital cards. */
class ProductDetailsDigitalCardsSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()
}
