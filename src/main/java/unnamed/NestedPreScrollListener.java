/*
 * Declares a nested pre-scroll callback whose default value is zero.
 */
package unnamed;

public interface NestedPreScrollListener {
    default float getDefaultValue() {
        return 0;
    }

    void onNestedPreScroll(androidx.compose.ui.unit.Density callbacks, int size, int[] sizes, int[] outPositions);
}
