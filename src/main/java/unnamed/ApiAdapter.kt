package unnamed

import org.json.JSONObject

/** Base of the adapters that move advert fields between API JSON and drafts. */
abstract class ApiAdapter {

    /** The field's text; a missing or null field gives null. */
    fun readString(key: String, json: JSONObject): String? = getString(this, key, json)

    companion object {
        fun getString(adapter: ApiAdapter, key: String, json: JSONObject): String? =
            if (json.isNull(key)) null else json.optString(key)

        fun readString(adapter: ApiAdapter, key: String, json: JSONObject): String? = getString(adapter, key, json)
    }
}
