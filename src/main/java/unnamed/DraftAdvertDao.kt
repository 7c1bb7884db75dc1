/*
 * Another name for the draft repository; both names denote one type.
 */
package unnamed

typealias DraftAdvertDao = DraftRepository
