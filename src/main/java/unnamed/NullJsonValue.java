/*
 * Shared singleton of an AppUtils subclass that adds no members.
 */
package unnamed;

public final class NullJsonValue extends AppUtils {
    public static final NullJsonValue INSTANCE = new NullJsonValue();
}
