/*
 * Wraps a single label so it can serve as a label entry.
 */
package unnamed

class LabelItem2(val label: Label2): LabelEntry2
