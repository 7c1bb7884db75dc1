package unnamed

/**
 * Order matters: isAtLeast compares ordinals, so DESTROYED is lowest and RESUMED highest.
 */
public enum class LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    /**
     * Returns true if this state is the same as or later than [state].
     */
    public fun isAtLeast(state: LifecycleState): Boolean = compareTo(state) >= 0
}
