package com.ralletix.integration.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import java.lang.reflect.Type
import unnamed.AdvertModel
import unnamed.toAdvertModel

/**
 * Reads an advert of either kind (e.g. a saved adverts page's results): its "flatshare_type" tells
 * an offered advert from a wanted one, read as the server advert classes and kept as their source.
 */
class AdvertModelAdapter : JsonDeserializer<AdvertModel> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AdvertModel {
        val wanted = json.asJsonObject.get("flatshare_type")?.takeIf { it.isJsonPrimitive }?.asString == "wanted"
        val advert: AbstractAd = context.deserialize(json, if (wanted) AdWanted::class.java else AdOffered::class.java)
        return advert.toAdvertModel()
    }
}
