/*
 * Draws a vertical chart axis on a Canvas: labels, the axis line, horizontal grid lines and an
 * optional zero line, all placed against the bounds' content rectangle. computePositions turns the
 * axis entry values into view y coordinates through the inherited transformer, and drawLabels and
 * drawGridLines both read those y values. Paths, clip rectangles and the position array are fields
 * that are reset and reused on every call, so one renderer's drawing calls share that state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public final class YAxisRenderer extends BaseRenderer
{
    public final Path gridPath;
    public final RectF gridClippingRect;
    public float[] linePointsArr;
    public final Path zeroLinePath;
    public final RectF zeroLineClippingRect;
    public final Path limitLinePath;
    public final float[] limitLineBuffer;
    public final YAxis axisConfig;
    public Paint zeroLinePaint;
    
    public YAxisRenderer(final Bounds bounds, final YAxis axisConfig, final AdvertDisplayHelper advertDisplayHelper) {
        super(bounds, advertDisplayHelper, axisConfig);
        this.gridPath = new Path();
        this.gridClippingRect = new RectF();
        this.linePointsArr = new float[2];
        this.zeroLinePath = new Path();
        this.zeroLineClippingRect = new RectF();
        this.limitLinePath = new Path();
        this.limitLineBuffer = new float[2];
        new RectF();
        this.axisConfig = axisConfig;
        // Label paint defaults and zeroLinePaint are set up only when bounds is non-null; with
        // null bounds zeroLinePaint stays null.
        if (bounds != null) {
            super.labelPaint.setColor(-16777216);
            super.labelPaint.setTextSize(ViewUtils.dpToPixels(10.0f));
            (this.zeroLinePaint = new Paint(1)).setColor(-7829368);
            this.zeroLinePaint.setStrokeWidth(1.0f);
            this.zeroLinePaint.setStyle(Paint.Style.STROKE);
        }
    }
    
    public final float[] computePositions() {
        // The array is reallocated only when the entry count changes, e.g. 3 entries need 6
        // floats; otherwise the previous array is reused.
        if (this.linePointsArr.length != this.axisConfig.entryCount * 2) {
            this.linePointsArr = new float[this.axisConfig.entryCount * 2];
        }
        final float[] linePointsArr = this.linePointsArr;
        for (int i = 0; i < linePointsArr.length; i += 2) {
            // Only odd slots receive entry values, e.g. entries 0, 50, 100 go to slots 1, 3 and 5;
            // callers read only those slots after mapping.
            linePointsArr[i + 1] = this.axisConfig.entries[i / 2];
        }
        // Maps the points in place from value space to view space, so the returned array is the
        // field itself.
        super.transformer.mapPointsToView(linePointsArr);
        return linePointsArr;
    }
    
    public final void drawLabels(final Canvas canvas) {
        final YAxis axisConfig = this.axisConfig;
        if (axisConfig.enabled && axisConfig.drawLabels) {
            final float[] positions = this.computePositions();
            final Paint labelPaint = super.labelPaint;
            labelPaint.setTypeface(null);
            labelPaint.setTextSize(axisConfig.textSize);
            labelPaint.setColor(axisConfig.textColor);
            final float xOffset = axisConfig.xOffset;
            // Shifts each label down by 40% of the height of "A" plus the configured yOffset.
            final float yOffset = ViewUtils.calcTextHeight(labelPaint, "A") / 2.5f + axisConfig.yOffset;
            final int position = axisConfig.position;
            final int labelPosition = axisConfig.labelPosition;
            final Bounds bounds = (Bounds)this.bounds;
            final float xPos;
            // Position 1 anchors labels to the content rect's left edge and any other value to the
            // right edge; labelPosition 1 puts text outside the rect (right-aligned left of the
            // left edge, or left-aligned right of the right edge), other values inside.
            if (position == 1) {
                if (labelPosition == 1) {
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                    xPos = bounds.contentRect.left - xOffset;
                }
                else {
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                    xPos = bounds.contentRect.left + xOffset;
                }
            }
            else if (labelPosition != 1) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = bounds.contentRect.right - xOffset;
            }
            else {
                labelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = bounds.contentRect.right + xOffset;
            }
            // Each end flag trims one label: with 5 entries and both flags false, only indices 1
            // to 3 are drawn.
            int from = !axisConfig.drawBottomLabel ? 1 : 0;
            final int to = axisConfig.drawTopLabel ? axisConfig.entryCount : axisConfig.entryCount - 1;
            for (; from < to; from++) {
                // An index outside the entries array draws an empty string instead of throwing.
                canvas.drawText(from >= 0 && from < axisConfig.entries.length ? axisConfig.getValueFormatter().format(axisConfig.entries[from]) : "", xPos, positions[from * 2 + 1] + yOffset, labelPaint);
            }
        }
    }
    
    public final void drawAxisLine(final Canvas canvas) {
        final YAxis axisConfig = this.axisConfig;
        if (axisConfig.enabled && axisConfig.drawLine) {
            super.axisLinePaint.setColor(axisConfig.lineColor);
            super.axisLinePaint.setStrokeWidth(axisConfig.lineWidth);
            final Bounds bounds = (Bounds)this.bounds;
            // The line runs along the left edge when position is 1, otherwise along the right, the
            // same edge the labels anchor to.
            if (axisConfig.position == 1) {
                final RectF contentRect = bounds.contentRect;
                canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, super.axisLinePaint);
            }
            else {
                final RectF contentRect = bounds.contentRect;
                canvas.drawLine(contentRect.right, contentRect.top, contentRect.right, contentRect.bottom, super.axisLinePaint);
            }
        }
    }
    
    public final void drawGridLines(final Canvas canvas) {
        final YAxis axisConfig = this.axisConfig;
        if (!axisConfig.enabled) {
            return;
        }
        final Bounds bounds = (Bounds)this.bounds;
        if (axisConfig.drawGrid) {
            final int save = canvas.save();
            this.gridClippingRect.set(bounds.contentRect);
            // A negative inset grows the clip vertically by the grid width, so strokes lying on
            // the top or bottom edge are not cut off.
            this.gridClippingRect.inset(0.0f, -super.axis.gridWidth);
            canvas.clipRect(this.gridClippingRect);
            final float[] computePositions = this.computePositions();
            super.gridPaint.setColor(axisConfig.gridColor);
            super.gridPaint.setStrokeWidth(axisConfig.gridWidth);
            super.gridPaint.setPathEffect(axisConfig.gridDashEffect);
            final Path gridPath = this.gridPath;
            gridPath.reset();
            // Each grid line is drawn and the path reset on its own, so the path never holds more
            // than one segment.
            for (int i = 0; i < computePositions.length; i += 2) {
                gridPath.moveTo(bounds.contentRect.left, computePositions[i + 1]);
                gridPath.lineTo(bounds.contentRect.right, computePositions[i + 1]);
                canvas.drawPath(gridPath, super.gridPaint);
                gridPath.reset();
            }
            // Restoring to the saved count drops this clip before the zero line sets its own.
            canvas.restoreToCount(save);
        }
        if (axisConfig.drawZeroLine) {
            final int save2 = canvas.save();
            this.zeroLineClippingRect.set(bounds.contentRect);
            this.zeroLineClippingRect.inset(0.0f, -axisConfig.zeroLineWidth);
            canvas.clipRect(this.zeroLineClippingRect);
            // Maps data point (0, 0) to view space; only its y is used, giving a full-width line
            // at value zero.
            final MapPoint mappedPoint = super.transformer.getMappedPoint(0.0f, 0.0f);
            this.zeroLinePaint.setColor(axisConfig.zeroLineColor);
            this.zeroLinePaint.setStrokeWidth(axisConfig.zeroLineWidth);
            final Path zeroLinePath = this.zeroLinePath;
            zeroLinePath.reset();
            final RectF contentRect = bounds.contentRect;
            zeroLinePath.moveTo(contentRect.left, (float)mappedPoint.y);
            zeroLinePath.lineTo(contentRect.right, (float)mappedPoint.y);
            canvas.drawPath(zeroLinePath, this.zeroLinePaint);
            canvas.restoreToCount(save2);
        }
    }
    
    public final void computeLimitLines() {
        final ArrayList limitLines = this.axisConfig.limitLines;
        if (limitLines != null && limitLines.size() > 0) {
            // Clears the shared scratch buffer and path before the limit lines are handled.
            this.limitLineBuffer[0] = 0.0f;
            this.limitLineBuffer[1] = 0.0f;
            this.limitLinePath.reset();
            if (limitLines.size() > 0) {
                HashUtil.checkValue(limitLines.get(0));
                throw null;
            }
        }
    }
}
