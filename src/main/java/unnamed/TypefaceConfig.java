/*
 * One shared ItemId instance with no state of its own.
 */
package unnamed;

public final class TypefaceConfig extends ItemId {

   public static final TypefaceConfig INSTANCE = new TypefaceConfig();
}
