package unnamed

import com.ralletix.model.business.interests.Interest

/** The signed-in user's interests, as the worker last synced them. */
val UserInterestsSyncWorker.interests: LiveValue<List<Interest>?>
    get() = userInterests
