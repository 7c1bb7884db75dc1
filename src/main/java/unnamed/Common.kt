package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The screen's width and height, for content sized to the whole screen. */
@Composable
fun Common(): Pair<Dp, Dp> {
    val configuration = LocalConfiguration.current
    return configuration.screenWidthDp.dp to configuration.screenHeightDp.dp
}
