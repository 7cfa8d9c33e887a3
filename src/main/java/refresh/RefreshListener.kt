package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** SwipeRefreshLayout's pull-to-refresh listener, under the name the app's listeners use. */
typealias RefreshListener = SwipeRefreshLayout.OnRefreshListener
