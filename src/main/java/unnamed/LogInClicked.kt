/*
 * LogInClicked is another name for LoginClicked; only the capitalisation differs.
 */
package unnamed

typealias LogInClicked = LoginClicked
