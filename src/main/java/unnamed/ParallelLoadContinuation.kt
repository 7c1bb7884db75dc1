/*
 * Hand-written coroutine state machine that starts one async PictureUploadCoroutine per
 * PendingPhoto, then awaits the deferred results in list order and returns them as a list. create
 * copies the inputs into a fresh instance bound to a scope, and invoke runs that instance from the
 * start. The fields results, remaining and scope carry the output collection and iterator across
 * each suspension, and state tells whether the call is starting (0) or resuming after an await
 * (1).
 */
package unnamed

import com.ralletix.model.business.PendingPhoto

class ParallelLoadContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    var results: MutableCollection<Any?>? = null
    var state: Int = 0
    /**
     * Holds the CoroutineScope until the first await, after which it is reused to hold the output
     * collection.
     */
    var scope: Any? = null
    var remaining: Iterator<*>? = null
    val items: List<PendingPhoto>
    val fetcher: Combiner
    val query: String

    constructor(
        items: List<PendingPhoto>,
        fetcher: Combiner,
        query: String,
        completion: ResumeCallback<Any?>?
    ) : super(2, completion) {
        this.items = items
        this.fetcher = fetcher
        this.query = query
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (this.create(completion as ResumeCallback<*>, value as CoroutineScope) as ParallelLoadContinuation).invokeSuspend(
            Unit
        )
    }

    override fun create(completion: ResumeCallback<*>, value: Any?): ResumeCallback<*> {
        val continuation = ParallelLoadContinuation(this.items, this.fetcher, this.query, completion as ResumeCallback<Any?>)
        continuation.scope = value
        return continuation
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        val iterator: Iterator<*>
        val collection: MutableCollection<Any?>

        when (this.state) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val coroutineScope: CoroutineScope = this.scope as CoroutineScope
                // Presized from the item count so the list does not need to grow.
                val deferreds = ArrayList<Any?>(CollectionUtils4.sizeOrDefault(this.items))

                // start one upload per item, then await them in order
                for (p in this.items) {
                    // Every upload is started before any is awaited, so they all run at once in
                    // the given scope.
                    deferreds.add(
                        CoroutineUtils.async(
                            coroutineScope, null,
                            PictureUploadCoroutine(this.fetcher, p, this.query, null),
                            3
                        )
                    )
                }

                collection = ArrayList<Any?>(CollectionUtils4.sizeOrDefault(deferreds))
                iterator = deferreds.iterator()
            }
            1 -> {
                val target = this.results as MutableCollection<Any?>
                iterator = this.remaining as Iterator<*>
                collection = this.scope as MutableCollection<Any?>
                ResultKt.throwOnFailure(result)
                // On resume, the awaited value arrives as result and is stored before the loop
                // moves on to the next deferred.
                target.add(result as PendingPhotoUpload)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (iterator.hasNext()) {
            val deferred = iterator.next() as DeferredResult
            // Saved before each await so a resumed call continues with the same iterator and
            // collection.
            this.scope = collection
            this.remaining = iterator
            this.results = collection
            this.state = 1
            val value = deferred.await(this)
            // If the deferred is not done yet, the suspended marker is returned, and a later
            // invokeSuspend with state 1 delivers the value.
            if (value === suspended) {
                return suspended
            }

            collection.add(value as PendingPhotoUpload)
        }

        // Results follow the order of items, not the order in which the uploads finish.
        return collection as List<*>
    }
}
