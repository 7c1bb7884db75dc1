package unnamed

import androidx.compose.ui.input.key.Key

/** The arrow keys, as key values. */
object KeyCodeSet {
    @JvmField
    val directionUp: Long = KeyFactory.fromKeyCode(android.view.KeyEvent.KEYCODE_DPAD_UP)

    @JvmField
    val directionDown: Long = KeyFactory.fromKeyCode(android.view.KeyEvent.KEYCODE_DPAD_DOWN)

    @JvmField
    val directionLeft: Long = KeyFactory.fromKeyCode(android.view.KeyEvent.KEYCODE_DPAD_LEFT)

    @JvmField
    val directionRight: Long = KeyFactory.fromKeyCode(android.view.KeyEvent.KEYCODE_DPAD_RIGHT)
}

/** The key value of a native key code, as Compose makes it. */
object KeyFactory {
    @JvmStatic
    fun fromKeyCode(code: Int): Long = Key(code).keyCode
}
