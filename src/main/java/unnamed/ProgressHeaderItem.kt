package unnamed

/** A step's top bar: its title, the navigation icon whose tap sends [onNavigate], and the step progress at its end, if shown. */
data class ProgressHeaderItem(
    val title: String,
    val navigationIcon: Int,
    val end: LinearProgressItem?,
    val onNavigate: Any?,
) : GroupItem2

fun FeatureFlagProvider.Companion.createIconButtonState(
    title: String,
    navigationIcon: Int,
    end: LinearProgressItem?,
    onNavigate: Any?,
): ProgressHeaderItem = ProgressHeaderItem(title, navigationIcon, end, onNavigate)
