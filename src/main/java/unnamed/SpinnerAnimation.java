/*
 * Node holding a start angle, a repeat spec and an animation spec. It delegates to a state holder
 * built from new live data and a dispatcher that refers back to this node.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class SpinnerAnimation extends ControllerBase
{
    public SpinnerCache cache;
    public final StateHolder stateHolder;
    public float angle;
    public SpinnerSpec spec;
    public AnimationSpec animation;

    public SpinnerAnimation(final float value, final SpinnerSpec infiniteRepeatableSpec, final AnimationSpec animationSpec) {
        this.angle = value;
        this.spec = infiniteRepeatableSpec;
        this.animation = animationSpec;
        final CallbackDispatcher2 dispatcher = new CallbackDispatcher2(9, this);
        // Delegation happens in the constructor, so the holder is attached before any caller sees
        // this node.
        delegate(this.stateHolder = new StateHolder(new MutableLiveData(), dispatcher));
    }
}
