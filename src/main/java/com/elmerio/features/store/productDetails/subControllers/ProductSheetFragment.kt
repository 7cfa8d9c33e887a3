package com.elmerio.features.store.productDetails.subControllers

import actions.Action
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.di.AppGraph
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * Base of the product details' Hilt_ sheets: fills the @Inject fields from the app graph before
 * the sheet attaches, gives view models their arguments, inflates [binding] with [createBinding]
 * and calls [setupViews] once the view exists.
 */
abstract class ProductSheetFragment<B : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {

    var binding: B? = null

    abstract fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): B

    abstract fun getViewModel(): BaseViewModel

    open fun setupViews() {}

    open fun onAction(action: Action) {}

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
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Lets the sheet be dragged down (or not). */
    fun setDraggable(draggable: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
    }

    /**
     * Hands [event] to the screen below as a fragment result under the event's class name (key
     * "event"); with [toActivity] it goes to the activity's fragment manager, where the product
     * screen listens, else to the sheet's parent fragment manager.
     */
    fun postEvent(event: Any, toActivity: Boolean) {
        val manager = if (toActivity) requireActivity().supportFragmentManager else parentFragmentManager
        manager.setFragmentResult(event.javaClass.name, bundleOf("event" to event as Serializable))
    }
}
