/*
 * One shared SentinelValue instance with no state.
 */
package unnamed;

public final class Sentinel2 implements SentinelValue {

   public static final Sentinel2 INSTANCE = new Sentinel2();
}
