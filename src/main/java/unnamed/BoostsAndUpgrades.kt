/*
 * Pairs an item list of upgrades with a list of boosts.
 */
package unnamed

class BoostsAndUpgrades(
    val upgrades: ItemList,
    val boosts: ArrayList<*>
) : Placeholder
