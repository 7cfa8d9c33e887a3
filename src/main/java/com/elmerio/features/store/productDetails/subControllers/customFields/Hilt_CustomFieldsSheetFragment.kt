package com.elmerio.features.store.productDetails.subControllers.customFields

import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.subControllers.ProductSheetFragment

/** The base that Hilt would generate for [CustomFieldsSheetFragment]: injection from the app graph. */
abstract class Hilt_CustomFieldsSheetFragment<B : ViewBinding, VM : BaseViewModel> : ProductSheetFragment<B, VM>()
