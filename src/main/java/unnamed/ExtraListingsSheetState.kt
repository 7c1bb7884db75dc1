/*
 * Sheet pages as serializable states; only the error page carries data, its ErrorInfo, and the
 * rest are singletons.
 */
package unnamed

import com.ralletix.model.business.ErrorInfo
import java.io.Serializable

/** Which page the extra listings sheet shows. */
sealed interface ExtraListingsSheetState : Serializable

/**
 * The default state of a new ExtraListingsDraft.
 */
object SheetLoading : ExtraListingsSheetState

data class SheetError(val error: ErrorInfo) : ExtraListingsSheetState

object SheetOffer : ExtraListingsSheetState

object SheetPackages : ExtraListingsSheetState

object SheetPackagesModal : ExtraListingsSheetState

object SheetQuotas : ExtraListingsSheetState
