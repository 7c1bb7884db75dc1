/*
 * Calls one of twenty-six listener methods, chosen by kind, and returns that method's result.
 */
package unnamed

/** Forwards a flag to a listener: [kind] N calls trackFlagN with [value]. */
class FlagCallback(val kind: Int, val value: Boolean) : (AnalyticsListener) -> Any? {
    /**
     * Kinds 0 to 24 each pick their own method. 25 and every other value, negative ones included,
     * go to trackFlag25. For example, kind 3 calls trackFlag3(value) and kind 40 calls
     * trackFlag25(value).
     */
    override fun invoke(listener: AnalyticsListener): Any? = when (kind) {
        0 -> listener.trackFlag0(value)
        1 -> listener.trackFlag1(value)
        2 -> listener.trackFlag2(value)
        3 -> listener.trackFlag3(value)
        4 -> listener.trackFlag4(value)
        5 -> listener.trackFlag5(value)
        6 -> listener.trackFlag6(value)
        7 -> listener.trackFlag7(value)
        8 -> listener.trackFlag8(value)
        9 -> listener.trackFlag9(value)
        10 -> listener.trackFlag10(value)
        11 -> listener.trackFlag11(value)
        12 -> listener.trackFlag12(value)
        13 -> listener.trackFlag13(value)
        14 -> listener.trackFlag14(value)
        15 -> listener.trackFlag15(value)
        16 -> listener.trackFlag16(value)
        17 -> listener.trackFlag17(value)
        18 -> listener.trackFlag18(value)
        19 -> listener.trackFlag19(value)
        20 -> listener.trackFlag20(value)
        21 -> listener.trackFlag21(value)
        22 -> listener.trackFlag22(value)
        23 -> listener.trackFlag23(value)
        // A new kind 26 needs its own branch above else; without one it goes to trackFlag25.
        24 -> listener.trackFlag24(value)
        else -> listener.trackFlag25(value)
    }
}
