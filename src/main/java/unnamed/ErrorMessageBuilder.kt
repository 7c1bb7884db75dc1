package unnamed

import android.app.Application

/** Builds the error messages of a screen with the error translator; [kind] picks the screen. */
class ErrorMessageBuilder(val application: Application, val errorTranslator: ErrorTranslator, val kind: Int)
