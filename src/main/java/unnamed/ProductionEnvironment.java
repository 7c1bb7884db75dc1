package unnamed;

/**
 * The metric unit system (kilometres), for sites other than the UK and US ones.
 */
public final class ProductionEnvironment implements Environment {
    public static final ProductionEnvironment INSTANCE = new ProductionEnvironment();
}
