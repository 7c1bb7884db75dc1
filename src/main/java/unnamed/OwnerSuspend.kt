/*
 * Runs one of two suspend actions on a ConversationViewModel, chosen by kind.
 */
package unnamed

public class OwnerSuspend(
    public val owner: ConversationViewModel,
    public val kind: Int,
) {
    public suspend fun execute() {
        when (kind) {
            0 -> owner.openConversation()
            else -> {
                // For any non-zero kind, refresh is skipped while conversation is null.
                if (owner.conversation != null) {
                    owner.refresh()
                }
            }
        }
    }
}
