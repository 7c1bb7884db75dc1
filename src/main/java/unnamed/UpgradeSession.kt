/*
 * Serializable upgrade state with a fixed context and reviews, plus mutable mode, lists and
 * pending state. upgradeKey reads mode at call time, so the key follows every reassignment.
 */
package unnamed

import java.io.Serializable

class UpgradeSession(
    val context: ProductContext,
    val userReviews: List<Any>
) : Serializable {

    val caller: DisabledChecker = DisabledChecker()

    /**
     * Upgrade key built from the current mode.
     */
    fun upgradeKey(): String {
        return "Upgrade_$mode"
    }

    var mode: UpgradeMode = UpgradeMode.Default

    var productsInProgress: List<Any> = emptyList()

    var extraListings: List<Any> = emptyList()

    var pendingState: AtomicList? = null
}
