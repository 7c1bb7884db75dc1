/*
 * Runs as a coroutine body that starts one async child per PendingPhoto in items on the given
 * scope, then awaits the resulting Deferred values in start order and returns them as a list, each
 * awaited value wrapped in a new Result2. Label 0 is the launch phase and label 1 is the re-entry
 * point after an await suspends, where the saved iterator and collection are restored. invoke
 * builds a fresh instance through create, which carries the owner, items and scope, and then runs
 * it. All children are started before the first await, so they run concurrently while results are
 * still collected in item order.
 */
package unnamed

import com.ralletix.model.business.PendingPhoto

class AsyncMapLambda(
    owner: FormViewModel,
    completion: Continuation<*>?,
    val items: List<Any>,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope2, Continuation<Unit>, Any?> {
    val owner: FormViewModel = owner
    var label = 0
    var scope: Any? = null
    var iterator: Iterator<*>? = null
    var results: MutableCollection<Any?>? = null

    override fun invoke(
        p1: CoroutineScope2,
        p2: Continuation<Unit>,
    ): Any? = (create(p2, p1) as AsyncMapLambda).invokeSuspend(Unit)

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<Unit> {
        val lambda = AsyncMapLambda(owner, completion as Continuation<Any>, items)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        var pending: Iterator<*>
        val collection: MutableCollection<Any?>
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)

                val coroutineScope = scope as CoroutineScope2

                // Start every item concurrently, then await them in order
                val photos = items as Iterable<*>
                // Capacity comes from the item count, so one Deferred is stored per photo.
                val deferreds = ArrayList<Any?>(CollectionSizes.collectionSizeOrDefault(photos))
                for (photo in photos) {
                    deferreds.add(CoroutineUtils.async(coroutineScope, null, ItemLambda(owner, photo as PendingPhoto, null), 3))
                }

                // The output list gets the same capacity, one slot per Deferred.
                collection = ArrayList(CollectionSizes.collectionSizeOrDefault(deferreds))
                pending = deferreds.iterator()
            }

            // Resume path: the iterator and list saved before suspending are restored, and the
            // awaited result is appended before the loop moves to the next Deferred.
            1 -> {
                val target = results!!
                pending = iterator!!
                collection = scope as MutableCollection<Any?>
                ResultKt.throwOnFailure(result)
                val value = (result as Result2).value
                target.add(Result2(value))
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        while (pending.hasNext()) {
            val deferred = pending.next() as Deferred2
            // State is saved before each await so branch 1 can continue after resumption; from
            // here on the scope field holds the output list, not the CoroutineScope.
            this.scope = collection
            this.iterator = pending
            this.results = collection
            this.label = 1

            val awaited = deferred.await(this)

            // A suspended await returns the marker to the caller, and the machine resumes later in
            // branch 1.
            if (awaited === coroutineSingletons) {
                return coroutineSingletons
            }
            val value = (awaited as Result2).value
            collection.add(Result2(value))
        }

        // Result order always matches items order because Deferreds are awaited in list order,
        // whatever order the children finish in.
        return collection as List<*>
    }
}
