/*
 * Lets TabContentCallback be named MapStyleTarget; the two names mean one type.
 */
package unnamed

typealias MapStyleTarget = TabContentCallback
