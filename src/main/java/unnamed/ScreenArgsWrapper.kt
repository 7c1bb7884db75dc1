/*
 * Wraps a ConversationIntent as ScreenArgs, exposing it through args.
 */
package unnamed

class ScreenArgsWrapper(val args: ConversationIntent) : ScreenArgs
