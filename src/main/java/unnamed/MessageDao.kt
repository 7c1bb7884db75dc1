/*
 * Makes MessageDao another name for ConversationMessageApi, so both names denote one type.
 */
package unnamed

typealias MessageDao = ConversationMessageApi
