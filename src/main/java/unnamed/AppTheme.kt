package unnamed

import androidx.compose.runtime.Composable

/** The app's Compose theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = ThemeSetting(content)
