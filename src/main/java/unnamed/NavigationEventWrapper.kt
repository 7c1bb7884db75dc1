/*
 * Navigation action that carries one NavigationEvent given at construction.
 */
package unnamed

class NavigationEventWrapper(val event: NavigationEvent) : NavigationAction
