package k0

typealias k_2 = androidx.compose.material3.pulltorefresh.PullToRefreshState
