package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import java.io.Serializable

/** The arguments of the notes sheet: the notes saved so far. */
data class NotesBottomSheetArgs(val notes: String?) : NavArgs, Serializable {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotesBottomSheetArgs = when (val args = bundle.getSerializable("args")) {
            is NotesBottomSheetArgs -> args
            else -> NotesBottomSheetArgs(bundle.getString("notes"))
        }
    }
}
