/*
 * Each case maps its input to a fixed result. Cases 0–3, 7 and 8–15 cast the input to Throwable,
 * ignore it and return a failure value. Cases 16–18 and 23 return Unit, and their nullable casts
 * let null through. Cases 5, 6, 21, 22 and 25 are GroupItem predicates, 4 picks an interest's
 * display text, 19 and 20 set slide animations, and 24 wraps a Context. Any other caseId returns
 * the input cast to List, and a mismatched input throws ClassCastException.
 */
package unnamed

import android.content.Context
import com.ralletix.model.business.interests.Interest

// Runs one of several small lambdas, chosen by caseId.
class FunctionDispatcher(private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> { input as Throwable; return LoadFailed }
            1 -> { input as Throwable; return FetchFailed }
            2 -> { input as Throwable; return RequestFailed }
            3 -> { input as Throwable; return SyncFailed }
            4 -> {
                val ap = input as Interest
                // Example: preferring the synonym with one present gives synonym.displayName, and
                // a null synonym falls back to displayName; otherwise displayName is always used.
                return if (ap.isPreferSynonym) ap.synonym?.displayName ?: ap.displayName else ap.displayName
            }
            // Matches nothing: returns false for every GroupItem, as does case 6.
            5 -> { input as GroupItem; return false }
            6 -> { input as GroupItem; return false }
            7 -> { input as Throwable; return ActionFailed }
            8 -> { input as Throwable; return RequestState.FAILED }
            9 -> { input as Throwable; return RequestState.FAILED }
            10 -> { input as Throwable; return RequestState.FAILED }
            11 -> { input as Throwable; return RequestState.FAILED }
            12 -> { input as Throwable; return RequestState.FAILED }
            13 -> { input as Throwable; return RequestState.FAILED }
            14 -> { input as Throwable; return RequestState.FAILED }
            15 -> { input as Throwable; return RequestState.FAILED }
            16 -> { input as ResultEvent?; return Unit }
            17 -> { input as ResultEvent?; return Unit }
            18 -> { input as ResultEvent?; return Unit }
            19 -> {
                val spec = input as AnimSpecBuilder
                // The nested dispatcher with case 20 sets all four enter, exit and pop animations
                // on the spec.
                spec.configure(FunctionDispatcher(20))
                return Unit
            }
            20 -> {
                val anim = input as AnimSpec
                anim.enterAnim = com.ralletix.spareroomuk.R.anim.slide_in_right; anim.exitAnim = com.ralletix.spareroomuk.R.anim.slide_out_left; anim.popEnterAnim = com.ralletix.spareroomuk.R.anim.slide_in_left; anim.popExitAnim = com.ralletix.spareroomuk.R.anim.slide_out_right
                return Unit
            }
            21 -> { val item = input as GroupItem; return item !is SpacerItem }
            22 -> { val item = input as GroupItem; return item is CircularProgressItem || item is DividerItem }
            23 -> { input as Placeholder?; return Unit }
            24 -> { val ctx = input as Context; return ContextHolder(ctx) }
            25 -> { val item = input as GroupItem; return item is DividerItem }
            else -> { val list = input as List<*>; return list }
        }
    }
}
