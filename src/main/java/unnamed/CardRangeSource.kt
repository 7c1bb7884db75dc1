package unnamed

import kotlin.coroutines.Continuation

/** Finds the card account ranges a card number falls in, and tells whether it is still loading them. */
interface CardRangeSource {
    fun loadingState(): ValueSource

    fun accountRanges(cardNumber: CardNumberInput, continuation: Continuation<Any?>): Any?
}
