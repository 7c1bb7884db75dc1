package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** A button showing only [icon] tinted with [tint], with [title] beside it when given. */
fun ItemFactory.iconButton(@DrawableRes icon: Int, @ColorRes tint: Int, title: String?, key: ActivityResult): ButtonState =
    ComponentFactory.createIconButton(title, IconItem(icon, tint = tint), key = key)
