@file:JvmName("OffsetBoxing")

package unnamed

import androidx.compose.ui.geometry.Offset

/** The Offset of a packed value, boxed, for Java callers that hand offsets to Kotlin lambdas. */
fun boxOffset(packedValue: Long): Any = Offset(packedValue)
