package unnamed

/**
 * What UiComponentFactory implements under the name TaskContinuation (the first-commit
 * TaskContinuation is loadDraft's continuation class): cancels a task that is still pending.
 */
interface TaskContinuation2 {
    fun resetIfActive(kqBanner: PendingTask): Any?
}
