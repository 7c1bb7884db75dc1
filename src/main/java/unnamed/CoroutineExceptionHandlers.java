/*
 * Loads all CoroutineExceptionHandler providers registered through ServiceLoader, using that
 * class's own class loader. This happens once, at class initialisation, and the handlers are kept
 * in a static collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptionHandlers {

    public static final Collection exceptionHandlers;

    static {
        Iterator iterator = ServiceLoader.load(
            CoroutineExceptionHandler.class,
            CoroutineExceptionHandler.class.getClassLoader()
        ).iterator();
        exceptionHandlers = (Collection) SequenceUtils.toCollection(SequenceBuilders.asSequenceOf(iterator));
    }
}
