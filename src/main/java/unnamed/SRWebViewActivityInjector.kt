package unnamed

import com.ralletix.ui.screen.SRWebViewActivity

/** The activity component's injector of the in-app web view screen's @Inject fields. */
interface SRWebViewActivityInjector {
    fun injectSRWebViewActivity(activity: SRWebViewActivity)
}
