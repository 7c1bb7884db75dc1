package unnamed;

/** Told of each broadcast a receiver of kind 0 gets. */
public interface BroadcastCallback {
    void onBroadcast();
}
