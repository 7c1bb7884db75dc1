package unnamed

/** The main button of a sheet's footer. */
object PrimaryButtons {
    fun button(text: String, action: ActivityResult): ButtonState =
        ComponentFactory.createCallbackButton(text, key = action)
}
