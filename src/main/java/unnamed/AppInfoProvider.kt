package unnamed

import android.app.Application

/** Gives information about the installed app. */
class AppInfoProvider(val application: Application)
