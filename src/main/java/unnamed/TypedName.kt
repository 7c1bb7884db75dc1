/*
 * Pairs a name string with an Occupation type; both are read-only.
 */
package unnamed

import com.ralletix.model.business.Occupation

public class TypedName(public val type: Occupation, public val name: String)
