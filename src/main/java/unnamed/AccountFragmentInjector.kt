package unnamed

import com.ralletix.ui.screen.AccountFragment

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
