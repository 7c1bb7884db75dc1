/*
 * UserInterestsWorker is another name for UserInterestsSyncWorker, the same type.
 */
package unnamed

typealias UserInterestsWorker = UserInterestsSyncWorker
