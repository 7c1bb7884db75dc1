package unnamed;

/** Loads the measurement flags before they are read. */
public final class FlagsInitializer {
    private FlagsInitializer() {
    }

    public static void initialize() {
        MeasurementConfig.supplier.get();
    }
}
