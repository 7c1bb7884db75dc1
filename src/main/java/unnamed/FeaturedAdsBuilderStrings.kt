/*
 * Resolves a string resource, with format arguments, through the builder's application.
 */
package unnamed

import androidx.annotation.StringRes

fun FeaturedAdsBuilder.getString(@StringRes id: Int, vararg args: Any?): String = application.getString(id, *args)
