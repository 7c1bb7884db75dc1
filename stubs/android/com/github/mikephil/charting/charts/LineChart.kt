// Replacement for MPAndroidChart, which no registry serves; only the members the app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/** Draws the lines of [data] against the x axis and the right y axis; drags and pinches along x. */
class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The left axis is only held here: this stub draws axisRight alone and takes its y range from
     * it. MPAndroidChart also draws the left axis, which is enabled by default.
     */
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    /**
     * This stub never draws the description or the legend, unlike MPAndroidChart, which draws both
     * while they are enabled.
     */
    val description = Description()
    val legend = Legend()
    /**
     * isDoubleTapToZoomEnabled and isScaleYEnabled are never read. This stub has no double-tap
     * zoom and never scales y, unlike MPAndroidChart, where a double tap zooms in and a pinch can
     * scale y as well.
     */
    var isDoubleTapToZoomEnabled = true
    var isDragEnabled = true
    var isScaleXEnabled = true
    var isScaleYEnabled = true
    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    private var touchEnabled = true
    private var pinchZoom = false
    private var xScale = 1f
    private var viewLeftX = Float.NaN
    private var lastTouchX = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val content = RectF()
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!isScaleXEnabled) return false
            zoom(detector.scaleFactor, 1f, detector.focusX, detector.focusY)
            return true
        }
    })

    init {
        setWillNotDraw(false)
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /**
     * The flag is stored but never read. In MPAndroidChart it makes a pinch scale both axes
     * together.
     */
    fun setPinchZoom(enabled: Boolean) {
        pinchZoom = enabled
    }

    /** Multiplies the x scale by [scaleX], keeping the value under the pixel [x] in place. */
    fun zoom(scaleX: Float, scaleY: Float, x: Float, y: Float) {
        val (minX, maxX) = xRange()
        val before = span(minX, maxX)
        val left = leftX(minX, maxX)
        val fraction = if (content.width() > 0f) ((x - content.left) / content.width()).coerceIn(0f, 1f) else 0f
        val anchor = left + fraction * before
        xScale = max(1f, xScale * scaleX)
        viewLeftX = anchor - fraction * span(minX, maxX)
        invalidate()
    }

    /** Scrolls so that [xValue] is the left edge of the visible range (as far as the data allows). */
    fun moveViewToX(xValue: Float) {
        viewLeftX = xValue
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (DEFAULT_HEIGHT_DP * density).toInt()
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST -> min(wanted, MeasureSpec.getSize(heightMeasureSpec))
            else -> wanted
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                downX = event.x
                downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (isDragEnabled && event.pointerCount == 1 && content.width() > 0f) {
                // A drag starts once the finger moved past the touch slop more sideways than up or
                // down; until then the list around the chart may still take the gesture.
                if (!dragging && abs(event.x - downX) > touchSlop && abs(event.x - downX) > abs(event.y - downY)) {
                    dragging = true
                    lastTouchX = event.x
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    val (minX, maxX) = xRange()
                    viewLeftX = leftX(minX, maxX) - (event.x - lastTouchX) / content.width() * span(minX, maxX)
                    lastTouchX = event.x
                    invalidate()
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_POINTER_UP -> lastTouchX = event.getX(if (event.actionIndex == 0) 1 else 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty()
        if (sets.all { it.entries.isEmpty() }) return
        val (minX, maxX) = xRange()
        val (minY, maxY) = yRange()
        val axis = axisRight
        paint.textSize = axis.textSize * density
        val labelWidth = if (axis.isEnabled) {
            listOf(minY, maxY).maxOf { paint.measureText(axis.label(it)) } + LABEL_GAP_DP * density
        } else 0f
        paint.textSize = xAxis.textSize * density
        val xLabelHeight = if (xAxis.isEnabled) paint.fontSpacing + LABEL_GAP_DP * density else 0f
        val top = (if (xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.TOP) xLabelHeight else 0f) + EDGE_DP * density
        val bottom = height - (if (xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.BOTTOM) xLabelHeight else 0f) - EDGE_DP * density
        content.set(paddingLeft + EDGE_DP * density, paddingTop + top, width - paddingRight - labelWidth, bottom - paddingBottom)
        if (content.width() <= 0f || content.height() <= 0f) return
        val span = span(minX, maxX)
        val left = leftX(minX, maxX)
        viewLeftX = left
        fun px(x: Float) = content.left + (x - left) / span * content.width()
        fun py(y: Float) = content.bottom - (y - minY) / (maxY - minY) * content.height()

        if (axis.isEnabled) {
            val steps = Y_LABELS - 1
            for (i in 0..steps) {
                val value = minY + (maxY - minY) * i / steps
                val y = py(value)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = density
                paint.color = axis.gridColor
                paint.pathEffect = axis.gridDash?.let { dash -> DashPathEffect(FloatArray(dash.size) { dash[it] * density }, axis.gridDashPhase) }
                if (axis.drawGridLines) canvas.drawLine(content.left, y, content.right, y, paint)
                paint.pathEffect = null
                paint.style = Paint.Style.FILL
                paint.color = axis.textColor
                paint.textSize = axis.textSize * density
                canvas.drawText(axis.label(value), content.right + LABEL_GAP_DP * density, y + paint.textSize / 3f, paint)
            }
            if (axis.drawAxisLine) {
                paint.color = axis.axisLineColor
                canvas.drawLine(content.right, content.top, content.right, content.bottom, paint)
            }
            if (axis.drawZeroLine && minY <= 0f && maxY >= 0f) {
                paint.color = axis.zeroLineColor
                canvas.drawLine(content.left, py(0f), content.right, py(0f), paint)
            }
        }

        if (xAxis.isEnabled) {
            paint.textSize = xAxis.textSize * density
            paint.style = Paint.Style.FILL
            val widest = paint.measureText(xAxis.label(maxX)) + LABEL_GAP_DP * density
            val perLabel = max(xAxis.granularity, 1e-3f)
            var step = perLabel
            while (step / span * content.width() < widest) step += perLabel
            var x = ceil(left / step) * step
            val baseline = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) content.bottom + xLabelHeight else content.top - LABEL_GAP_DP * density
            while (x <= left + span + step * 1e-3f) {
                val text = xAxis.label(x)
                val w = paint.measureText(text)
                var tx = px(x) - w / 2f
                if (xAxis.avoidFirstLastClipping) tx = tx.coerceIn(content.left, content.right - w)
                if (xAxis.drawGridLines) {
                    paint.color = xAxis.gridColor
                    canvas.drawLine(px(x), content.top, px(x), content.bottom, paint)
                }
                paint.color = xAxis.textColor
                canvas.drawText(text, tx, baseline, paint)
                x += step
            }
            if (xAxis.drawAxisLine) {
                paint.color = xAxis.axisLineColor
                val y = if (xAxis.position == XAxis.XAxisPosition.BOTTOM) content.bottom else content.top
                canvas.drawLine(content.left, y, content.right, y, paint)
            }
        }

        canvas.save()
        canvas.clipRect(content.left - EDGE_DP * density, content.top - EDGE_DP * density, content.right + EDGE_DP * density, content.bottom)
        for (set in sets) {
            if (set.entries.isEmpty()) continue
            path.reset()
            set.entries.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = set.lineWidth * density
            paint.color = set.color
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            paint.textSize = set.valueTextSize * density
            val radius = set.circleRadius * density
            for (e in set.entries) {
                val cx = px(e.x)
                val cy = py(e.y)
                paint.color = set.circleColor
                canvas.drawCircle(cx, cy, radius, paint)
                if (set.drawCircleHole) {
                    paint.color = 0xFFFFFFFF.toInt()
                    canvas.drawCircle(cx, cy, radius / 2f, paint)
                }
                if (set.drawValues) {
                    val text = set.valueFormatter?.getFormattedValue(e.y) ?: e.y.toString()
                    paint.color = set.valueTextColor
                    canvas.drawText(text, cx - paint.measureText(text) / 2f, cy - radius - LABEL_GAP_DP * density, paint)
                }
            }
        }
        canvas.restore()
    }

    private fun xRange(): Pair<Float, Float> {
        val entries = data?.dataSets.orEmpty().flatMap { it.entries }
        if (entries.isEmpty()) return 0f to 1f
        val minX = entries.minOf { it.x }
        val maxX = entries.maxOf { it.x }
        return minX to if (maxX > minX) maxX else minX + 1f
    }

    private fun yRange(): Pair<Float, Float> {
        val entries = data?.dataSets.orEmpty().flatMap { it.entries }
        val dataMin = entries.minOfOrNull { it.y } ?: 0f
        val dataMax = entries.maxOfOrNull { it.y } ?: 1f
        val range = if (dataMax > dataMin) dataMax - dataMin else 1f
        val minY = if (axisRight.axisMinimum.isNaN()) dataMin - range * axisRight.spaceBottom / 100f else axisRight.axisMinimum
        val maxY = if (axisRight.axisMaximum.isNaN()) dataMax + range * axisRight.spaceTop / 100f else axisRight.axisMaximum
        return minY to if (maxY > minY) maxY else minY + 1f
    }

    private fun span(minX: Float, maxX: Float) = (maxX - minX) / xScale

    private fun leftX(minX: Float, maxX: Float): Float {
        val wanted = if (viewLeftX.isNaN()) minX else viewLeftX
        return wanted.coerceIn(minX, maxX - span(minX, maxX))
    }

    private companion object {
        const val DEFAULT_HEIGHT_DP = 200f
        const val LABEL_GAP_DP = 4f
        const val EDGE_DP = 8f
        const val Y_LABELS = 5
    }
}
