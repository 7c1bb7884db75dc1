/*
 * Holds the "stats" JSON object that Gson maps into a string-keyed map of AdvertStats. Callers see
 * only its values as a list, while equality, hashing and the string form are all based on that one
 * map.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

final class MyAdvertStatsRestResponse {
    @SerializedName("stats")
    @Expose
    private var statsField: Map<String, AdvertStats>? = null

    fun getStats(): List<AdvertStats> {
        // Keys are dropped, and a missing or null stats object yields an empty list rather than
        // null.
        return statsField?.values?.toList() ?: emptyList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MyAdvertStatsRestResponse) {
            return false
        }
        if (statsField != other.statsField) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null map hashes to 0, which agrees with equals treating two null maps as equal.
        return statsField?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyAdvertStatsRestResponse(statsField=$statsField)"
    }
}
