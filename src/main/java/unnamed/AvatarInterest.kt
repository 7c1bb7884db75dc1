/*
 * Area event keyed by a single interest id string.
 */
package unnamed

data class AvatarInterest(val interestId: String) : AreaEvent {
    override fun toString(): String = "Avatar(interestId=$interestId)"
}
