/*
 * Holds one shared CompositionPolicy built from the default strategy and FACTORY_4.
 */
package unnamed;

public abstract class DefaultPolicies {
    public static final CompositionPolicy DEFAULT_POLICY = new CompositionPolicy(CompositionStrategy.DEFAULT, SupplierFactory.FACTORY_4);
}
