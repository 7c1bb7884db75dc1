/*
 * Coroutine context element that carries a scale and is keyed by CompositionStrategy's shared
 * scaleKey.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ElementWithScale extends CoroutineContext.Element {
    public static final int DEFAULT_LEVEL = 0;

    float getScale();

    @Override
    default CoroutineContext.Key getKey() {
        return CompositionStrategy.scaleKey;
    }
}
