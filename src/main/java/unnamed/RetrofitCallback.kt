/*
 * Resumes a suspended coroutine from a Retrofit callback or a SuccessCallback. Both type values
 * resume with the result, and failures resume with the exception.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RetrofitCallback<T>(private val delegate: CancellableContinuation<T?>, private val type: Int) : Callback<T?>, SuccessCallback<T?> {

    override fun onSuccess(result: T?) {
        when (type) {
            0 -> delegate.resume(result)
            else -> delegate.resume(result)
        }
    }

    override fun onFailure(call: Call<T?>, t: Throwable) {
        delegate.resumeWithException(t)
    }

    /**
     * A 2xx response resumes with its body, which may be null. Any other status resumes with an
     * HttpException.
     */
    override fun onResponse(call: Call<T?>, response: Response<T?>) {
        if (response.raw().isSuccessful) {
            delegate.resume(response.body())
        } else {
            delegate.resumeWithException(HttpException(response))
        }
    }
}
