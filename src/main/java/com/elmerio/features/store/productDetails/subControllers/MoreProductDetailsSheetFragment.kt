package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.bases.PlainSheetFragment

/** The sheet with a product's further details. */
class MoreProductDetailsSheetFragment : PlainSheetFragment()
