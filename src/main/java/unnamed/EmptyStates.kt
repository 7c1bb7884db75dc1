package unnamed

import java.io.Serializable

/** A screen's empty, offline or failure message: an icon, a title, a message and up to two buttons. */
class EmptyStateModel(
    val icon: Int,
    val title: String,
    val message: String,
    val isFullScreen: Boolean,
    val primaryButton: ButtonModel?,
    val secondaryButton: ButtonModel?,
) : Serializable

/** The row of a built screen showing an [EmptyStateModel]. */
class EmptyStateItem(val state: EmptyStateModel) : Serializable

object EmptyStates {
    fun build(
        icon: Int,
        title: String,
        message: String,
        isFullScreen: Boolean = false,
        primaryButton: ButtonModel? = null,
        secondaryButton: ButtonModel? = null,
    ) = EmptyStateModel(icon, title, message, isFullScreen, primaryButton, secondaryButton)
}
