/*
 * Serializable record of a search entry: a source key, a draft type, an optional position and
 * title, and an enabled flag.
 */
package unnamed

import java.io.Serializable

class SearchRecord(val from: ThreadKey, val type: DraftType, val position: Int?, val title: String?, val enabled: Boolean) : Serializable {
}
