package unnamed

import android.content.Intent

/** The data an activity result brought back. */
class IntentResult(val data: Intent?)
