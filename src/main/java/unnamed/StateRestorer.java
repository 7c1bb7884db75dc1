/*
 * Callback contract for restoring state from an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateRestorer {
    public void restoreState(Bundle bundle);
}
