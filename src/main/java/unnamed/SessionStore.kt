/*
 * SessionStore is another name for SessionManager; both name one class.
 */
package unnamed

typealias SessionStore = SessionManager
