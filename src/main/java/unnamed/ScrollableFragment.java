/*
 * Assembles a scrollable node from delegated parts: a ScrollDriver that applies scroll deltas,
 * plus viewport, container, nested-scroll, focus and drag nodes. Several of these parts receive
 * the same orientation, enabled flag and DelayProvider. Key-down presses for scroll back and
 * forward become a one-viewport scroll run through the driver. On attach and on reset, the default
 * fling decay is rebuilt from the current Density composition local.
 */
package unnamed;

import android.view.KeyEvent;
import androidx.compose.ui.unit.Density;

public final class ScrollableFragment extends DelegatingNode implements ObserverNode, LocalConsumerNode, FocusPropertiesNode, KeyInputNode {
    public final DelayProvider mutator;
    /**
     * Used when no nestedScroll is supplied. Its decay is later replaced in place, and the driver
     * sees the change because it holds this same object.
     */
    public final FlingHandler defaultOverscroll;
    public final ScrollDriver scrollingLogic;
    public final ViewportNode scrollState;
    public final DragGestureNode bringIntoViewNode;
    public final ScrollConnection nodeBinder;
    public final ScrollContainerNode overscroll;
    public ScrollOrientation orientation;
    public ScrollStateSource state;
    public ScrollEffect flingBehavior;
    public boolean enabled;
    public boolean reverse;
    public BringIntoViewConfig bringIntoViewSpec;
    public FlingHandler nestedScroll;

    public ScrollableFragment(
            ScrollStateSource scrollState,
            ScrollOrientation orientation,
            ScrollEffect flingBehavior,
            boolean enabled,
            boolean reverse,
            FlingHandler nestedScroll,
            BringIntoViewConfig bringIntoViewSpec,
            LayoutDensity density) {

        this.state = scrollState;
        this.orientation = orientation;
        this.flingBehavior = flingBehavior;
        this.enabled = enabled;
        this.reverse = reverse;
        this.nestedScroll = nestedScroll;
        this.bringIntoViewSpec = bringIntoViewSpec;

        this.mutator = new DelayProvider();

        // A fixed density seeds the decay here; startObserving and resetScrollState later replace
        // it with one built from the Density composition local.
        FixedDensity interaction = androidx.compose.foundation.gestures.a.e;
        ActionHitBuilder decaySpec = new ActionHitBuilder(interaction);
        DecaySpec decay = new DecaySpec(decaySpec);
        this.defaultOverscroll = new FlingHandler(decay);

        // A supplied nestedScroll takes precedence over defaultOverscroll. The driver receives the
        // field values current at construction, so reassigning those fields afterwards does not
        // reach it.
        this.scrollingLogic = new ScrollDriver(
                this.state,
                this.orientation,
                this.flingBehavior,
                this.reverse,
                this.nestedScroll != null ? this.nestedScroll : defaultOverscroll,
                this.mutator
        );

        this.nodeBinder = new ScrollConnection(this.scrollingLogic, this.enabled);

        ViewportNode scrollNode = new ViewportNode(
                this.orientation,
                this.state,
                this.reverse,
                density
        );
        // Each delegate call attaches a child node, in this order: viewport, container, nested
        // scroll, focus target, viewport observer, focus events, then drag handling.
        delegate(scrollNode);
        this.scrollState = scrollNode;

        ScrollContainerNode overscrollNode = new ScrollContainerNode(this.enabled);
        delegate(overscrollNode);
        this.overscroll = overscrollNode;

        NestedScrollKey nestedScrollKey = NestedScrollNodes.DEFAULT;
        delegate(new NestedScrollNode(nodeBinder, mutator));
        delegate(new FocusTargetNode());
        delegate(new ViewportObserverNode(this.scrollState));

        IndexedCallback focusCallback = new IndexedCallback(11, this);
        delegate(new FocusEventNode(focusCallback));

        DragGestureNode bringIntoViewNode = new DragGestureNode(
                scrollingLogic,
                orientation,
                enabled,
                mutator,
                bringIntoViewSpec
        );
        delegate(bringIntoViewNode);
        this.bringIntoViewNode = bringIntoViewNode;
    }

    @Override
    public final void startObserving() {
        // Reading the composition local requires an attached node. The default decay is then
        // rebuilt, and reads are observed with SwitchAction(25, this).
        Density cb = (Density) AppUtils.readCompositionLocal(this, CompositionLocals.CALLBACKS);
        ActionHitBuilder decaySpec = new ActionHitBuilder(cb);
        DecaySpec decay = new DecaySpec(decaySpec);
        defaultOverscroll.decay = decay;

        Coroutines.observeReads(
                this,
                new SwitchAction(25, this)
        );
    }

    @Override
    public final void resetScrollState() {
        Density cb = (Density) AppUtils.readCompositionLocal(this, CompositionLocals.CALLBACKS);
        ActionHitBuilder decaySpec = new ActionHitBuilder(cb);
        DecaySpec decay = new DecaySpec(decaySpec);
        defaultOverscroll.decay = decay;
    }

    @Override
    public final void applyFocusProperties(FocusProperties focusProperties) {
        // This node itself never takes focus.
        focusProperties.setCanFocus(false);
    }

    @Override
    public final boolean dispatchKeyDown(KeyEvent keyEvent) {
        // Handles only enabled, non-Ctrl key events of type 2 whose key matches scroll back or
        // scroll forward.
        if (enabled && (KeyCodes.matches(KeyEvents.keyOf(keyEvent), KeyCodes.SCROLL_BACK)
                || KeyCodes.matches(Lists.keyFromCode(keyEvent.getKeyCode()), KeyCodes.SCROLL_FORWARD))
                && AgeRanges.sameType(KeyEvents.typeOf(keyEvent), 2)
                && !keyEvent.isCtrlPressed()) {

            long delta;
            if (orientation == ScrollOrientation.Vertical) {
                // viewportSize packs two ints: vertical scrolling uses the low 32 bits and
                // horizontal scrolling the high 32. For a packed size with high 1080 and low 1920,
                // a vertical forward press gives offset (0, 1920) and a back press gives (0,
                // -1920).
                int viewport = (int) (scrollState.viewportSize & 0xFFFFFFFFL);
                float value = KeyCodes.matches(Lists.keyFromCode(keyEvent.getKeyCode()), KeyCodes.SCROLL_FORWARD)
                        ? viewport
                        : -(float) viewport;
                delta = BorderUtil.offsetOf(0f, value);
            } else {
                int viewport = (int) (scrollState.viewportSize >> 32);
                float value = KeyCodes.matches(Lists.keyFromCode(keyEvent.getKeyCode()), KeyCodes.SCROLL_FORWARD)
                        ? viewport
                        : -(float) viewport;
                delta = BorderUtil.offsetOf(value, 0f);
            }

            // The scroll runs asynchronously in the node's coroutine scope. true is returned at
            // once, so the event counts as consumed.
            CoroutineUtils.launch(
                    getCoroutineScope(),
                    null,
                    null,
                    new UserInputCoroutine(scrollingLogic, delta, null),
                    3
            );
            return true;
        }
        return false;
    }

    @Override
    public final boolean dispatchKeyUp(KeyEvent keyEvent) {
        // Key-up events are never consumed.
        return false;
    }
}
