/*
 * Area event carrying a DraftType; as a data class, two events with equal types are equal.
 */
package unnamed

data class ContinueDraft(val type: DraftType) : AreaEvent
