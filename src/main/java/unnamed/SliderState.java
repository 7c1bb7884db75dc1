/*
 * Holds a slider's Compose snapshot state: track size, thumb width, press offsets, a checked flag
 * and a mutex for drag work, plus a current offset derived by SliderLambda. Reads of these states
 * during composition are tracked, so later writes cause the matching updates. The constructor
 * takes the size first and the thumb width second, and the accessors unwrap the derived and boxed
 * values.
 */
package unnamed;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

public final class SliderState {
    public final State currentOffset$delegate;
    public final MutableState isChecked;
    public final State layout$delegate;
    public final MutableFloatState pressOffset$delegate;
    public final CoroutineScope scope;
    public final MutableFloatState size$delegate;
    public final MutatorMutex thumbDragInteraction;
    public final MutableFloatState thumbPressedOffset$delegate;
    public final MutableFloatState thumbWidth$delegate;

    public SliderState(CoroutineScope scope, State layout, float f, float f2) {
        this.scope = scope;
        this.layout$delegate = layout;
        // derivedStateOf runs the SliderLambda when the value is read, not here, so the lambda may
        // use fields assigned later in this constructor. The result stays cached until a state it
        // read changes.
        this.currentOffset$delegate = SnapshotStateKt.derivedStateOf(new SliderLambda(this, 1));
        // Structural equality means writing an equal Boolean does not count as a change and
        // triggers no recomposition.
        this.isChecked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.pressOffset$delegate = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.thumbPressedOffset$delegate = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.thumbWidth$delegate = PrimitiveSnapshotStateKt.mutableFloatStateOf(f2);
        this.size$delegate = PrimitiveSnapshotStateKt.mutableFloatStateOf(f);
        // Starting a new mutation through the mutex cancels one already running at the same or
        // lower priority, so drags do not overlap.
        this.thumbDragInteraction = new MutatorMutex();
    }

    public final float getCurrentOffset() {
        // The derived value is boxed, so it is read as a Number and unboxed to a float.
        return ((Number) this.currentOffset$delegate.getValue()).floatValue();
    }

    public final float getThumbWidth() {
        return this.thumbWidth$delegate.getFloatValue();
    }

    public final boolean isChecked() {
        return (Boolean) this.isChecked.getValue();
    }
}
