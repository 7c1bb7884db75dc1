/*
 * Line-height span that forces each line of its text to a fixed height. The extra or missing space
 * is split above and below the baseline by a top ratio; a ratio of -1 splits it in the font's own
 * ascent-to-descent proportion. The new metrics are computed once, from the first metrics seen,
 * and reused for every later line. The first line can keep its original ascent and the last line
 * its original descent.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;
    public final int startIndex;
    public final int endIndex;
    public final boolean keepAscent;
    public final boolean keepDescent;
    public final float topRatio;
    public int ascentDelta;
    public int descentDelta;
    /**
     * Integer.MIN_VALUE here means nothing has been computed yet; cachedTop alone is checked for
     * this.
     */
    public int cachedTop;
    public int cachedAscent;
    public int cachedBottom;
    public int cachedDescent;

    public TopRatioLineHeightSpan(float lineHeight, int endIndex, boolean keepAscent, boolean keepDescent, float topRatio) {
        this.lineHeight = lineHeight;
        this.startIndex = 0;
        this.endIndex = endIndex;
        this.keepAscent = keepAscent;
        this.keepDescent = keepDescent;
        this.topRatio = topRatio;
        this.cachedTop = Integer.MIN_VALUE;
        this.cachedAscent = Integer.MIN_VALUE;
        this.cachedBottom = Integer.MIN_VALUE;
        this.cachedDescent = Integer.MIN_VALUE;
        // Only [0, 1] or exactly -1 is accepted; for example, 1.5 or -0.5 throws.
        boolean validRatio = 0.0F <= topRatio && topRatio <= 1.0F;

        if (!validRatio) {
            validRatio = topRatio == -1.0F;
        }

        if (!validRatio) {
            throw new IllegalStateException("topRatio should be in [0..1] range or -1".toString());
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int fontHeight = fm.descent - fm.ascent;
        // Zero or negative font height leaves the metrics unchanged.
        if (fontHeight <= 0) {
        } else {
            boolean isFirstLine = start == this.startIndex;
            boolean isLastLine = end == this.endIndex;
            boolean keepDescent = this.keepDescent;
            boolean keepAscent = this.keepAscent;
            // A single line keeping both its ascent and its descent needs no change.
            if (isFirstLine && isLastLine && keepAscent && keepDescent) {
            } else {
                if (this.cachedTop != Integer.MIN_VALUE) {
                } else {
                    // With lineHeight 30, ascent -16, descent 4 and ratio 0.5: the font height is
                    // 20, so the delta is 10 and bottomShift is 5. That gives cachedBottom 9 and
                    // cachedAscent -21, for a line exactly 30 tall.
                    int targetLineHeight = (int) ((float) Math.ceil((double) this.lineHeight));
                    int heightDelta = targetLineHeight - fontHeight;
                    float topRatio = this.topRatio;
                    if (topRatio == -1.0F) {
                        // Ascent share of the font height; for example, ascent -16 and descent 4
                        // give 0.8.
                        topRatio = Math.abs((float) fm.ascent) / (float) (fm.descent - fm.ascent);
                    }

                    // Share of the height change that goes below the baseline
                    int bottomShift;
                    if (heightDelta <= 0) {
                        // When shrinking, the delta is zero or negative; the product is scaled by
                        // topRatio and rounded up, toward zero.
                        bottomShift = (int) ((float) Math.ceil((double) ((float) heightDelta * topRatio)));
                    } else {
                        float msg = 1 - topRatio;
                        bottomShift = (int) ((float) Math.ceil((double) ((float) heightDelta * msg)));
                    }

                    this.cachedBottom = bottomShift + fm.descent;
                    this.cachedAscent = this.cachedBottom - targetLineHeight;
                    this.cachedTop = keepAscent ? fm.ascent : this.cachedAscent;
                    this.cachedDescent = keepDescent ? fm.descent : this.cachedBottom;
                    // These deltas record how far the first line's top and the last line's bottom
                    // moved from the font's own metrics.
                    this.ascentDelta = fm.ascent - this.cachedTop;
                    this.descentDelta = this.cachedDescent - fm.descent;
                }

                // Only the first line may keep the original ascent, and only the last the original
                // descent; middle lines all get exactly the target height.
                fm.ascent = isFirstLine ? this.cachedTop : this.cachedAscent;
                fm.descent = isLastLine ? this.cachedDescent : this.cachedBottom;
            }
        }
    }
}
