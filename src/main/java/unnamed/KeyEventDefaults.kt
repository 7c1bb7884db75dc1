package unnamed

import android.view.KeyEvent

/**
 * The key mapping UiComponentFactory falls back to when no arrow mapping matches. Compose's own
 * common key mapping (the text field shortcuts) is internal to the library, so this fallback maps
 * no key (0).
 */
object KeyEventDefaults {
    val fallback: KeyCodeStage = object : KeyCodeStage {
        override fun mapKeyCode(event: KeyEvent): Int = 0
    }
}
