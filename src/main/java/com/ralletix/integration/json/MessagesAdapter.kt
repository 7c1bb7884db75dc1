/*
 * Deserializes a ListOfMessages. A JSON null gives an empty list. Anything else is read with a
 * separate Gson that sees only @Expose fields and decodes ZonedDate with the injected adapter.
 * Each message is then split into copies of at most 1000 characters.
 */
package com.ralletix.integration.json

import com.ralletix.model.business.ListOfMessages
import com.ralletix.model.business.Message
import com.ralletix.model.business.date.ZonedDate
import java.lang.reflect.Type
import unnamed.MessageListType
import com.google.gson.JsonNull
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class MessagesAdapter(
    zonedDateAdapter: ZonedDateAdapter
) : JsonDeserializer<ListOfMessages> {

    // default settings, then the ZonedDate adapter
    val gson: Gson = GsonBuilder().apply { excludeFieldsWithoutExposeAnnotation() }
        .registerTypeAdapter(
            ZonedDate::class.java,
            zonedDateAdapter
        )
        .create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ListOfMessages {
        return if (json is JsonNull) {
            ListOfMessages(emptyList())
        } else {
            val typeToken = MessageListType().type
            val messageList = gson.fromJson<List<Message>>(
                JsonTreeReader(json),
                typeToken
            )
            // Each chunk becomes a copy whose idAfterSplitting is the id plus the chunk index. Id
            // "42" with 2500 characters gives "42_0", "42_1" and "42_2", holding 1000, 1000 and
            // 500 characters. An empty text yields no chunks, so that message is dropped.
            ListOfMessages(
                messages = messageList.flatMap { message ->
                    message.message.chunked(1000).mapIndexed { chunkIndex, chunk ->
                        message.copy(
                            idAfterSplitting = "${message.id}_$chunkIndex",
                            messageField = chunk
                        )
                    }
                }
            )
        }
    }
}
