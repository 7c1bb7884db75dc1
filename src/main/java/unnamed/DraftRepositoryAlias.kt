/*
 * DraftRepository2 is the draft repository type itself, not a wrapper.
 */
package unnamed

typealias DraftRepository2 = DraftRepository
