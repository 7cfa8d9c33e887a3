package com.elmerio.bases

import actions.LoadingAction
import actions.UiAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the app's view models. Actions are queued until the screen collects them, so an action
 * sent before the view exists still reaches the screen's onAction, once.
 */
open class BaseViewModel : ViewModel() {

    private val actionChannel = Channel<UiAction>(Channel.BUFFERED)
    val actions: Flow<UiAction> = actionChannel.receiveAsFlow()

    fun sendAction(action: UiAction) {
        viewModelScope.launch { actionChannel.send(action) }
    }

    fun <T> collectFlow(flow: Flow<T>, block: suspend (T) -> Unit): Job =
        viewModelScope.launch { flow.collect { block(it) } }

    /**
     * Runs [request] with a LoadingAction(true) before and a LoadingAction(false) after it; each
     * value goes to [onSuccess], a failure to [onError].
     */
    fun <T> launchRequest(request: Flow<T>, onSuccess: (T) -> Unit, onError: ((Throwable) -> Unit)? = null): Job =
        viewModelScope.launch {
            request
                .onStart { sendAction(LoadingAction(true)) }
                .onCompletion { sendAction(LoadingAction(false)) }
                .catch { onError?.invoke(it) }
                .collect { onSuccess(it) }
        }

    companion object {
        /** [launchRequest] of [viewModel], in the static form that the merged click handler calls. */
        fun <T> launchRequest(viewModel: BaseViewModel, request: Flow<T>, onSuccess: (T) -> Unit): Job =
            viewModel.launchRequest(request, onSuccess)
    }
}
