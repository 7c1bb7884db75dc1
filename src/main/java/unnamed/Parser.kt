package unnamed

import android.app.Application

/** Parses values for the session's screens; [kind] picks what is parsed. */
class Parser(val application: Application, val sessionManager: SessionManager2, val kind: Int)
