/*
 * Loads bundled JSON resources from App's raw resources and parses them with the shared JsonCodec.
 * US areas and states both come from raw/us_areas, read as UsAreas or StatesRestResponse, and
 * reviews come from raw/user_reviews. getShuffledReviews narrows the parsed reviews to the
 * session's country before shuffling them. The companion supplies per-user preferences for local
 * blogs.
 */
package unnamed

import android.content.SharedPreferences
import com.ralletix.App
import com.ralletix.model.business.State
import com.ralletix.model.business.StatesRestResponse
import com.ralletix.spareroomuk.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections

// kind is accepted but does not change how the data is loaded
class LocalDataLoader(val jsonParser: JsonCodec, kind: Int) {

    /**
     * Lines are appended without separators, so the parser sees the resource with its line breaks
     * removed; empty or whitespace-only content gives null.
     */
    fun loadUsAreas(): UsAreas? {
        val stringBuilder = StringBuilder()
        var line: String?
        BufferedReader(InputStreamReader(App.instance.resources.openRawResource(R.raw.us_areas))).use { br ->
            while (br.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        }
        return jsonParser.fromJson(UsAreas::class.java, stringBuilder.toString())
    }

    fun getShuffledReviews(): List<UserReview>? {
        // Restricted sessions get null rather than an empty list.
        if (ItemId4.isRestricted()) return null
        val mUserCountryIso = ItemId4.session().countryCode()
        // shuffle the collection of trustpilot reviews for the given country.
        val reviews = CollectionUtils2.toMutable(loadUserReviews().filter {
            // TextUtils.equals treats two nulls as equal, so a review without a country matches a
            // session without a country code; the title must contain a non-whitespace character.
            android.text.TextUtils.equals(it.country, mUserCountryIso) && it.isFromTrustPilot && it.isForOnboarding &&
                it.trustpilotTitle.let { title -> title != null && !title.isBlank() }
        })
        Collections.shuffle(reviews)
        // return first five
        return CollectionUtils2.take(reviews, 5)
    }

    /** The states a registration can choose from, each with its areas, read from raw/us_areas. */
    fun loadStates(): List<State> {
        val json = App.instance.resources.openRawResource(R.raw.us_areas).bufferedReader().use { it.readText() }
        // A null parse result, as from an empty resource, becomes an empty list.
        return jsonParser.fromJson(StatesRestResponse::class.java, json)?.states ?: emptyList()
    }

    fun loadUserReviews(): List<UserReview> {
        val stringBuilder = StringBuilder()
        var line: String?
        BufferedReader(InputStreamReader(App.instance.resources.openRawResource(R.raw.user_reviews))).use { br ->
            while (br.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        }
        // The !! throws when the resource parses to null, as an empty file would.
        return jsonParser.fromJson(UserReviewsRestResponse::class.java, stringBuilder.toString())!!.reviews
    }

    companion object {
        fun localBlogPreferences(): SharedPreferences {
            // Signed-out users share "local_blogs"; a signed-in user with id 17 gets
            // "local_blogs_17". Mode 0 is Context.MODE_PRIVATE.
            val postFix = if (ItemId4.isSignedOut()) "" else "_" + ItemId4.session().userId()
            return App.instance.getSharedPreferences("local_blogs$postFix", 0)
        }
    }
}
