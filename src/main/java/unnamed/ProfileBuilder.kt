package unnamed

import android.app.Application

/** Builds the profile screens' items with the error translator; [kind] picks the screen. */
class ProfileBuilder(val application: Application, val errorTranslator: ErrorTranslator, val kind: Int)
