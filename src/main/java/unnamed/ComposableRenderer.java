/*
 * Captures every argument of one ComposableRenderers.render call so the call can be replayed later
 * as a two-argument function. Each call to invoke supplies a new composer and re-renders with the
 * captured state, content slots, colors, shape, flags and transform. The changed and
 * defaultChanged bitmasks are normalized before each replay, so the stored values are never passed
 * through unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer extends LambdaBase implements Function2 {
    public final TriFunction colors;
    public final UiModifier state;
    public final Function2 content;
    public final float ratio;
    public final ShapeSpec shape;
    public final boolean enabled;
    public final Function2 actionContent;
    public final Function2 extraContent;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final Function2 topContent;
    public final Function2 bottomContent;
    public final Function2 sideContent;
    public final Function1 transform;
    /**
     * Changed-flag bitmask taken from the caller at construction. It is OR-ed with 1 and
     * normalized on each invoke.
     */
    public final int changed;
    /**
     * Defaults bitmask, normalized on each invoke but not OR-ed with 1.
     */
    public final int defaultChanged;

    public ComposableRenderer(UiModifier state, Function2 content, TriFunction colors, Function2 headerContent, Function2 footerContent, Function2 topContent, Function2 bottomContent, Function2 sideContent, boolean enabled, float ratio, Function1 transform, Function2 actionContent, Function2 extraContent, ShapeSpec shape, int changed, int defaultChanged) {
        super(2);
        this.state = state;
        this.content = content;
        this.colors = colors;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.sideContent = sideContent;
        this.enabled = enabled;
        this.ratio = ratio;
        this.transform = transform;
        this.actionContent = actionContent;
        this.extraContent = extraContent;
        this.shape = shape;
        this.changed = changed;
        this.defaultChanged = defaultChanged;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Only the composer argument is used; the second argument's value is read and discarded,
        // and the stored flags are used instead.
        ComposerHandle composerHandle = (ComposerHandle) composer;
        ((Number) changedFlags).intValue();
        // Sets the lowest bit of the stored flags before normalizing. For example, stored 0b100
        // becomes 0b101 first.
        int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
        int updatedDefault = ComposeUtils.updateChangedFlags(this.defaultChanged);
        ShapeSpec currentShape = shape;
        // The argument order here must match the render signature, because several parameters
        // share the Function2 type and a swap would still compile.
        ComposableRenderers.render(state, content, colors, headerContent, footerContent, topContent, bottomContent, sideContent, enabled, ratio, transform, actionContent, extraContent, currentShape, composerHandle, updatedChanged, updatedDefault);
        return Unit.INSTANCE;
    }
}
