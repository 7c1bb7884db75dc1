package unnamed;

import kotlin.jvm.functions.Function2;

/** The save half of PlaybackController's saver: a controller is saved as its next id. */
public final class StateSaveFunction implements Function2<Object, Object, Object> {
    public static final StateSaveFunction SAVE = new StateSaveFunction();

    @Override
    public Object invoke(Object saverScope, Object controller) {
        return ((PlaybackController) controller).nextId.get();
    }
}
