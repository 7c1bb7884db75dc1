/*
 * Immutable value with vertical and horizontal scroll pixels, an uptime in milliseconds and a
 * device id; equality, hashing and text form cover all four fields.
 */
package unnamed;

public final class RotaryScrollEvent {
    public final int deviceId;
    public final long uptimeMillis;
    public final float horizontalScrollPixels;
    public final float verticalScrollPixels;

    /**
     * Arguments come as vertical, horizontal, deviceId, uptimeMillis, an order that differs from
     * the field declarations.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof RotaryScrollEvent)) {
            return false;
        }
        RotaryScrollEvent rotaryScrollEvent = (RotaryScrollEvent)object;
        if (rotaryScrollEvent.verticalScrollPixels != this.verticalScrollPixels) {
            return false;
        }
        if (rotaryScrollEvent.horizontalScrollPixels != this.horizontalScrollPixels) {
            return false;
        }
        if (rotaryScrollEvent.uptimeMillis != this.uptimeMillis) {
            return false;
        }
        return rotaryScrollEvent.deviceId == this.deviceId;
    }

    @Override
    public final int hashCode() {
        // Vertical's hash times 31 mixes in horizontal, then uptime, each step with factor 31, and
        // deviceId's hash is added last, covering the same four fields equals compares.
        return Integer.hashCode(this.deviceId) + ComposeRuntime.hashLong(this.uptimeMillis, Hashing.hashFloat(Float.hashCode(this.verticalScrollPixels) * 31, this.horizontalScrollPixels, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RotaryScrollEvent(verticalScrollPixels=");
        stringBuilder.append(this.verticalScrollPixels);
        stringBuilder.append(",horizontalScrollPixels=");
        stringBuilder.append(this.horizontalScrollPixels);
        stringBuilder.append(",uptimeMillis=");
        stringBuilder.append(this.uptimeMillis);
        stringBuilder.append(",deviceId=");
        // Parts are joined with commas and no spaces, as in
        // verticalScrollPixels=1.0,horizontalScrollPixels=0.0, before deviceId closes the text.
        return StringUtils2.appendAndClose(stringBuilder, this.deviceId, ')');
    }
}
