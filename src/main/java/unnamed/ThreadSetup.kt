package unnamed

import android.os.StrictMode

/** What each thread of a pool applies before it runs its task: a priority and, if any, a strict-mode policy. */
class ThreadSetup(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
