package unnamed

/*
 * What the rows of the home screen send when they are tapped.
 */

object ProfileClicked

object SearchRoomsClicked

object SearchFlatmatesClicked

object NextClicked

object BackClicked

object PostAdClicked

object BoostsClicked

object BuyBoostsClicked

object InstallUpdateClicked

object SendFeedbackClicked

data class BlogPostClicked(val post: Any?)

/** A tap on a property row or toggle of the post-an-ad card. */
data class PropertyClick(val target: Any)

object RoomsRow

object InternetToggle

object ParkingToggle

/** A tap on a flatmate preference toggle of the post-an-ad card. */
data class FlatmatePrefClick(val target: Any)

object CouplesToggle

object LgbtqToggle

object PetsToggle

/** The small gap between home screen cards. */
object SmallGap

/** Keys of the home screen's jobs. */
object ReloadJob

object BusyKey : java.io.Serializable

object DraftLoadKey : java.io.Serializable
