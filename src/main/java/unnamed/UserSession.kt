/*
 * UserSession is another name for SessionManager; both name one type.
 */
package unnamed

typealias UserSession = SessionManager
