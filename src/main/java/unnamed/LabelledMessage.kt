/*
 * Pairs user and conversation label lists with a message string.
 */
package unnamed

class LabelledMessage(
    val userLabels: List<UserDialogLabel>,
    val conversationLabels: List<UserDialogLabel>,
    val message: String
) : TitledList
