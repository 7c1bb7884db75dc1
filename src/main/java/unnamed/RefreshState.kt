package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Whether a pull-to-refresh list is refreshing, and whether pulling it is enabled. */
data class RefreshState(val refreshing: Boolean, val enabled: Boolean)

/** A list's pull-to-refresh: Material 3's state, with the refreshing flag and the action a pull runs. */
@OptIn(ExperimentalMaterial3Api::class)
class PullRefresh(val state: PullToRefreshState, val refreshing: Boolean, val onRefresh: () -> Unit)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefresh =
    PullRefresh(rememberPullToRefreshState(), refreshing, onRefresh)

@OptIn(ExperimentalMaterial3Api::class)
fun Modifier.refreshable(refresh: PullRefresh, enabled: Boolean = true): Modifier =
    pullToRefresh(refresh.refreshing, refresh.state, enabled, onRefresh = refresh.onRefresh)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshIndicator(content: RefreshState, refresh: PullRefresh, modifier: Modifier = Modifier) =
    PullToRefreshDefaults.Indicator(refresh.state, content.refreshing, modifier)
