/*
 * Declares feature flags as fixed default values grouped in singleton objects, and pairs each
 * group with a holder whose Supplier returns that same object. Boolean flags default to false,
 * numeric ones to 0L, and two flags to null.
 */
package unnamed

import java.util.function.Supplier

/** A flag with its default value, read by [FeatureFlagProvider]. */
class FlagValue(private val defaultValue: Any?) {
    /**
     * Returns the constructor value on every call, and nothing here changes it.
     * FlagConfig.isEnabled counts only a Boolean true as on, so every flag here reads as off
     * there, including the 0L and null ones.
     */
    fun read(): Any? = defaultValue
}

object DefaultFlagsImpl {
    val defaultEnabled = FlagValue(false)
}
object DefaultFlagsHolder {
    /**
     * get() returns the same object every time and never makes a new instance, so all callers
     * share the same FlagValue fields.
     */
    val instance: Supplier<DefaultFlagsImpl> = Supplier { DefaultFlagsImpl }
}

object FlagsForId12 {
    val flagForId12 = FlagValue(false)
}
object FlagsForId12Holder {
    val instance: Supplier<FlagsForId12> = Supplier { FlagsForId12 }
}

object FlagsForId17 {
    val flagForId17 = FlagValue(0L)
}
object FlagsForId17Holder {
    val instance: Supplier<FlagsForId17> = Supplier { FlagsForId17 }
}

object FlagsForId24 {
    val flagForId24 = FlagValue(false)
}
object FlagsForId24Holder {
    val instance: Supplier<FlagsForId24> = Supplier { FlagsForId24 }
}

object FlagsForId25 {
    val flagForId25 = FlagValue(false)
}
object FlagsForId25Holder {
    val instance: Supplier<FlagsForId25> = Supplier { FlagsForId25 }
}

object FlagsForId27 {
    val flagForId27 = FlagValue(false)
}
object FlagsForId27Holder {
    val instance: Supplier<FlagsForId27> = Supplier { FlagsForId27 }
}

object FlagsForId28 {
    val flagForId28 = FlagValue(false)
}
object FlagsForId28Holder {
    val instance: Supplier<FlagsForId28> = Supplier { FlagsForId28 }
}

object FlagsForId7 {
    val flagForId7 = FlagValue(false)
}
object FlagsForId7Holder {
    val instance: Supplier<FlagsForId7> = Supplier { FlagsForId7 }
}

object FlagsForId8 {
    val flagForId8 = FlagValue(false)
}
object FlagsForId8Holder {
    val instance: Supplier<FlagsForId8> = Supplier { FlagsForId8 }
}

object FlagsForIds20And26 {
    val flagForId20 = FlagValue(false)
    val flagForId26 = FlagValue(false)
}
object FlagsForIds20And26Holder {
    val instance: Supplier<FlagsForIds20And26> = Supplier { FlagsForIds20And26 }
}

/**
 * Groups the numeric and null flags; FlagConfig's Boolean check turns each of them into false.
 */
object SharedFlags {
    val flagForId10 = FlagValue(0L)
    val flagForId11 = FlagValue(0L)
    val flagForId13 = FlagValue(0L)
    val flagForId14 = FlagValue(0L)
    val flagForId15 = FlagValue(0L)
    val flagForId16 = FlagValue(0L)
    val flagForId18 = FlagValue(0L)
    val flagForId19 = FlagValue(0L)
    val flagForId21 = FlagValue(0L)
    val flagForId22 = FlagValue(null)
    val flagForId23 = FlagValue(null)
    val flagForId9 = FlagValue(0L)
}
object SharedFlagsHolder {
    val instance: Supplier<SharedFlags> = Supplier { SharedFlags }
}
