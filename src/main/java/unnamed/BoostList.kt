/*
 * Groups the upgrade entries and the boost entries as one Placeholder.
 */
package unnamed

internal class BoostList(val upgrades: List<BoostData>, val boosts: ArrayList<BoostData>) : Placeholder
