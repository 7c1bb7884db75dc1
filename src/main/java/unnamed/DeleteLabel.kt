/*
 * Area event carrying a label id string; equality follows labelId.
 */
package unnamed

data class DeleteLabel(val labelId: String) : AreaEvent
