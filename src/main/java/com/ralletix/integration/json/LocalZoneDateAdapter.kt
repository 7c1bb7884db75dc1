package com.ralletix.integration.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ralletix.model.business.date.LocalZoneDate
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.ZoneId
import unnamed.DateUtils

/**
 * Reads and writes LocalZoneDate as a plain yyyy-MM-dd date (e.g. "available_from"), taken as the
 * start of that day in the device zone.
 */
class LocalZoneDateAdapter(dateUtils: DateUtils) : JsonDeserializer<LocalZoneDate>, JsonSerializer<LocalZoneDate> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalZoneDate =
        LocalZoneDate(LocalDate.parse(json.asString).atStartOfDay(ZoneId.systemDefault()))

    override fun serialize(src: LocalZoneDate, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(DateUtils.formatIsoDate(src.date.toLocalDate()))
}
