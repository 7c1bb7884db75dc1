/*
 * Area event carrying an interest id, printed as Message(interestId=...).
 */
package unnamed

data class InterestMessage(val interestId: String) : AreaEvent {

	override fun toString(): String = "Message(interestId=$interestId)"
}
