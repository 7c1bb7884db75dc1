/*
 * Exposes the TextView linkify extension under the name enableLinks.
 */
package unnamed

import android.widget.TextView

fun TextView.enableLinks() = linkify()
