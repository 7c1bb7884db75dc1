/*
 * Upper-cases text using the device's default locale rules, through AppUtils.
 */
package unnamed

import java.util.Locale

fun AppUtils.upperCase(text: String): String = text.uppercase(Locale.getDefault())
