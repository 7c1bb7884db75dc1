/*
 * AreaEvent carrying the DraftType whose draft is to be deleted.
 */
package unnamed

internal data class DeleteDraft(val type: DraftType) : AreaEvent
