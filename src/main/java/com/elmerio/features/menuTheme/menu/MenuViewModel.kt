package com.elmerio.features.menuTheme.menu

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repositories.CartRepository
import repositories.MenuRepository

/** The menu screen's cart and categories. */
class MenuViewModel @Inject constructor(
    val cartRepository: CartRepository,
    val menuRepository: MenuRepository
) : BaseViewModel() {

    /** Collects [call] into [callback]; a failure goes to [onError] when given. */
    fun <T> request(call: Flow<T>, callback: (T) -> Unit, onError: (suspend (Throwable) -> Unit)? = null): Job =
        launchRequest(call, callback) { error -> onError?.let { viewModelScope.launch { it(error) } } }
}
