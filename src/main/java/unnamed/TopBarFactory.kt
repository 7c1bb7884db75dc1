package unnamed

import com.ralletix.spareroomuk.R

/** A screen's top bar: its title, navigation icon, the event its navigation click sends and its actions. */
data class TopBarModel(
    val title: Any?,
    val navigationIcon: Any?,
    val onNavigationClick: ActivityResult? = null,
    val actions: Any? = null,
)

object TopBarFactory {
    fun create(
        title: String,
        navigationIcon: Int = R.drawable.ic_close,
        onNavigationClick: ActivityResult? = null,
    ): TopBarModel = TopBarModel(title, navigationIcon, onNavigationClick)

    fun create(navigation: Any, title: Any, actions: Any): TopBarModel =
        TopBarModel(title, navigation, actions = actions)
}
