/*
 * Lets the conversation code use the message API under this name.
 */
package unnamed

typealias ConversationDao = ConversationMessageApi
