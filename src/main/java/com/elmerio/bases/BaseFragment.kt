package com.elmerio.bases

import actions.TitleAction
import actions.UiAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.elmerio.di.AppGraph
import kotlinx.coroutines.launch

/**
 * Base of the app's screens: injects the fragment, inflates [binding] with [createBinding], passes
 * the view model's actions to [onAction], then calls [setupViews] and [loadInitialData].
 */
abstract class BaseFragment<B : ViewBinding, VM : BaseViewModel> : Fragment() {

    var binding: B? = null

    abstract val viewModel: VM

    /** Inflates the binding; screens override this or [inflateBinding], which it calls. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        error("${javaClass.simpleName} overrides neither createBinding nor inflateBinding")

    /** The screen's view model, for screens that name it so. */
    open fun provideViewModel(): BaseViewModel = viewModel

    open fun setupViews() {}

    open fun loadInitialData() {}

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
        loadInitialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the title in the activity's bar, with the up arrow when [showBack] is true. */
    fun showTitle(action: TitleAction, showBack: Boolean) {
        activity?.title = action.title
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
    }

    open fun showMessage(action: UiAction) {}

    open fun showDialog(action: UiAction) {}

    /** Opens [destinationId]; [optionsActionId] names an action whose animations the move uses. */
    fun navigate(destinationId: Int, args: Bundle? = null, optionsActionId: Int? = null) {
        val navController = findNavController()
        val options = optionsActionId?.let { navController.graph.getAction(it)?.navOptions }
        navController.navigate(destinationId, args, options)
    }

    /** Goes back one screen; does nothing when the fragment is not in a navigation graph. */
    fun safeBack() {
        runCatching { findNavController().popBackStack() }
    }
}
