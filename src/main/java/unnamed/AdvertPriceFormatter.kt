package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import java.text.NumberFormat

/** The price line of an advert's card: an offered advert's rent, a wanted advert's budget, each in its own period. */
class AdvertPriceFormatter(private val app: Application) {
    fun rent(advert: OfferedAdvert): String = budget(advert.rent)

    fun budget(rent: Rent?): String {
        if (rent == null) return app.getString(R.string.not_available)
        val amount = NumberFormat.getIntegerInstance().format(rent.amount)
        val text = if (rent.period.isMonthly()) R.string.amount_per_month else R.string.amount_per_week
        return app.getString(text, amount)
    }
}
