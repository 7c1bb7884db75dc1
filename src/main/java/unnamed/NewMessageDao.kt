/*
 * NewMessageDao and ConversationMessageApi are one type under two names here.
 */
package unnamed

typealias NewMessageDao = ConversationMessageApi
