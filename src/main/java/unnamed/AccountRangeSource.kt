package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Where the card form looks up the account ranges (brand, length) of a card number's BIN. */
interface AccountRangeSource {
    fun getAccountRange(cardNumber: CardNumberInput, callback: Continuation<Any?>): Any?

    suspend fun getAccountRanges(cardNumber: CardNumberInput): List<*>?

    /** True while a lookup is running. */
    fun loading(): ValueFlow
}

/** Account ranges fetched before, kept per BIN in shared preferences. */
class AccountRangeStore(context: Context) {
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("InMemoryCardAccountRangeSource.Store.2", Context.MODE_PRIVATE)
    }

    companion object {
        fun prefsKey(bin: Any): String = "key_account_ranges:$bin"
    }
}
