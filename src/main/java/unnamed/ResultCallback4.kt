package unnamed

import androidx.activity.result.ActivityResultCallback

/**
 * Result callback chosen by kind number for its target (a fragment's launcher results, a task's outcome).
 */
class ResultCallback4(private val kind: Int, private val target: Any? = null) : ActivityResultCallback<Any?>, ResultCallback {
    constructor(target: Any?, kind: Int) : this(kind, target)

    var lastResult: Any? = null
        private set

    override fun onActivityResult(result: Any?) {
        lastResult = result
        when (val t = target) {
            is ActivityResultCallback<*> -> @Suppress("UNCHECKED_CAST") (t as ActivityResultCallback<Any?>).onActivityResult(result)
            is ResultCallback -> if (result is TaskResult) t.onResult(result)
            // The interests screen's save (kind 7): taken, its consumer closes the screen; refused, the screen shows
            // the error ThrowableMapper of this kind makes of it (TimeoutError: the save button's spinner stops).
            is ScreenEventConsumer -> (result as TaskResult).let { r ->
                t.owner.view?.post { r.error?.let { t.owner.renderState(ThrowableMapper(kind)(it) as OutcomeResult) } ?: t.accept(r.value as SaveAction) }
            }
        }
    }

    override fun onResult(task: TaskResult?) = onActivityResult(task)
}
