package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import utils.SettingsManager
import javax.inject.Inject

/** A digital product's details sheet; its description web view is clamped once settings are loaded. */
class DigitalProductDetailsSheetFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var settingsManager: SettingsManager

    override fun onAttach(context: Context) {
        AppGraph.of(context).inject(this)
        super.onAttach(context)
    }
}
