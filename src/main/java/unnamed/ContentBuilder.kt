/*
 * ContentBuilder is Coordinator under another name.
 */
package unnamed

typealias ContentBuilder = Coordinator
