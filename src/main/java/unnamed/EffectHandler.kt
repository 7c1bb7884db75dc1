package unnamed

import androidx.lifecycle.SavedStateHandle

/**
 * Effect blocks picked by kind, each handing the value its caller built to the view model or
 * store it is given: 28 restores the filters draft from saved state and publishes it; 2 and 11
 * post the built state; 21 keeps the featured advert's typed bid; the others forward their value
 * (action, interests, text, result) as an event to the view model or handler they are given.
 */
class EffectHandler(
    val first: Any?,
    val second: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(1, completion),
    Function1<Continuation<Any?>?, Any?> {

    override operator fun invoke(completion: Continuation<Any?>?): Any? =
        EffectHandler(first, second, completion, kind).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        when (kind) {
            28 -> {
                val owner = second as FiltersViewModel
                owner.draft = (first as SavedStateHandle).get<Any>("savedDraft") as SearchDraft
                owner.publishState()
            }
            2, 11 -> (first as BaseViewModel2).postResult(second)
            // The featured advert's bid as typed.
            21 -> (first as FeaturedAdsAdvertDetailsHandler).bidState.formattedAmount = second as String?
            4, 17, 29 -> forward(second, first)
            else -> forward(first, second)
        }
        return Unit
    }

    private fun forward(target: Any?, value: Any?) {
        when (target) {
            is BaseViewModel2 -> target.postInfo(value)
            is BaseHandler -> target.sendEvent(value)
        }
    }
}
