/*
 * Line chart view whose constructor builds and wires the objects the base class tx uses to draw
 * and handle touch. These are one fs2 viewport passed to each renderer and transformer, and a
 * description and legend with the legend's renderer. There is also an x axis, two yx2 axes each
 * with its own sT1 transformer and zx2 renderer, a highlighter and a gesture handler that shares
 * the viewport's Matrix. Background and border paints and a VX0 data renderer holding the hP
 * animator complete the set. getLineData returns the stored data cast to WX0. On detach from the
 * window, the data renderer's offscreen canvas and cached bitmap are released before the base
 * class handles the detach.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.Ab0;
import unnamed.So2;
import unnamed.U70;
import unnamed.VX0;
import unnamed.WX0;
import unnamed.XX0;
import unnamed.a11;
import unnamed.ax2;
import unnamed.b11;
import unnamed.bx2;
import unnamed.fs2;
import unnamed.hP;
import unnamed.jP;
import unnamed.lX0;
import unnamed.mX0;
import unnamed.nP;
import unnamed.nX0;
import unnamed.sT1;
import unnamed.tx;
import unnamed.ux;
import unnamed.xx;
import unnamed.yx2;
import unnamed.zx2;

public class LineChart extends tx implements XX0 {
    /**
     * Order matters here: the viewport, animator, axes and transformers are created before the
     * renderers and handlers that take them as arguments.
     */
    public LineChart(Context context, AttributeSet set) {
        super(context, set);
        d = false;
        // Starts with no data, so getLineData returns null right after construction.
        e = null;
        i = true;
        v = true;
        w = 0.9F;
        k0 = new nP(0);
        o0 = true;
        s0 = "No chart data available.";
        fs2 viewPort = new fs2();
        w0 = viewPort;
        y0 = 0.0F;
        z0 = 0.0F;
        A0 = 0.0F;
        B0 = 0.0F;
        C0 = false;
        E0 = 0.0F;
        F0 = new ArrayList<>();
        G0 = false;
        // Clears the will-not-draw flag so Android calls onDraw for this view.
        setWillNotDraw(false);
        // Created first because the data renderer built later receives this same hP instance.
        this.x0 = new hP();
        Context viewContext = getContext();
        DisplayMetrics metrics = So2.a;
        // fling velocity limits and display metrics, framework defaults when there is no context
        if (viewContext == null) {
            // Without a context the unscaled static ViewConfiguration values are used, and So2.a
            // keeps whatever metrics it already held.
            So2.b = ViewConfiguration.getMinimumFlingVelocity();
            So2.c = ViewConfiguration.getMaximumFlingVelocity();
        } else {
            ViewConfiguration configuration = ViewConfiguration.get(viewContext);
            So2.b = configuration.getScaledMinimumFlingVelocity();
            So2.c = configuration.getScaledMaximumFlingVelocity();
            // The So2 fields are static, so these assignments overwrite values shared across all
            // instances in the process.
            So2.a = viewContext.getResources().getDisplayMetrics();
        }
        // Runs only after the So2 statics have been assigned above.
        E0 = So2.c(500.0F);
        Ab0 description = new Ab0();
        description.f = "Description Label";
        description.g = Paint.Align.RIGHT;
        description.d = So2.c(8.0F);
        p0 = description;
        lX0 legend = new lX0();
        legend.f = new mX0[0];
        legend.g = 1;
        legend.h = 3;
        legend.i = 1;
        legend.j = 1;
        legend.k = 4;
        legend.l = 8.0F;
        legend.m = 3.0F;
        legend.n = 6.0F;
        legend.o = 5.0F;
        legend.p = 3.0F;
        legend.q = 0.95F;
        legend.r = 0.0F;
        legend.s = 0.0F;
        legend.t = new ArrayList<>(16);
        legend.u = new ArrayList<>(16);
        legend.v = new ArrayList<>(16);
        // Only these three legend sizes go through So2.c; the spacing floats set above are
        // assigned raw.
        legend.d = So2.c(10.0F);
        legend.b = So2.c(5.0F);
        legend.c = So2.c(3.0F);
        q0 = legend;
        // The legend renderer shares the viewport and receives the legend built above through its
        // w field.
        nX0 legendRenderer = new nX0(12, viewPort);
        legendRenderer.X = new ArrayList<>(16);
        legendRenderer.Y = new Paint.FontMetrics();
        legendRenderer.Z = new Path();
        legendRenderer.w = legend;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the label text is left-aligned at size So2.c(9).
        Paint labelPaint = new Paint(1);
        legendRenderer.i = labelPaint;
        labelPaint.setTextSize(So2.c(9.0F));
        labelPaint.setTextAlign(Paint.Align.LEFT);
        Paint formPaint = legendRenderer.v = new Paint(1);
        Paint.Style fillStyle = Paint.Style.FILL;
        formPaint.setStyle(fillStyle);
        t0 = legendRenderer;
        ax2 xAxis = new ax2();
        xAxis.B = 1;
        xAxis.C = false;
        xAxis.D = 1;
        xAxis.c = So2.c(4.0F);
        this.n0 = xAxis;
        l0 = new Paint(1);
        (this.m0 = new Paint(1)).setColor(Color.rgb(247, 189, 51));
        Paint infoPaint = this.m0;
        Paint.Align center = Paint.Align.CENTER;
        infoPaint.setTextAlign(center);
        this.m0.setTextSize(So2.c(12.0F));
        // Two yx2 instances built with 1 and 2: X0 is paired with b1 and Y0 with c1 in the zx2
        // renderers below, both on the shared viewport.
        X0 = new yx2(1);
        Y0 = new yx2(2);
        this.b1 = new sT1(viewPort);
        this.c1 = new sT1(viewPort);
        yx2 primaryAxis = X0;
        sT1 primaryTransform = this.b1;
        Z0 = new zx2(viewPort, primaryAxis, primaryTransform);
        yx2 secondaryAxis = Y0;
        sT1 secondaryTransform = this.c1;
        this.a1 = new zx2(viewPort, secondaryAxis, secondaryTransform);
        ax2 axis = this.n0;
        sT1 axisTransform = this.b1;
        // The x axis renderer reuses b1, the transformer paired with X0, not c1.
        bx2 axisRenderer = new bx2(viewPort, axisTransform, axis);
        Paint axisPaint = axisRenderer.X;
        axisRenderer.k0 = new Path();
        axisRenderer.l0 = new float[2];
        axisRenderer.m0 = new RectF();
        axisRenderer.n0 = new float[2];
        new RectF();
        new Path();
        axisRenderer.Z = axis;
        // -16777216 is opaque black (0xFF000000); the axis labels are centered at size So2.c(10).
        axisPaint.setColor(-16777216);
        axisPaint.setTextAlign(center);
        axisPaint.setTextSize(So2.c(10.0F));
        d1 = axisRenderer;
        jP highlighter = new jP();
        highlighter.b = new ArrayList<>();
        // The highlighter keeps a back-reference to this chart in its a field.
        highlighter.a = this;
        setHighlighter(highlighter);
        Matrix viewMatrix = viewPort.a;
        ux gestureHandler = new ux();
        gestureHandler.d = 0;
        gestureHandler.v = this;
        Context gestureContext = getContext();
        // Passing gestureHandler as the listener makes the GestureDetector deliver its gesture
        // callbacks to it.
        gestureHandler.i = new GestureDetector(gestureContext, gestureHandler);
        gestureHandler.w = new Matrix();
        gestureHandler.X = new Matrix();
        gestureHandler.Y = b11.b(0.0F, 0.0F);
        gestureHandler.Z = b11.b(0.0F, 0.0F);
        gestureHandler.k0 = 1.0F;
        gestureHandler.l0 = 1.0F;
        gestureHandler.m0 = 1.0F;
        gestureHandler.p0 = 0L;
        gestureHandler.q0 = b11.b(0.0F, 0.0F);
        gestureHandler.r0 = b11.b(0.0F, 0.0F);
        // Replaces the Matrix created above with the viewport's own, so the handler and viewport
        // share one Matrix instance.
        gestureHandler.w = viewMatrix;
        gestureHandler.s0 = So2.c(3.0F);
        gestureHandler.t0 = So2.c(3.5F);
        r0 = gestureHandler;
        (Q0 = new Paint()).setStyle(fillStyle);
        Q0.setColor(Color.rgb(240, 240, 240));
        Paint borderPaint = R0 = new Paint();
        Paint.Style strokeStyle = Paint.Style.STROKE;
        borderPaint.setStyle(strokeStyle);
        R0.setColor(-16777216);
        R0.setStrokeWidth(So2.c(1.0F));
        hP animator = this.x0;
        VX0 dataRenderer = new VX0(12, viewPort);
        // Shares the hP animator created at the top of the constructor.
        dataRenderer.i = animator;
        (dataRenderer.v = new Paint(1)).setStyle(fillStyle);
        new Paint(4);
        Paint valuePaint = new Paint(1);
        dataRenderer.X = valuePaint;
        valuePaint.setColor(Color.rgb(63, 63, 63));
        valuePaint.setTextAlign(center);
        valuePaint.setTextSize(So2.c(9.0F));
        Paint strokePaint = new Paint(1);
        dataRenderer.w = strokePaint;
        strokePaint.setStyle(strokeStyle);
        // Width 2.0F is set raw, unlike the sizes passed through So2.c.
        strokePaint.setStrokeWidth(2.0F);
        strokePaint.setColor(Color.rgb(255, 187, 115));
        dataRenderer.Y = new xx(0, dataRenderer);
        dataRenderer.Z = new Path();
        dataRenderer.o0 = Bitmap.Config.ARGB_8888;
        dataRenderer.p0 = new Path();
        new Path();
        dataRenderer.q0 = new float[4];
        new Path();
        dataRenderer.r0 = new HashMap<>();
        dataRenderer.s0 = new float[2];
        // Back-reference from the data renderer to this chart.
        dataRenderer.k0 = this;
        Paint fillPaint = new Paint(1);
        dataRenderer.l0 = fillPaint;
        fillPaint.setStyle(fillStyle);
        // -1 is opaque white (0xFFFFFFFF).
        fillPaint.setColor(-1);
        u0 = dataRenderer;
        H0 = 100;
        I0 = false;
        J0 = false;
        K0 = true;
        L0 = true;
        M0 = true;
        N0 = true;
        O0 = true;
        P0 = true;
        S0 = false;
        T0 = false;
        U0 = false;
        V0 = 15.0F;
        W0 = false;
        e1 = new RectF();
        f1 = new Matrix();
        new Matrix();
        // Each a11 comes from a11.v.b() and has e and i zeroed before being stored in g1 or h1.
        a11 firstPoint = (a11) a11.v.b();
        firstPoint.e = 0.0;
        firstPoint.i = 0.0;
        g1 = firstPoint;
        a11 secondPoint = (a11) a11.v.b();
        secondPoint.e = 0.0;
        secondPoint.i = 0.0;
        h1 = secondPoint;
        i1 = new float[2];
    }

    @Override
    public WX0 getLineData() {
        return (WX0) this.e;
    }

    @Override
    public final void onDetachedFromWindow() {
        U70 renderer = this.u0;
        // u0 is set to a VX0 in the constructor; the type test skips cleanup if it has since been
        // replaced by another U70.
        if (renderer != null && (renderer instanceof VX0)) {
            VX0 lineRenderer = (VX0) renderer;
            Canvas canvas = lineRenderer.n0;
            if (canvas != null) {
                // Detaches the bitmap from the canvas before the bitmap is recycled below, so the
                // canvas no longer refers to it.
                canvas.setBitmap(null);
                lineRenderer.n0 = null;
            }
            Reference<Bitmap> reference = lineRenderer.m0;
            if (reference != null) {
                // get returns null if the referent is already cleared, and in that case only the
                // reference is dropped.
                Bitmap bitmap = reference.get();
                if (bitmap != null) {
                    bitmap.recycle();
                }
                // m0 ends up null, so a second detach skips this block.
                lineRenderer.m0.clear();
                lineRenderer.m0 = null;
            }
        }
        // The base detach runs only after the renderer's resources are released.
        super.onDetachedFromWindow();
    }
}
