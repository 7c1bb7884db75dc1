/*
 * Keeps the given HostActivity, exposed only as a plain Context.
 */
package unnamed

import android.content.Context

class ContextHolder(context: HostActivity) {
    val context: Context = context
}
