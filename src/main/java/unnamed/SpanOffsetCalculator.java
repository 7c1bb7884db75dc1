/*
 * Computes a float offset from span metrics chosen by variant: 0 gives ascent plus descent, 1
 * gives ascent plus bottom, and any other value gives ascent alone.
 */
package unnamed;

public final class SpanOffsetCalculator extends SpanOffsetBase {
    public final SpanMetrics metrics;
    public final int variant;

    public SpanOffsetCalculator(SpanMetricsSource lineHeightSpan, int variant) {
        super(lineHeightSpan);
        this.variant = variant;
        this.metrics = lineHeightSpan;
    }

    @Override
    public final float measureOffset() {
        // For example, ascent -10 and descent 3 with variant 0 give -7.
        float offset = switch (variant) {
            case 0 -> metrics.ascent + metrics.descent;
            case 1 -> metrics.ascent + metrics.bottom;
            default -> metrics.ascent;
        };
        return offset;
    }
}
