package com.elmerio.features.store.productDetails

import com.elmerio.bases.PlainSheetFragment

/** The sheet that lists a product's digital cards. */
class ProductDetailsDigitalCardsSheetFragment : PlainSheetFragment()
