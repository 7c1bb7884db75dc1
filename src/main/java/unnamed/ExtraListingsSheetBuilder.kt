package unnamed

import android.app.Application
import java.text.DateFormat

/**
 * Builds the pages of the extra listings sheet: loading, error, offer, packages and quotas. One
 * builder serves every page, so each page builder is this builder.
 */
class ExtraListingsSheetBuilder(
    app: Application,
    val sessionManager: SessionManager,
    val currencyUtils: CurrencyUtils,
    val errorMapper: ErrorMapper,
) : AdvertViewModelBase(app) {

    val application: Application get() = context as Application

    val session: SessionManager get() = sessionManager

    val dateFormatter: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    val loadingBuilder: BaseBuilder get() = this

    val errorBuilder: ExtraListingsSheetBuilder get() = this

    val offerBuilder: ExtraListingsSheetBuilder get() = this

    val packagesBuilder: ExtraListingsSheetBuilder get() = this

    val quotasBuilder: ExtraListingsSheetBuilder get() = this
}
