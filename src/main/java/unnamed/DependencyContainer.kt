package unnamed

/** The container a component factory reads its dependencies from. */
typealias DependencyContainer = com.google.firebase.components.ComponentContainer
