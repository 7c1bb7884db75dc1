package com.ralletix.integration.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ralletix.model.business.date.ZonedDate
import java.lang.reflect.Type
import java.time.format.DateTimeFormatter
import unnamed.DateUtils

/**
 * Reads and writes ZonedDate as an ISO-8601 date-time with offset (the server's "*_iso" fields).
 */
class ZonedDateAdapter(dateUtils: DateUtils) : JsonDeserializer<ZonedDate>, JsonSerializer<ZonedDate> {

    // Text DateUtils can't parse gives null, as parseDateTime does.
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDate? =
        DateUtils.parseDateTime(json.asString)?.let { ZonedDate(it) }

    override fun serialize(src: ZonedDate, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src.date))
}
