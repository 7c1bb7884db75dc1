/*
 * A plain holder for a draft type, an index, and an optional title and subtitle.
 */
package unnamed

class TypedLabel(val type: DraftType, val index: Int, val title: String?, val subtitle: String?)
