package unnamed

import androidx.compose.runtime.Composable

/** The root content of a sheet of rows: what its fragment shows for its view model's state. */
@Composable
fun ScreenContent2(fragment: ComposeListFragment) = fragment.renderSheet()
