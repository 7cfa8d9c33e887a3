package com.elmerio.bases

import actions.UiAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.elmerio.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/** The bottom-sheet form of [BaseFragment]. */
abstract class BaseBottomSheetFragment<B : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    var binding: B? = null

    abstract val viewModel: VM

    /** Inflates the binding; screens override this or [inflateBinding], which it calls. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        error("${javaClass.simpleName} overrides neither createBinding nor inflateBinding")

    /** The screen's view model, for screens that name it so. */
    open fun provideViewModel(): BaseViewModel = viewModel

    open fun setupViews() {}

    /** Fills the views from the screen's data, after [setupViews]. */
    open fun bindData() {}

    /** Opens the sheet at its full height (see [setBehaviorExpanded]). */
    fun setupBottomSheet() = setBehaviorExpanded()

    open fun onAction(action: UiAction) {}

    override fun onAttach(context: Context) {
        AppGraph.of(context).inject(this)
        super.onAttach(context)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        AppGraph.of(requireContext()).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.actions.collect { onAction(it) } }
        setupViews()
        bindData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Opens the sheet at its full height. */
    fun setBehaviorExpanded() {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Closes the sheet, also after its state was saved (a sheet in the navigation graph leaves its back stack too). */
    fun safeBack() {
        dismissAllowingStateLoss()
    }
}
