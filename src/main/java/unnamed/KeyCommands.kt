package unnamed

import androidx.compose.ui.input.key.Key

/** Turns an Android key code into a Compose key. */
object KeyCodes {
    fun keyFromCode(code: Int): Key = Key(code)
}

/** Tells whether a pressed key is the expected one. */
object KeyMatcher {
    fun matches(key: Key, expected: Key): Boolean = key == expected
}

/** The keys that text editing shortcuts use. */
object KeyConstants {
    val directionLeft = Key.DirectionLeft
    val directionRight = Key.DirectionRight
    val directionUp = Key.DirectionUp
    val directionDown = Key.DirectionDown
    val letterH = Key.H
    val delete = Key.Delete
    val backspace = Key.Backspace
    val backslash = Key.Backslash
    val moveHome = Key.MoveHome
    val moveEnd = Key.MoveEnd
}
