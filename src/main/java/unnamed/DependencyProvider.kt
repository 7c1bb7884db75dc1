/*
 * A javax.inject provider of untyped values, under a shorter name.
 */
package unnamed

typealias DependencyProvider = javax.inject.Provider<Any?>
