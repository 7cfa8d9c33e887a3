/*
 * Base for the menu screen that ties a ViewBinding and a BaseViewModel to the fragment lifecycle.
 * onAttach injects the fragment from AppGraph before calling the superclass. onCreateView inflates
 * through the subclass's inflateBinding and keeps the result in binding until onDestroyView clears
 * it. onViewCreated then starts observeEvents before setupViews. Actions reach handleAction either
 * from the view model's actions stream or directly through sendAction.
 */
package com.elmerio.features.menuTheme.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.di.AppGraph
import events.UiAction
import kotlinx.coroutines.launch

/**
 * The menu screen's base: injects the fragment from the app graph, inflates [binding] with
 * [inflateBinding], then calls [observeEvents] (the view model's actions go to [handleAction])
 * and [setupViews].
 */
abstract class Hilt_MenuFragment<B : ViewBinding, VM : BaseViewModel> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: B? = null

    abstract fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding

    abstract fun createViewModel(): BaseViewModel

    open fun setupViews() {}

    open fun handleAction(action: UiAction) {}

    open fun observeEvents() {
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed;
        // items that are not UiAction are dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            createViewModel().actions.collect { (it as? UiAction)?.let(::handleAction) }
        }
    }

    /** Hands [action] to [handleAction], through the view model's queue when [queued]. */
    fun sendAction(action: Any, queued: Boolean) {
        if (queued) createViewModel().sendAction(action as actions.UiAction) else handleAction(action as UiAction)
    }

    override fun onAttach(context: Context) {
        AppGraph.of(context).inject(this)
        super.onAttach(context)
    }

    /**
     * View models asked for through the default factory are built by the app graph.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        AppGraph.of(requireContext()).viewModelFactory

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflateBinding(inflater, container) as B).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
