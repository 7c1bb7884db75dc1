/*
 * Callback that receives a TabLayout tab together with an int of flags.
 */
package unnamed;

public interface ItemStateCallback {
    void notifyState(com.google.android.material.tabs.TabLayout.Tab state, int flags);
}
