package unnamed

import com.ralletix.model.business.InAppProductsRepository
import kotlinx.coroutines.CoroutineScope

/** Runs the upgrade screen in the scope of the view model that owns it. */
class UpgradeHandler(
    private val scope: CoroutineScope,
    private val upgradesDao: UpgradesDao,
    private val accountDao: AccountDao,
    private val dateUtils: DateUtils,
    private val connectivityChecker: SignInHelper,
    private val sessionManager: SessionManager,
    private val builder: UpgradeBuilder,
    private val billingHelper: BillingHelper,
    private val inAppProductsRepository: InAppProductsRepository,
)
