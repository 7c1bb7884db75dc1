/*
 * Holds one shared Codec, built once at class initialization from the default composition strategy
 * and the null supplier factory.
 */
package unnamed;

public abstract class CodecHolder
{
    public static final Codec codec;
    
    static {
        final SupplierFactory nullFactory = SupplierFactory.NULL_FACTORY_9;
        final CompositionStrategy defaultStrategy = CompositionStrategy.DEFAULT_STRATEGY;
        codec = new Codec(defaultStrategy, nullFactory);
    }
}
