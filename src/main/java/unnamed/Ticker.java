package unnamed;

/**
 * Each ticker creates and owns its own S81 instance.
 */
public final class Ticker {

    public final S81 state = new S81();
}
