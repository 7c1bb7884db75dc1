package unnamed

import com.ralletix.ui.screen.AccountFragment

/** Where the account screen's pages are opened from, as profiles record it. */
val AccountFragment.openedFrom: String
    get() = "Account"
