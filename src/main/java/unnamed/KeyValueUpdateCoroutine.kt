/*
 * Runs a single preferences edit as a suspend lambda: it writes value under key, or drops the key,
 * then syncs the edited preferences through PreferenceStore.syncPreferences. invoke creates a
 * fresh copy with the given MutablePreferences as scope and runs it, returning Unit.
 */
package unnamed

class KeyValueUpdateCoroutine(
    val value: Any?,
    val key: NameKey,
    val store: PreferenceStore,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val prefs = p1 as MutablePreferences
        val completion = p2 as Continuation<*>
        return (create(completion, prefs) as KeyValueUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, scope: Any?): Continuation<*> {
        val coroutine = KeyValueUpdateCoroutine(
            this.value,
            this.key,
            this.store,
            completion
        )
        // invokeSuspend reads the preferences from scope, so create must set it before the body
        // runs.
        coroutine.scope = scope
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Rethrows if the resumed result holds a failure, before any edit is made.
        throwOnFailure(result)
        val prefs = this.scope as MutablePreferences

        // A null value removes the key instead of storing it
        if (this.value != null) {
            prefs.set(this.key, this.value)

        } else {
            prefs.checkMutable()
            prefs.preferencesMap.remove(this.key)
        }
        PreferenceStore.syncPreferences(store, prefs)
        return Unit
    }
}
