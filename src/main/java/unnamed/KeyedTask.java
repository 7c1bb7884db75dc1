/*
 * Abstract AppUtils subclass that fixes a string key at construction for its subclasses.
 */
package unnamed;

public abstract class KeyedTask extends AppUtils {
    public final String key;

    public KeyedTask(String key) {
        this.key = key;
    }
}
