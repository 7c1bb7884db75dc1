/*
 * Forwards change and result notifications to one callback. onResult casts to ChallengeResult
 * first, so a value of another type throws ClassCastException.
 */
package unnamed

class ResultCallbackAdapter(
    val kind: Int,
    val callback: Function1<Any?, Any?>,
) : ChangeObserver, ValueCallback {
    // Every kind forwards the value unchanged
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }

    override fun onResult(value: Any?) {
        val challengeResult = value as ChallengeResult
        callback.invoke(challengeResult)
    }
}
