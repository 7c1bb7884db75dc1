package unnamed

import android.content.Context

/** A factory that makes its values from the application [context]. */
class ContextBackedFactory(val context: Context)
