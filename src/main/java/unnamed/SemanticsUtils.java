/*
 * Appends an AppendedSemanticsElement built from properties and the mergeDescendants flag to a
 * modifier chain; idCounter is an AtomicInteger starting at 0 that this class never reads.
 */
package unnamed;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class SemanticsUtils {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier appendSemantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return modifier.then(new AppendedSemanticsElement(properties, mergeDescendants));
    }
}
