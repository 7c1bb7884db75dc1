/*
 * Gives the conversation list its message API under this name.
 */
package unnamed

typealias ConversationListDao = ConversationMessageApi
