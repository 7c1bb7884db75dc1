package unnamed;

/**
 * A measurement service task picked by kind; kind 17 answers the "triggers available" broadcast,
 * which this app's measurement service has no trigger registrations to fetch for: it logs it.
 */
public final class IndexedTask2 implements Runnable {
    public final int kind;
    public Object target;

    public IndexedTask2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((MeasurementService) target).logger.verboseLog.log("No trigger registrations to fetch");
        }
    }
}
