package unnamed

import android.app.Application

/** Builds the rows of a settings section: texts from the app's strings, spaces between rows. */
open class SettingsItemBuilder(val app: Application) {
    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)

    fun getDimension(id: Int): Float = app.resources.getDimension(id)

    fun tinySpacer(): SpaceItem7 = SpaceItem7(Padding.compact.toInt(), DateFormatter.generateId())

    fun smallSpacer(): SpaceItem7 = SpaceItem7(Padding.small.toInt(), DateFormatter.generateId())

    fun gap(): SpaceItem7 = SpaceItem7(Padding.small.toInt(), DateFormatter.generateId())

    fun mediumSpacer(): SpaceItem7 = SpaceItem7(Padding.medium.toInt(), DateFormatter.generateId())

    fun spacer(): SpaceItem7 = SpaceItem7(Padding.standard.toInt(), DateFormatter.generateId())

    fun largeSpacer(): SpaceItem7 = SpaceItem7(Padding.large.toInt(), DateFormatter.generateId())

    companion object {
        /** A row with an icon in front of its text. */
        fun bullet(icon: Int, text: String): BulletItem = BulletItem(icon, text)

        /** A bullet point of a list. */
        fun point(text: String): BulletItem = BulletItem(null, text)
    }
}

/** A text row led by an icon, or by a bullet point when icon is null. */
data class BulletItem(val icon: Int?, val text: String) : GroupItem2
