/*
 * Describes an in-app product and derives its identifiers lazily: packageName is the base name
 * with a fixed application-id prefix unless it already has it, appIdWithSuffix appends the suffix
 * endpoint's name or is null without one, and tag joins AppName and the base name.
 */
package unnamed

import java.time.Period

public abstract class InAppProduct (
    public val baseName: String,
    public val period: Period,
    public val category: AgeRanges,
    public val suffixInfo: Endpoint?,
    public val version: Int
) {
    private val lazyName = lazy { qualifiedId() }
    public val packageName: String by lazyName
    private val lazyTag = lazy { "$AppName $baseName" }
    public val tag: String by lazyTag
    private val lazyPrefixFlag = lazy { baseName.startsWith("com.ralletix.spareroomuk.") }
    private val lazyValue = lazy { qualifiedIdWithSuffix() }
    public val appIdWithSuffix: String? by lazyValue

    public fun qualifiedIdWithSuffix(): String? {
        val suffix = suffixInfo ?: return null
        return "${qualifiedId()}${suffix.name}"
    }

    // Prefixes the application id unless the name already carries it
    public fun qualifiedId(): String {
        return if (!lazyPrefixFlag.value) "com.ralletix.spareroomuk.$baseName" else baseName
    }
}
