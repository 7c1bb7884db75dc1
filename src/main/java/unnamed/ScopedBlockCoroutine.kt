/*
 * A state machine over labels 0, 1 and 2. Label 0 reads the Job from the scope, installs a
 * StateHolder for owner and job, and takes the registry lock. Label 1 runs block with previous,
 * and label 2 receives the block's result. The saved fields, captured and mutex carry live values
 * across suspensions. After the block returns or throws, the entry is cleared from
 * registry.current, the lock is released and any failure is rethrown.
 */
package unnamed

/**
 * Runs [block] with [previous] while holding the lock of [registry], with the current job
 * registered for [owner]; the registration is cleared and the lock released afterwards.
 */
public class ScopedBlockCoroutine(
    @JvmField public val owner: Owner,
    @JvmField public val registry: JobRegistry,
    @JvmField public val block: Function2<Any?, Any?, Any?>,
    @JvmField public val previous: Any?,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds block while waiting for the lock, then holds the registry while block runs.
     */
    @JvmField
    public var savedValue: Any? = null

    /**
     * Keeps previous across the lock suspension and is cleared once the block starts.
     */
    @JvmField
    public var savedArgument: Any? = null

    @JvmField
    public var savedRegistry: JobRegistry? = null

    @JvmField
    public var label: Int = 0

    // Holds the coroutine scope until started, then the registered entry.
    @JvmField
    public var captured: Any? = null

    @JvmField
    public var mutex: LockHandle? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(completion as CoroutineContinuation, coroutineScope) as ScopedBlockCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val coroutine = ScopedBlockCoroutine(owner, registry, block, previous, completion)
        coroutine.captured = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val heldRegistry: JobRegistry
        val heldLock: LockHandle
        val entry: StateHolder
        var outcome: Any? = null
        var failure: Throwable? = null
        val state = label
        if (state == 0 || state == 1) {
            val action: Function2<Any?, Any?, Any?>
            val input: Any?
            if (state == 0) {
                ResultChecks.throwOnFailure(result)
                // The scope must carry a Job element; the !! throws NullPointerException
                // otherwise.
                val element = (captured as CoroutineScopeHandle).coroutineContext.get(JobKey.INSTANCE)!!
                val job = element as JobHandle
                entry = StateHolder(owner, job)
                heldRegistry = registry
                // Registration happens before the lock is taken, so the entry is visible while
                // this coroutine may still be waiting.
                JobRegistry.install(heldRegistry, entry)
                captured = entry
                val lock = heldRegistry.lock
                mutex = lock
                action = block
                savedValue = action
                input = previous
                savedArgument = input
                savedRegistry = heldRegistry
                label = 1
                // If locking suspends, the resume enters with label 1 and restores everything from
                // the saved fields.
                if (lock.lock(this, null) === suspended) {
                    return suspended
                }
                heldLock = lock
            } else {
                heldRegistry = savedRegistry!!
                input = savedArgument
                @Suppress("UNCHECKED_CAST")
                action = savedValue as Function2<Any?, Any?, Any?>
                heldLock = mutex!!
                entry = captured as StateHolder
                ResultChecks.throwOnFailure(result)
            }
            try {
                captured = entry
                mutex = heldLock
                savedValue = heldRegistry
                savedArgument = null
                savedRegistry = null
                // Label 2 is set before invoking block so that a suspended block resumes into the
                // state 2 branch.
                label = 2
                val next = action.invoke(input, this)
                if (next === suspended) {
                    return suspended
                }
                outcome = next
            } catch (error: Throwable) {
                failure = error
            }
        } else if (state == 2) {
            heldRegistry = savedValue as JobRegistry
            heldLock = mutex!!
            entry = captured as StateHolder
            try {
                ResultChecks.throwOnFailure(result)
                outcome = result
            } catch (error: Throwable) {
                failure = error
            }
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Retries compareAndSet while current still holds this entry, so the slot is cleared only
        // if no other entry has replaced it. The lock is unlocked on both paths, and a failure
        // from block or from the resume result is rethrown only after that.
        try {
            val current = heldRegistry.current
            while (!current.compareAndSet(entry, null) && current.get() === entry) {
            }
            if (failure != null) {
                throw failure
            }
        } catch (thrown: Throwable) {
            (heldLock as SuspendLock).unlock(null)
            throw thrown
        }
        (heldLock as SuspendLock).unlock(null)
        return outcome
    }
}
