/*
 * Brings the business-layer SmartLockManager into this package under the same name.
 */
package unnamed

typealias SmartLockManager = com.ralletix.model.business.SmartLockManager
