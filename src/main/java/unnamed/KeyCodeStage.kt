package unnamed

import android.view.KeyEvent

/** Maps a key event to the editing command it stands for, or 0 for none. */
interface KeyCodeStage {
    fun mapKeyCode(event: KeyEvent): Int
}
