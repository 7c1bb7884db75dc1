/*
 * A Command that carries a single ConversationEvent.
 */
package unnamed

class EventCommand(val event: ConversationEvent) : Command
