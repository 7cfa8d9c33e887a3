package com.elmerio.features.store.productDetails.subControllers

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The installments sheet; the tapped installment comes in the "installments" argument. */
class InstallmentsBottomSheetFragment : BottomSheetDialogFragment()
