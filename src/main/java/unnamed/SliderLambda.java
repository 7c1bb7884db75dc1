package unnamed;

import kotlin.jvm.functions.Function0;

/** Values derived from a SliderState (a pull-to-refresh state); kind 1 is the pull distance as shown, half the distance pulled. */
public final class SliderLambda implements Function0<Object> {
    public final SliderState state;
    public final int kind;

    public SliderLambda(SliderState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.thumbPressedOffset$delegate.getFloatValue() * 0.5f;
    }
}
