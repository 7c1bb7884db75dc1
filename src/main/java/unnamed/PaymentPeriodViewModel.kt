/*
 * Builds the choices for a billing-period filter. The first entry is a no-preference option,
 * followed by one entry per month count in FeaturedAdsViewModel2.STAY_MONTHS. Only the entry that
 * matches billPeriod is marked selected.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import unnamed.OptionItem3 as OptionItem

class PaymentPeriodViewModel(app: Application, val dateUtils: DateUtils,
                             val billingPeriodBuilder: TextBuilder,
                             val stringUtils: StringUtils, val subtitleUtil: ListingTextFormatter) :
    AdvertItemBuilderBase(app) {


    /**
     * A null billPeriod selects only the no-preference entry. A value that is not in STAY_MONTHS,
     * such as 5 when the list lacks 5, leaves every entry unselected.
     */
    fun buildPeriodOptions(billPeriod: Int?): ItemList {
        val periodOptions = CollectionUtils3.createListBuilder<Any?>()
        periodOptions.add(
            OptionItem(
                FilterValue(null),
                resolveString(R.string.noPreference),
                billPeriod == null,
                true
            )
        )
        for (number in FeaturedAdsViewModel2.STAY_MONTHS as List<Number>) {
            val intValue = number.toInt()
            periodOptions.add(
                OptionItem(
                    FilterValue(intValue),
                    subtitleUtil.formatMonths(intValue),
                    billPeriod != null && intValue == billPeriod
                )
            )
        }
        return CollectionUtils3.build(periodOptions)
    }

}
