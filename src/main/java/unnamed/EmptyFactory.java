/*
 * AdvertId3 implementation with no state, shared through a single INSTANCE.
 */
package unnamed;

public final class EmptyFactory implements AdvertId3 {

   public static final EmptyFactory INSTANCE = new EmptyFactory();
}
