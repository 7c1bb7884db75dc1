/*
 * Names ScreenViewModel3 as ConversationsOptions for the options sheet code.
 */
package unnamed

typealias ConversationsOptions = ScreenViewModel3
