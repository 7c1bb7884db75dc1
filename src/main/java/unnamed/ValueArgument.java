/*
 * Compose node descriptor with one argument, named value: collect takes the node's first child as
 * a NodeValue and appends it to the calculator's item list.
 */
package unnamed;

import java.util.ArrayList;

public final class ValueArgument
extends ComposeNodeBase {
    public static final ValueArgument DEFAULT_INSTANCE = new ValueArgument(0, 1, 1);

    @Override
    public final void collect(ComposeNode composeNode, ComposeNodeParams composeNodeParams, ComposeLayout composeLayout, PriceCalculator priceCalculator) {
        NodeValue value = (NodeValue)composeNode.childAt(0);
        ((ArrayList)priceCalculator.items).add(value);
    }

    @Override
    public final String getName(int index) {
        // Indices for which hasFlag(index, 0) holds are named value; all others defer to the
        // superclass.
        boolean matches = JsonUtils.hasFlag(index, 0);
        if (!matches) return super.getName(index);
        return "value";
    }

    public ValueArgument(int first, int second, int third) {
        super(first, second, third);
    }
}
