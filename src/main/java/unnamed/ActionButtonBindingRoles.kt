package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import java.util.concurrent.CompletableFuture
import retrofit2.Call

/** Shows the drawable an image request hands it at each stage. */
interface ImageTarget {
    fun setDrawable(drawable: Drawable?)

    fun onDrawableChanged(drawable: Drawable?)

    fun onDrawableRemoved(drawable: Drawable?)
}

/** Told each time the card number text changes. */
interface CardNumberListener {
    fun updateCardNumber(text: String)
}

/** Told when the menu a presenter shows opens or closes. */
interface MenuPresenterCallback

/** Maps an animation's elapsed fraction to its progress. */
interface Interpolator

/** Gives the provider settings are read from. */
interface Config {
    fun getProvider(): Any
}

/** Told when a requested typeface has loaded. */
interface TypefaceCallback {
    fun applyTypeface(typeface: Typeface?)
}

/** A future for a call's result; cancelling the future cancels the call. */
class CallFuture<T>(private val call: Call<*>) : CompletableFuture<T>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}

/** Completes [future] with a call's body, or with the failure when the call fails or the response is not a success. */
class CallFutureCallback(private val future: CompletableFuture<Any?>) : retrofit2.Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: retrofit2.Response<Any?>) {
        if (response.isSuccessful) {
            future.complete(response.body())
        } else {
            future.completeExceptionally(retrofit2.HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        future.completeExceptionally(t)
    }
}

/** Told the new state of the thing it watches. */
interface StateListener {
    fun onStateChanged(state: Int)
}
