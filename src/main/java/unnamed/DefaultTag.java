/*
 * Shared single instance implementing Tag, with no state or methods of its own.
 */
package unnamed;

public final class DefaultTag implements Tag {
   public static final DefaultTag INSTANCE = new DefaultTag();
}
