package unnamed;

/**
 * Scales a value.
 */
public interface ScaleProvider {
    double scaleValue(double value);
}
