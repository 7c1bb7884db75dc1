package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Builds the items of every message at once, one child job per message, keeping the messages' order. */
class MessageCollector(
    private val messages: List<Message2>,
    private val bodyBuilder: MessageBodyBuilder,
) : suspend (CoroutineScope) -> List<List<GroupItem2>> {
    override suspend fun invoke(scope: CoroutineScope): List<List<GroupItem2>> =
        messages.mapIndexed { index, message -> scope.async { bodyBuilder.build(index, message) } }.awaitAll()
}
