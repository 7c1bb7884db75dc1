/*
 * Holds one shared IntentActivity, created once in the static initializer.
 */
package unnamed;

public final class IntentActivity extends ActivityBase {
    public static final IntentActivity instance;

    static {
        instance = new IntentActivity();
    }
}
