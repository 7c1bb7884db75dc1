/*
 * Turns user reviews and session data into display values for an advert view model.
 * buildReviewItems maps each review to a ChipHost with an initials avatar, a quoted title, a
 * date-and-name hint and an icon picked by review source. describeExpiry turns the upgrade expiry
 * timestamp into a sentence giving the days left and the listings allowance. Both build text
 * through formatString with string resources, and plural words come from the private fromPlurals
 * helper.
 */
package unnamed

import android.app.Application
import androidx.annotation.PluralsRes
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.Session
import com.ralletix.model.business.UserReview

class Downloader(

  application: Application,

  val dateUtils: DateUtils

) : AdvertViewModelBase(application) {

  /** The DI builds it with a kind number; every kind builds the same items. */
  var kind: Int = 0
    private set

  constructor(application: Application, dateUtils: DateUtils, kind: Int) : this(application, dateUtils) {
    this.kind = kind
  }

  fun buildReviewItems(
      quotes: List<UserReview>,
      width: Float
  ): ArrayList<ChipHost> {

    // Presized to the review count, since exactly one item is added per review.
    return ArrayList<ChipHost>(quotes.size).apply {
      for (quoteModel: UserReview in quotes) {

        val reviewDate = quoteModel.date.date
        // A null formatted date falls back to an empty string rather than failing.
        val formattedDate = DateUtils.formatShortDate(reviewDate) ?: ""

        // Google Play wins if both flags are set; a review with neither flag gets the Trustpilot
        // icon.
        val sourceIcon = if (quoteModel.googlePlay) {
          R.drawable.ic_google_play
        } else if (quoteModel.iOSAppStore) {
          R.drawable.ic_apple
        } else {
          R.drawable.ic_trustpilot
        }

        val initials = quoteModel.name
        val firstInitial = Initials.first(initials)

        // A second initial is taken only when the first initial differs from the whole name;
        // otherwise the avatar joins the first initial with an empty string.
        val secondInitial = initials.takeIf {
          firstInitial != initials
        }?.let { Initials.second(it) }

        add(
            ChipHost(
                avatar = DraftAdvertStateDao.avatar(
                    initials = Initials.join(firstInitial, secondInitial.orEmpty())
                ),
                title = formatString(
                    R.string.quotes_placeholder,
                    quoteModel.review
                ),
                hint = formatString(R.string.two_values_long_dash, formattedDate, quoteModel.name),
                sourceIcon = sourceIcon,
                quoteModel = quoteModel,
                estimatedMeasuredWidth = width
            )
        )
      }
    }
  }

  fun describeExpiry(session: Session): String {
    // A null expiry timestamp skips the calculation and yields the not-available string.
    return session.upgradeExpirationDateUtc?.let {

      val now = DateUtils.nowUtc()

      val expiry = DateUtils.fromEpochMillis(it)
      // Days run from today's date to the expiry and are narrowed to Int; for example, days = 2
      // goes to the else branch and is formatted as 2 with the days plural.
      val days = DateUtils.daysBetween(now.date, expiry).toInt()

      val text: String

      val allowance = session.listingsAllowance

      when (days) {
        // Zero and one use capitalized today/tomorrow wording instead of a count; negative counts
        // fall to the else branch.
        0, 1 -> {

          val dayText = if (days == 0) {
            formatString(R.string.today)
          } else {
            formatString(R.string.tomorrow)
          }

          text = formatString(
              R.string.expires_soon,
              UiFormatters.capitalizeName(dayText),
              dateUtils.formatDateTime(DateUtils.fromEpochMillis(it)),
              allowance,
              allowance.fromPlurals(R.plurals.listings)
          )
        }

        else -> {
          text = formatString(
              R.string.expires_in,
              days,
              days.fromPlurals(R.plurals.days),
              dateUtils.formatDateTime(DateUtils.fromEpochMillis(it)),
              allowance,
              allowance.fromPlurals(R.plurals.listings)
          )
        }
      }

      text

    } ?: formatString(R.string.not_available)
  }

  /**
   * Looks up the quantity string for this count from the given plurals resource, using app.
   */
  private fun Int.fromPlurals(
    @PluralsRes resId: Int
  ): String {
    return ResourceUtils.getQuantityString(app, resId, this)
  }

}
