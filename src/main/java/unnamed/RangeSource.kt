package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// The card account-range lookup pieces of PriceCalculator's kind 11 (stand-ins for Stripe's
// internal card account range sources and store).

/** Whether a source is loading. */
typealias LoadingFlow = Flow<Boolean>

/** The card number typed so far; [prefix] is its leading digits once there are enough of them. */
class CardInput(val prefix: String?)

/** The account range a card number falls in. */
class RangeResult(val prefix: String, val brand: String?)

/** A place card account ranges are looked up. */
interface RangeSource {
    fun loading(): LoadingFlow

    suspend fun lookup(input: CardInput): RangeResult?
}

/** The source of the ranges the app carries itself; [flow] is its loading state. */
interface StaticRangeSource : RangeSource {
    val flow: LoadingFlow
}

/** The saved ranges, kept in shared preferences under one key per prefix. */
interface RangeStore {
    val preferences: Lazy<SharedPreferences>

    companion object {
        @JvmStatic
        fun keyFor(prefix: String): String = "key_account_ranges:$prefix"
    }
}

/** Loading while any of [flows] is loading. [kind] is the caller's number. */
class CombinedFlow(val kind: Int, val flows: Array<LoadingFlow>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(flows.toList()) { states -> states.any { it } }.collect(collector)
    }
}
