package unnamed

import com.ralletix.ui.screen.AccountFragment
import com.ralletix.ui.screen.SettingsFragment

/**
 * Fills the account screen's @Inject fields from the application's component, as Hilt's generated
 * base class does when the fragment is attached: the account list adapter (the account kind, 0, of
 * [MultiTypeListAdapter]), the billing helper and the session manager.
 */
fun AccountFragment.inject() {
    val component = (requireContext().applicationContext as ComponentHolder).generatedComponent() as AppModule
    adapter = MultiTypeListAdapter(component.imageLoaderProvider.get() as DrawableImageLoader, 0)
    billingHelper = component.billingHelperProvider.get() as BillingHelper
    sessionManager = component.requestClientProvider.get() as SessionManager2
}

/** The settings screen's @Inject adapter: the settings kind, 1, of [MultiTypeListAdapter]. */
internal fun SettingsFragment.inject() {
    val component = (requireContext().applicationContext as ComponentHolder).generatedComponent() as AppModule
    adapter = MultiTypeListAdapter(component.imageLoaderProvider.get() as DrawableImageLoader, 1)
}
