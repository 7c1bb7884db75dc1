/*
 * Another name for a Firebase component factory whose product type is left open.
 */
package unnamed

typealias ComponentCreator = com.google.firebase.components.ComponentFactory<Any?>
