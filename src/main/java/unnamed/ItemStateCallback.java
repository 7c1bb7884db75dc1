package unnamed;

/**
 * Receives a state snapshot together with flags.
 */
public interface ItemStateCallback {
    void notifyState(StateSnapshot state, int flags);
}
