/*
 * A StateCollector whose stateIndex picks how each incoming value is converted or filtered before
 * it reaches the delegate. Index 0 turns a Size3 into a coil Size, 1 turns a PackedSize into one,
 * 2 passes on only true booleans, 3 drops nulls, and any other index unwraps a StoreResult. Every
 * branch casts value to its expected type, so a mismatch between index and value type throws
 * ClassCastException.
 */
package unnamed

import coil.size.Size

class StateInvoker(val delegate: StateCollector<Any?>, val stateIndex: Int) : StateCollector<Any?> {
    override suspend fun invoke(value: Any?) {
        when (stateIndex) {
            0 -> {
                // UNSPECIFIED becomes Size.ORIGINAL. If both sides are at least 0.5, each side is
                // rounded, and an infinite side becomes UNSPECIFIED: for example, width 100.4 with
                // infinite height gives Size(Dimension(100), UNSPECIFIED), while width 0.3
                // forwards nothing.
                val unpacked = (value as Size3).packed
                val result = when {
                    unpacked == Size3.UNSPECIFIED -> Size.ORIGINAL
                    Size3.width(unpacked) >= 0.5f && Size3.height(unpacked) >= 0.5f -> Size(
                        if (Size3.width(unpacked).isInfinite() || Size3.width(unpacked).isNaN()) DimensionConstants.UNSPECIFIED else Dimension(Size3.width(unpacked).roundToInt()),
                        if (Size3.height(unpacked).isInfinite() || Size3.height(unpacked).isNaN()) DimensionConstants.UNSPECIFIED else Dimension(Size3.height(unpacked).roundToInt())
                    )
                    // Sizes smaller than half a pixel are not forwarded
                    else -> null
                }
                if (result != null) {
                    delegate(result)
                }
            }

            1 -> {
                // A zero on either side drops the value. Otherwise each side keeps its pixel count
                // only when flagged as dp: for example, width 200 flagged and height 50 unflagged
                // give Size(Dimension(200), UNSPECIFIED).
                val unpacked = (value as PackedSize).packed
                val width = PackedSize.widthPx(unpacked);
                val height = PackedSize.heightPx(unpacked)
                val result = when {
                    width == 0 || height == 0 -> null
                    else -> Size(
                        if (PackedSize.widthIsDp(unpacked)) Dimension(width) else DimensionConstants.UNSPECIFIED,
                        if (PackedSize.heightIsDp(unpacked)) Dimension(height) else DimensionConstants.UNSPECIFIED
                    )
                }
                if (result != null) {
                    delegate(result)
                }
            }

            2 -> {
                // False values are dropped, so the delegate only ever receives true.
                val visible = value as Boolean
                if (visible) {
                    delegate(visible)
                }
            }

            3 -> {
                // Null values are dropped, and anything else is forwarded unchanged.
                if (value != null) {
                    delegate(value)
                }
            }

            else -> {
                // Failure and closed results rethrow their stored error from inside the collector,
                // so it reaches whoever is collecting. Only a plain value is unwrapped and
                // forwarded, and an unknown result throws IllegalStateException.
                when (val result = value as StoreResult<*>) {
                    is StoreFailure -> throw result.error
                    is StoreClosed -> throw result.error
                    is StoreValue -> delegate(result.value)
                    is StoreUnknown -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString())
                }

            }
        }

    }
}
