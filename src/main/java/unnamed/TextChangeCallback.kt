package unnamed

/** Told when a text field's value changes, and when the field is done (the user confirmed it). */
interface TextChangeCallback {
    fun onChange()

    fun onDone()
}
