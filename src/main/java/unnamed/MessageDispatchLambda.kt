/*
 * Runs as a coroutine that fetches the subscriber map from the shared SubscriberRegistry,
 * suspending if the fetch suspends. If the map holds at least one subscriber whose target is
 * enabled, up to two messages are chosen from pendingMessages through
 * DraftRepository.findLatestMessage, sorted, and sent through the repository's outbound Messenger.
 * A message that cannot be sent, because no Messenger is set or send throws RemoteException, is
 * offered to the repository's pending deque instead. With an empty map or no enabled target,
 * nothing is sent and the coroutine completes with Unit.
 */
package unnamed

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import java.util.concurrent.LinkedBlockingDeque

class MessageDispatchLambda(
    val messenger: DraftRepository,
    val pendingMessages: List<Any>,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope2, Continuation<Unit>, Any?> {
    var label = 0

    override fun invoke(
        p1: CoroutineScope2,
        p2: Continuation<Unit>,
    ): Any? = (create(p2, p1) as MessageDispatchLambda).invokeSuspend(Unit)

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<Unit> = MessageDispatchLambda(messenger, pendingMessages, completion as Continuation<Unit>)

    @Suppress("detekt.MagicNumber")
    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val registry = SubscriberRegistry.INSTANCE
                // The label is set before the call so that a suspended fetch resumes in branch 1,
                // where the result is the subscriber map.
                this.label = 1
                val subscribers = registry.fetchSubscribers(this)
                if (subscribers === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                subscribers
            }

            1 -> {
                ResultKt.throwOnFailure(result)

                result
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }.let { rawResult ->
            val result = rawResult as Map<*, *>
            // An empty map skips all sending and goes straight to the final return of Unit.
            if (!result.isEmpty() && result.values.isNotEmpty()) {
                var flag = false
                val iterator = result.values.iterator()

                // Messages are only sent when at least one subscriber is enabled
                while (true) {
                    if (iterator.hasNext()) {
                        // Disabled targets are skipped; the loop stops at the first enabled one
                        // without checking the rest.
                        if (!((iterator.next() as Subscriber).target.isEnabled())) {
                            continue
                        }
                        flag = true
                    }

                    if (flag) {
                        val messenger = this.messenger
                        val messageList = this.pendingMessages
                        // Either lookup may return null; nulls are removed before sorting, so
                        // zero, one or two messages are sent.
                        val msgArr =
                            arrayOf(
                                DraftRepository.findLatestMessage(messenger, messageList, 2),
                                DraftRepository.findLatestMessage(messenger, messageList, 1),
                            )

                        // The send order is set by the SortLambda comparator, not by the order of
                        // the two lookups.
                        val iterable = CollectionOps.sortedWith(
                            CollectionOps.filterNotNull(ArrayUtils2.asList(msgArr)),
                            SortLambda(29),
                        ) as List<*>
                        val iter = iterable.iterator()

                        while (iter.hasNext()) {
                            val msg = iter.next() as Message
                            // The Messenger and deque are read again for each message, so the
                            // current repository values are used.
                            val outbound = messenger.outboundMessenger as Messenger?
                            val backlog = messenger.pendingQueue as LinkedBlockingDeque<Message>

                            if (outbound != null) {
                                try {
                                    val msgIdResult = msg.what
                                    // A successful send moves on to the next message; a
                                    // RemoteException falls through to the queue below.
                                    outbound.send(msg)
                                    continue
                                } catch (remoteException: RemoteException) {
                                }
                            }

                            // LinkedBlockingDeque.offer returns false when the deque is at
                            // capacity; in that case the message is neither sent nor queued.
                            if (backlog.offer(msg)) {
                                val msgIdResult = msg.what
                                backlog.size
                                continue
                            }

                            val msgIdResult = msg.what
                        }
                    }

                    return Unit
                }
            }

            return Unit
        }
}
