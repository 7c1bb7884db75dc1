package unnamed;

public final class LazyIndexRange
implements State {
    public final MutableStateFlow range;
    public int index;

    /**
     * For example, index 75 gives slotStart 60 and bounds 0 to 190, and index 250 gives 140 to
     * 370. Assigning index later does not recompute range.
     */
    public LazyIndexRange(int index) {
        // the index is rounded down to a multiple of 30 and widened by 100 on both sides
        int slotStart = index / 30 * 30;
        this.range = MatrixDot.stateOf(kotlin.ranges.b.j(Math.max(slotStart - 100, 0), slotStart + 130), ThemeSetting.DEFAULT_POLICY);
        this.index = index;
    }

    @Override
    public final Object getValue() {
        return this.range.getValue();
    }
}
