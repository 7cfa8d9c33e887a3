package scopes

import com.elmerio.models.StoreScope

/** Told which scope was picked in the store scope list. */
fun interface ScopeChangeListener {
    fun onScopeChanged(scope: StoreScope)
}
