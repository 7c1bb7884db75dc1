package unnamed

/**
 * What UiComponentFactory implements under the name TaskContinuation (the first-commit
 * TaskContinuation is loadDraft's continuation class): cancels a task (a Future) that is still pending.
 */
interface TaskContinuation2 {
    fun resetIfActive(kqBanner: java.util.concurrent.Future<*>): Any?
}
