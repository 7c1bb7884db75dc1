/*
 * Implements LabelId by holding a single label identifier string.
 */
package unnamed

class LabelIdHolder(val labelId: String) : LabelId {
}
