/*
 * Abstract node operation that holds an int index and an object index; subclasses supply emit, and
 * the helpers produce readable labels.
 */
package unnamed;

public abstract class ComposeNodeBase {
    public final int intIndex;
    public final int objectIndex;

    public ComposeNodeBase(int i, int i2, int i3) {
        // Bit 0 of i3 forces intIndex to 0 and bit 1 forces objectIndex to 0; for example (5, 7,
        // 2) gives 5 and 0.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }

    public abstract void emit(ComposeNode composeNode, ComposeNodeParams composeNodeParams, ComposeLayout composeLayout, PriceCalculator priceCalculator);

    public String intParameterName(int i) {
        return "IntParameter(" + i + ')';
    }

    public String objectParameterName(int i) {
        return "ObjectParameter(" + i + ')';
    }

    @Override
    public final String toString() {
        String simpleName = Reflection.getKotlinClass(getClass()).getSimpleName();
        // Anonymous subclasses have no simple name, so they print as an empty string.
        return simpleName == null ? "" : simpleName;
    }

    public ComposeNodeBase(int i, int i2) {
        this.intIndex = i;
        this.objectIndex = i2;
    }
}
