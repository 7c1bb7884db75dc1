/*
 * Implements a suspend lambda by hand: invoke builds a fresh copy through create with the
 * preferences bound as its scope, then runs invokeSuspend, which writes the value.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

/** Edit step that stores [value] under [SESSION_ID] in the preferences being edited. */
class StateSaver(val value: String, completion: ResumeCallback<StateSaver>?) :
    SuspendLambda(2, completion),
    Function2<MutablePreferences, ResumeCallback<*>, Any> {
    var scope: Any? = null

    override fun invoke(p1: MutablePreferences, p2: ResumeCallback<*>): Any {
        return (create(p2, p1) as StateSaver).invokeSuspend(Unit)
    }

    override fun create(completion: ResumeCallback<*>, scope: Any?): ResumeCallback<Unit> {
        val saver = StateSaver(value, completion as ResumeCallback<StateSaver>)
        saver.scope = scope
        return saver
    }

    /**
     * Relies on create having set scope first; on an instance made without create, scope is null
     * and the cast fails.
     */
    override fun invokeSuspend(result: Any): Any {
        (scope as MutablePreferences)[SESSION_ID] = value
        return Unit
    }
}
