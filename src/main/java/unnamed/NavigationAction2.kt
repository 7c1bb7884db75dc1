package unnamed

/**
 * A state of a profile screen that the UI turns into its content or a navigation.
 */
interface NavigationAction2
