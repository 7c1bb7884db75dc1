/*
 * Defaults: enabled, opaque black, 5.0 for minimum and maximum stroke width, and a radius of 10
 * converted through DisplayUtils.dpToPx.
 */
package unnamed;

public abstract class StrokeConfig {
    public int color = 0xFF000000;
    public boolean enabled = true;
    public float maxStrokeWidth;
    public float minStrokeWidth;
    public float radius;

    public StrokeConfig() {
        this.minStrokeWidth = 5.0f;
        this.maxStrokeWidth = 5.0f;
        this.radius = DisplayUtils.dpToPx(10.0f);
    }
}
