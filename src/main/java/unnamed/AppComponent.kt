/*
 * Each read of appComponent builds a new ErrorLogger2 around this App.
 */
package unnamed

import com.ralletix.App

val App.appComponent: ErrorLogger2 get() = ErrorLogger2(this)
