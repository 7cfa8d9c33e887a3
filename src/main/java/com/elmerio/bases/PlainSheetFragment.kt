package com.elmerio.bases

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

/** A sheet whose content nothing names: its plain view, and no data of its own. */
abstract class PlainSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FrameLayout(inflater.context).let { ViewBinding { it } }
}
