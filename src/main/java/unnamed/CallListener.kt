package unnamed

import retrofit2.Call

/** Told of an upload's call before it runs, so the caller can cancel it. */
typealias CallListener = (Call<*>) -> Unit
