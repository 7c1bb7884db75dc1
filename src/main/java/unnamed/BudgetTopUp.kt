/*
 * A list item that carries the budget input layouts. Its equality and hash depend only on those
 * layouts, because the item id is fixed for every instance.
 */
package unnamed

class BudgetTopUp(
    val inputLayouts: InputLayouts,
) : ListItem(ItemId.BUDGET_TOP_UP), InputLayoutsHolder {

    override fun layouts(): InputLayouts {
        return inputLayouts
    }

    /** The daily budget and top-up inputs, under the name the top-up screen reads them by. */
    val budget: BudgetData get() = inputLayouts

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BudgetTopUp) {
            return false
        }
        return inputLayouts == other.inputLayouts
    }

    override fun hashCode(): Int {
        // The constant id is mixed in so the hash stays distinct from a bare inputLayouts hash.
        return ItemId.BUDGET_TOP_UP.hashCode() * 31 + inputLayouts.hashCode()
    }

    override fun toString(): String {
        return "BudgetTopUp(itemId=${ItemId.BUDGET_TOP_UP}, inputLayouts=$inputLayouts)"
    }
}
