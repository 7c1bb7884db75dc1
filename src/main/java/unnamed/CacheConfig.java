/*
 * Holds one shared s41 instance, built once when the class loads.
 */
package unnamed;

public abstract class CacheConfig {

   public static final s41 DEFAULT_CACHE = new s41(0x3FF);
}
