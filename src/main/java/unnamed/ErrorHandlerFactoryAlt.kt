/*
 * One function object whose kind, fixed at construction, picks which of many unrelated
 * one-argument lambdas invoke runs. Most kinds cast the argument to Throwable without using it and
 * return a fixed failure value, or wrap it in OtherError2, RequestError or NetworkError. Other
 * kinds map an Interest to a display name, build a CountrySwitchView from a Context, test outline
 * selection, pass a list through, or set up buttons. Each branch casts p1 to its own expected
 * type, so calling a kind with the wrong argument type throws ClassCastException.
 */
package unnamed

import android.content.Context
import kotlin.Unit
import com.ralletix.model.business.interests.Interest

@Suppress(
    "MemberVisibilityCanBePrivate",
    "unused",
    "ConstantConditionIf",
    "NestedLambdaShadowedImplicitParameter"
)
/**
 * kind selects the branch. Any value not matched from 0 to 28 falls to the else branch, which
 * expects a ViewFlagsHolder.
 */
class ErrorHandlerFactoryAlt
(val kind: Int) : (
    Any?
) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val error = (p1 as Throwable)
                LoadError.GENERIC
            }
            1 -> {
                val it = (p1 as Exception)
                Unit
            }
            2 -> {
                val it = (p1 as OutlineResponse)
                // True only for an OutlineEntry or OutlineSection that reports isSelected. Any
                // other OutlineResponse gives false.
                it is OutlineEntry && it.isSelected || it is OutlineSection && it.isSelected
            }
            3 -> {
                // The cast checks only that the argument is a List, and the list itself is
                // returned unchanged.
                val it = (p1 as List<*>)
                it
            }
            4 -> {
                val error = (p1 as Throwable)
                FeedError
            }
            5 -> {
                val it = (p1 as Context)
                CountrySwitchView(it)
            }
            6 -> {
                val error = (p1 as Throwable)
                AnalyticsService
            }
            7 -> {
                val error = (p1 as Throwable)
                AnalyticsService
            }
            8 -> {
                val error = (p1 as Throwable)
                TrackingError
            }
            9 -> {
                // Uses the synonym's name only when preferSynonym is set and a synonym with a
                // non-null name exists. Otherwise it falls back to getDisplayName().
                val interest = (p1 as Interest)
                (if (interest.preferSynonym) interest.synonym?.name else null) ?: interest.getDisplayName()
            }
            10 -> {
                // The cast is to a nullable type, so null is accepted here, unlike the non-null
                // casts in the other branches.
                val placeholder = (p1 as Placeholder?)
                Unit
            }
            11 -> {
                val error = (p1 as Throwable)
                ListError
            }
            12 -> {
                val error = (p1 as Throwable)
                QueryResult.failure
            }
            13 -> {
                val error = (p1 as Throwable)
                QueryResult.failure
            }
            14 -> {
                val error = (p1 as Throwable)
                QueryResult.failure
            }
            15 -> {
                val error = (p1 as Throwable)
                QueryResult.failure
            }
            16 -> {
                val error = (p1 as Throwable)
                QueryResult.failure
            }
            17 -> {
                val it = (p1 as List<*>)
                it
            }
            18 -> {
                val error = (p1 as Throwable)
                SuggestionResult.failure
            }
            19 -> {
                val error = (p1 as Throwable)
                OtherError2(error)
            }
            20 -> {
                val error = (p1 as Throwable)
                OtherError2(error)
            }
            21 -> {
                val error = (p1 as Throwable)
                OtherError2(error)
            }
            22 -> {
                val error = p1 as Throwable
                RequestError(error)
            }
            23 -> {
                val error = p1 as Throwable
                RequestError(error)
            }
            24 -> {
                val error = p1 as Throwable
                RequestError(error)
            }
            25 -> {
                val error = p1 as Throwable
                NetworkError(error)
            }
            26 -> {
                val error = p1 as Throwable
                RequestError(error)
            }
            27 -> {
                val error = (p1 as Throwable)
                FilterResult.failure
            }
            28 -> {
                val configurer = (p1 as TypeConfigurer)
                // The text-button block runs kind 29, which matches no numbered case and so lands
                // in the else branch with its receiver. The secondary-button block is delegated to
                // SwitchCallback(0).
                configurer.configure(
                    textButton = true) { ErrorHandlerFactoryAlt(29)(this) }
                configurer.configure(
                    secondaryButton = true) { SwitchCallback(0)(this) }
                Unit
            }
            else -> {
                // Reached by every kind outside 0 to 28, including the 29 used by the text-button
                // block above. Applies ViewFlagsHolder's default flags to the holder.
                val holder = (p1 as ViewFlagsHolder)
                ViewFlagsHolder.applyDefaultFlags(holder)
                Unit
            }
        }
    }
}
