package unnamed

/** The lock the interests sync holds while it edits the local store (kotlinx.coroutines' Mutex). */
typealias LockHolder = kotlinx.coroutines.sync.Mutex

typealias InterestLock = kotlinx.coroutines.sync.Mutex
