package unnamed

/** A text button with a leading icon. */
object IconButtons {
    fun button(text: String, icon: IconSpec, action: ActivityResult): ButtonState =
        ComponentFactory.createLinkButton(text, startIcon = IconItem(icon.icon, icon.tint, end = icon.spacing), key = action)
}
