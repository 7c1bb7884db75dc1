package unnamed

import androidx.fragment.app.Fragment

/** Opens the site's terms and conditions in a custom tab. */
fun Fragment.openTermsAndConditions() =
    ComponentDispatcher.openCustomTab(requireActivity(), AppConfig.get().termsUrl(), BrowserFallback(4), true)
