/*
 * A closed set of home screen row kinds, so a when over HomeListItem can list every case without
 * an else.
 */
package unnamed

import androidx.annotation.DrawableRes

/**
 * One row of the home screen.
 */
sealed class HomeListItem {

    data class Header(val greeting: String, val title: String, val description: String) : HomeListItem()

    /**
     * A tile's key defaults to null, but a Button must be given one, even if null.
     */
    data class Tile(val caption: String, val title: String, @DrawableRes val image: Int, val key: Any? = null) : HomeListItem()

    data class Section(val caption: String, val title: String, val description: String) : HomeListItem()

    data class BlogPost(val title: String, val summary: String, val url: String) : HomeListItem()

    data class Button(val title: String, val key: Any?) : HomeListItem()
}
