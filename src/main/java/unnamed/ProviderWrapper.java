/*
 * Holds one ValueProvider and exposes it as a ProviderHandle.
 */
package unnamed;

public final class ProviderWrapper implements ProviderHandle {
   public final ValueProvider provider;

   public ProviderWrapper(ValueProvider provider) {
      this.provider = provider;
   }
}
