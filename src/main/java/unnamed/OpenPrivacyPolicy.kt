package unnamed

import androidx.fragment.app.Fragment

/** Opens the site's privacy policy in a custom tab. */
fun Fragment.openPrivacyPolicy() =
    ComponentDispatcher.openCustomTab(requireActivity(), AppConfig.get().privacyPolicyUrl(), BrowserFallback(4), true)
