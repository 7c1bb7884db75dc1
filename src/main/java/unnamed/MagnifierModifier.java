/*
 * Compose node that drives a platform magnifier window. accept stores the layout's position in
 * root as sourceCenter; attaching and read changes re-register read observation, and each draw
 * launches MagnifierUpdateJob on the node's coroutine scope. updateCenter subtracts the calculated
 * center from that position, hides the window when either is unspecified, and otherwise moves it
 * and reports size changes. recreateMagnifier needs both sourceView and density; updateCenter and
 * notifySizeChanged need an open window and density, and return early otherwise.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

public final class MagnifierModifier extends BaseNode implements DrawNode, ValueCallback2, LifecycleListener, SemanticsProvider, ReadObserver {
    public float cornerRadius;
    public Density density;
    public float elevation;
    public MagnifierWindow magnifierHandle;
    public Function1 onSizeChanged;
    public MagnifierFactory platformMagnifier;
    public Function1 sourceCenterCalculator;
    /**
     * Layout position in root, held in a mutable value created with the structural policy and
     * starting at UNSPECIFIED.
     */
    public final MutableValue sourceCenter;
    public View sourceView;
    /**
     * Packed size handed to the factory when the window is created.
     */
    public long size;
    /**
     * Last result of updateCenter: source position minus calculated center, or UNSPECIFIED.
     */
    public long currentCenter;
    public Function1 centerCalculator;
    public float zoom;
    public boolean clipToBounds;
    public boolean useDarkTheme;
    /**
     * Size last reported to onSizeChanged, used to skip repeat reports; null until the first
     * report.
     */
    public PackedSize lastSize;

    public MagnifierModifier(Function1 function1, Function1 function12, Function1 function13, float f, boolean z, long j, float f2, float f3, boolean z2, MagnifierFactory rs1) {
        this.centerCalculator = function1;
        this.sourceCenterCalculator = function12;
        this.onSizeChanged = function13;
        this.zoom = f;
        this.clipToBounds = z;
        this.size = j;
        this.cornerRadius = f2;
        this.elevation = f3;
        this.useDarkTheme = z2;
        this.platformMagnifier = rs1;
        // Both the source position and the current center start unspecified, so updateCenter hides
        // the window until accept has recorded a position.
        long unspecified = CallbackArgs.UNSPECIFIED;
        MutableValue centerState = Flow2.mutableOf(new CallbackArgs(unspecified), CompositionStrategy.structuralPolicy);
        this.sourceCenter = centerState;
        this.currentCenter = unspecified;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        // Publishes the magnifier position in semantics through a callback built with selector 0.
        receiver.set(MagnifierSemantics.positionInRoot, new MagnifierCallback(this, 0));
    }

    @Override
    public final void accept(PlacedLayout coordinates) {
        // The calculated center is later subtracted from this root position.
        long position = BitUtils.positionInRoot(coordinates);
        CallbackArgs callbackArgs = new CallbackArgs(position);
        this.sourceCenter.setValue(callbackArgs);
    }

    @Override
    public final void onAttach() {
        // Attaching starts read observation through the same path as a later read change.
        onReadsChanged();
    }

    @Override
    public final void onDetach() {
        // Dismisses any open window and drops the handle, so a later recreate starts from nothing.
        MagnifierWindow handler = this.magnifierHandle;
        if (handler != null) {
            ((MagnifierWindowImpl) handler).dismiss();
        }
        this.magnifierHandle = null;
    }

    @Override
    public final void onReadsChanged() {
        Coroutines.observeReads(this, new MagnifierCallback(this, 1));
    }

    @Override
    public final void onEvent(DelegatingDrawScope scope) {
        // Content is drawn first, then one update job is launched per draw.
        scope.drawNodes();
        CoroutineUtils.launch(getCoroutineScope(), null, null, new MagnifierUpdateJob(this, null), 3);
    }

    public final void recreateMagnifier() {
        // Any current window is dismissed before a replacement is made.
        MagnifierWindow handler = this.magnifierHandle;
        if (handler != null) {
            ((MagnifierWindowImpl) handler).dismiss();
        }
        View view = this.sourceView;
        // Without a source view or a density, no new window is created.
        if (view == null) {
            return;
        }
        Density bVar = this.density;
        if (bVar == null) {
            return;
        }
        // Passes every current setting to the factory, then reports the size if it differs from
        // the last report.
        this.magnifierHandle = this.platformMagnifier.create(view, this.clipToBounds, this.size, this.cornerRadius, this.elevation, this.useDarkTheme, bVar, this.zoom);
        notifySizeChanged();
    }

    public final void updateCenter() {
        MagnifierWindow handler = this.magnifierHandle;
        if (handler == null) {
            return;
        }
        Density bVar = this.density;
        if (bVar == null) {
            return;
        }
        // The center calculator maps the density to a packed offset.
        long j = ((CallbackArgs) this.centerCalculator.invoke(bVar)).value;
        MutableValue centerState = this.sourceCenter;
        // Both the recorded source position and the calculated center must be specified; otherwise
        // currentCenter becomes UNSPECIFIED.
        long jG = (BorderUtil.isSpecified(((CallbackArgs) centerState.getValue()).value) && BorderUtil.isSpecified(j)) ? CallbackArgs.subtract(((CallbackArgs) centerState.getValue()).value, j) : CallbackArgs.UNSPECIFIED;
        this.currentCenter = jG;
        // An unspecified center hides the window instead of moving it.
        if (!BorderUtil.isSpecified(jG)) {
            ((MagnifierWindowImpl) handler).dismiss();
        } else {
            // The optional source-center calculator gives a second offset from the same source
            // position; when it is absent or its result is unspecified, UNSPECIFIED is passed
            // instead.
            Function1 calculator = this.sourceCenterCalculator;
            long jG2;
            if (calculator != null) {
                long value = ((CallbackArgs) calculator.invoke(bVar)).value;
                CallbackArgs callbackArgs = new CallbackArgs(value);
                if (!BorderUtil.isSpecified(value)) {
                    callbackArgs = null;
                }
                if (callbackArgs != null) {
                    jG2 = CallbackArgs.subtract(((CallbackArgs) centerState.getValue()).value, callbackArgs.value);
                } else {
                    jG2 = CallbackArgs.UNSPECIFIED;
                }
            } else {
                jG2 = CallbackArgs.UNSPECIFIED;
            }
            // Moves the window with both offsets and the zoom, then checks for a size change.
            handler.update(this.currentCenter, jG2, this.zoom);
            notifySizeChanged();
        }
    }

    public final void notifySizeChanged() {
        MagnifierWindow handler = this.magnifierHandle;
        if (handler == null) {
            return;
        }
        Density bVar = this.density;
        if (bVar == null) {
            return;
        }
        MagnifierWindowImpl magnifier = (MagnifierWindowImpl) handler;
        long jC = magnifier.getSize();
        PackedSize sp0 = this.lastSize;
        // Skips the report when the window size equals the last reported size; because lastSize
        // starts null, the first call that has a window and a density never skips.
        if ((sp0 instanceof PackedSize) && jC == sp0.packed) {
            return;
        }
        Function1 function1 = this.onSizeChanged;
        if (function1 != null) {
            // The pixel size is converted to a dp size with the current density before the
            // callback runs.
            long jS = bVar.toDpSize(SizeConversions.toSize(magnifier.getSize()));
            function1.invoke(new PackedDpSize(jS));
        }
        long jC2 = magnifier.getSize();
        // The size is recorded even when no callback is set.
        this.lastSize = new PackedSize(jC2);
    }
}
