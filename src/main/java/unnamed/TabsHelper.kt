package unnamed

/** The custom-tabs service connection a pending tab launch waits on. */
typealias TabsHelper = androidx.browser.customtabs.CustomTabsServiceConnection
