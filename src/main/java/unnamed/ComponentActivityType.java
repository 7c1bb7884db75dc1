/*
 * Four shared instances with no state of their own, so they differ only by identity.
 */
package unnamed;

public final class ComponentActivityType extends ActivityContractBase {

   public static final ComponentActivityType primary = new ComponentActivityType();
   public static final ComponentActivityType secondary = new ComponentActivityType();
   public static final ComponentActivityType tertiary = new ComponentActivityType();
   public static final ComponentActivityType quaternary = new ComponentActivityType();
}
