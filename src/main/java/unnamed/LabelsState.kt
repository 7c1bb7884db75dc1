/*
 * Holds separate user and conversation label lists as a LabelsContainer.
 */
package unnamed

class LabelsState(
    val userLabels: List<LabelState>,
    val conversationLabels: List<LabelState>
) : LabelsContainer
