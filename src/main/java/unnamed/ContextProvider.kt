/*
 * Dependency provider that reads a Context and, by its index, returns either a wrapped package
 * name or an instant-app flag.
 */
package unnamed

import android.content.Context

class ContextProvider internal constructor(
    private val component: UiComponentFactory,
    private val componentActivityProvider: javax.inject.Provider<Context>,
    // selects which dependency get() supplies
    private val i: Int
) : Provider2 {
    override fun get(): Any? {
        // Index 0 gives an AppPackage; any other index asks Play services whether the app runs as
        // an instant app.
        when (i) {
            0 -> {
                val componentActivity = componentActivityProvider.get()
                return AppPackage(componentActivity.packageName)
            }
            else -> {
                val componentActivity = componentActivityProvider.get()
                return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(componentActivity)
            }
        }
    }

}
