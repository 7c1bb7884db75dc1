/*
 * Makes SearchHistoryObserver a second name for UrgentInfoBinding, usable wherever that type is.
 */
package unnamed

typealias SearchHistoryObserver = UrgentInfoBinding
