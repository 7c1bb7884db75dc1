package com.ralletix.integration.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ralletix.model.business.Parameters
import java.lang.reflect.Type

/**
 * Reads and writes Parameters (e.g. a saved search's "location_options") as a flat JSON object of
 * names and values; its map carries no Expose mark, so Gson's reflection would drop it.
 */
class PropertiesAdapter : JsonDeserializer<Parameters>, JsonSerializer<Parameters> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Parameters {
        val parameters = Parameters()
        for ((name, value) in json.asJsonObject.entrySet()) {
            if (!value.isJsonNull) parameters.add(name, value.asString)
        }
        return parameters
    }

    override fun serialize(src: Parameters, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        for ((name, value) in src.allParams()) json.addProperty(name, value)
        return json
    }
}
