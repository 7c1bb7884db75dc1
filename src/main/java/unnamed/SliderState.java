package unnamed;

/**
 * Compose-backed slider state; reads of the delegates below register snapshot observation.
 */
public final class SliderState {
    public final DerivedValue currentOffset$delegate;
    public final FlagState isChecked;
    public final ValueState layout$delegate;
    public final FloatState pressOffset$delegate;
    public final ScopeHandle scope;
    public final FloatState size$delegate;
    public final JobRegistry thumbDragInteraction;
    public final FloatState thumbPressedOffset$delegate;
    public final FloatState thumbWidth$delegate;

    public SliderState(ScopeHandle scope, LayoutState layout, float f, float f2) {
        this.scope = scope;
        this.layout$delegate = layout;
        // Derived from other state through SliderLambda, so it recomputes when its inputs change.
        this.currentOffset$delegate = Flow2.derived(new SliderLambda(this, 1));
        this.isChecked = Flow2.mutable(Boolean.FALSE, CompositionStrategy.POLICY);
        this.pressOffset$delegate = MapViews.floatState(0.0f);
        this.thumbPressedOffset$delegate = MapViews.floatState(0.0f);
        // The constructor takes size first and thumb width second.
        this.thumbWidth$delegate = MapViews.floatState(f2);
        this.size$delegate = MapViews.floatState(f);
        this.thumbDragInteraction = new JobRegistry();
    }

    public final float getCurrentOffset() {
        return ((Number) this.currentOffset$delegate.getValue()).floatValue();
    }

    public final float getThumbWidth() {
        return this.thumbWidth$delegate.getFloatValue();
    }

    public final boolean isChecked() {
        return (Boolean) this.isChecked.getValue();
    }
}
