/*
 * Supplies a Compose ProvidedValue on demand through its single provide method.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;

public interface ValueProvider {
    ProvidedValue provide();
}
