package unnamed

/** A screen event that carries the user's input (a close, a switch to multi-select, ...) to the view model. */
class ScreenEvent2(val input: Any) : ScreenEvent, SettingsInput
