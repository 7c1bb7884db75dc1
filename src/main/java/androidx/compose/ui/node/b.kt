package androidx.compose.ui.node

import unnamed.HeadMarker
import unnamed.Stateful
import unnamed.ViewFinder

abstract class b {
    companion object {
        /**
         * Shared marker whose flags are set to -1, so every flag bit is on.
         */
        @JvmField
        val a: HeadMarker = HeadMarker().apply { flags = -1 }

        // 2 when both are equal, 0 when neither they nor a wrapped original match, 1 otherwise
        @JvmStatic
        fun a(
            first: Stateful?,
            second: Stateful?,
        ): Int =
            if (first == second) 2
            else if (
                !ViewFinder.matches(first, second) &&
                (first !is ForceUpdateElement ||
                    !ViewFinder.matches(first.original, second))
            ) 0 else 1
    }
}
