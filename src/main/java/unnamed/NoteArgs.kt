/*
 * Carries a notes string as a LabelsContainer.
 */
package unnamed

class NoteArgs(val notes: String) : LabelsContainer
