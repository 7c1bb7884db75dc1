/*
 * Exposes the constructor's labelId unchanged as label, as a LabelResult.
 */
package unnamed

class LabelItem(labelId: String) : LabelResult {
    val label: String = labelId
}
