package unnamed

/** A text button with a leading icon. */
object IconButtons {
    fun button(text: String, icon: IconItem, action: ActivityResult): ButtonState =
        ComponentFactory.createLinkButton(text, startIcon = icon, key = action)
}
