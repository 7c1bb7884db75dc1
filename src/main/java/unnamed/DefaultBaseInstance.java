/*
 * Shared single instance of a BaseInstance subclass that adds no members.
 */
package unnamed;

public final class DefaultBaseInstance extends BaseInstance {
   public static final DefaultBaseInstance INSTANCE = new DefaultBaseInstance();
}
