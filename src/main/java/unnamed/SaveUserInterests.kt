package unnamed

import com.ralletix.model.business.interests.Interest

/** Keeps the interests the account call returned as the user's interests, one per preferred id. */
fun UserInterestsSyncWorker.saveInterests(interests: List<Interest>) {
    userInterests.post(interests.distinctBy { it.id })
}
