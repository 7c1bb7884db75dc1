package unnamed

import java.io.Serializable

/** The folders saved adverts can be filtered by. */
sealed class AdvertFolder : Serializable

object AllFolder : AdvertFolder()

object SavedFolder : AdvertFolder()

object ShownInterestFolder : AdvertFolder()

object ContactedFolder : AdvertFolder()

object HiddenFolder : AdvertFolder()
