/*
 * Suspends while collecting editText.C0.X into an EditTextCollector that also holds the field.
 */
package unnamed

import com.stripe.android.view.CardNumberEditText

class CardNumberCollector(private val editText: CardNumberEditText) {
    suspend fun collect() {
        editText.C0.X.collect(EditTextCollector(1, editText))
    }
}
