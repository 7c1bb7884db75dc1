/*
 * Shared instance whose get returns the value held by a LazyHolder built from a VkFactory, cast to
 * VkService.
 */
package unnamed;

public final class VkSupplierHolder implements Provider {
   public static final VkSupplierHolder INSTANCE = new VkSupplierHolder();
   public final LazyHolder supplier;

   public VkSupplierHolder() {
      VkFactory factory = new VkFactory();
      supplier = new LazyHolder(factory);
   }

   /**
    * Calling getClass on the result throws NullPointerException if get returns null.
    */
   public static void touch() {
      ((VkService) INSTANCE.get()).getClass();
   }

   @Override
   public final Object get() {
      return (VkService) supplier.value;
   }
}
