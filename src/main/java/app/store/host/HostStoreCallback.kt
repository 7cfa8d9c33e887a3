package app.store.host

import com.elmerio.features.hostStoreFragment.HostStoreFragment

/** Back on the host screen: from any other tab it returns to the first tab; on the first tab it lets the app go back. */
object HostStoreCallback : (HostStoreFragment) -> Boolean {
    override fun invoke(host: HostStoreFragment): Boolean {
        val tabs = host.binding?.bottomTabs ?: return false
        if (tabs.selectedTabPosition <= 0) return false
        tabs.getTabAt(0)?.select()
        return true
    }
}
