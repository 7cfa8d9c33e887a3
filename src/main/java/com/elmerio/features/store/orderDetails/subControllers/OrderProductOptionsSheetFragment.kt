package com.elmerio.features.store.orderDetails.subControllers

import com.elmerio.bases.PlainSheetFragment

/** The sheet that lists an ordered product's options. */
class OrderProductOptionsSheetFragment : PlainSheetFragment()
