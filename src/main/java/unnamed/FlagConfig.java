package unnamed;

/** Answers whether a measurement flag is on for an app (every app reads the flag's own value here). */
public final class FlagConfig {

    public boolean isEnabled(String appId, MeasurementFlag flag) {
        Object value = flag.read();
        return value instanceof Boolean && (Boolean) value;
    }
}
