/*
 * Implements a three-argument composable lambda whose work is picked by kind, with the Composer in
 * the second argument and the changed bits in the third. Kind 0 takes a Modifier, passes it
 * through Ao2.m with oc0.f, the jade_to_spring_green colour and shape rN1.a, and returns the
 * result. Kind 1 takes a FeatureFlagKey and emits a layout node that holds a HeaderRow for that
 * item, or skips the body when the changed bits allow it. The companion keeps one shared instance
 * of each kind.
 */
package unnamed

import com.ralletix.spareroomuk.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.ui.materialize

class HeaderLambda(@JvmField val kind: Int) : TriFunction<Any?, Any?, Any?, Any?> {
    override operator fun invoke(
        element: Any?,
        element2: Any?,
        element3: Any?
    ): Any {
        return when (kind) {
            0 -> {
                val modifier = element as Modifier
                val composer = element2 as Composer
                (element3 as Number).toInt()

                composer.U(-1368747751)
                val shape = rN1.a
                val bordered = Ao2.m(modifier, oc0.f, nB2.t(R.color.jade_to_spring_green, null, composer, 2), shape)
                composer.t(false)
                bordered
            }
            else -> {
                val item = element as FeatureFlagKey
                val composer = element2 as Composer
                val changed = (element3 as Number).toInt()

                // Bits 1..3 carry the stability of the item argument, resolved here when still unknown.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(item)) 4 else 2) else changed
                // The body is skipped only when the masked bits equal 18 and composer.B() is true.
                // Example: changed 16 with composer.g(item) false gives dirty 16 or 2 = 18, and 18
                // and 0x5b is 18, so the skip is possible. Changed 0 with the same item gives
                // dirty 2, and 2 and 0x5b is 2, so the body always runs.
                if ((dirty and 0x5b) == 18 && composer.B()) {
                    composer.P()
                } else {
                    val base = R71.d
                    val fillModifier = androidx.compose.foundation.layout.d.b(base, 1.0f)
                    composer.U(733328855)
                    val measurePolicy = GG.c(rf0.v, false, composer)
                    composer.U(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.p()
                    val constructor = UT.b
                    val materializer = composer.materialize(fillModifier)
                    // If composer.applier is not an Applier, this throws, so nothing after it runs.
                    if (composer.applier !is Applier<*>) {
                        nC2.P()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(constructor)
                    } else {
                        composer.j0()
                    }
                    YS0.O(composer, measurePolicy, UT.e)
                    YS0.O(composer, localMap, UT.d)
                    val setKeyHash = UT.f
                    // The key hash is written when composer.O is set or when composer.K() differs
                    // from the compositeKeyHash read above, so an unchanged hash is not written
                    // again.
                    if (composer.O || composer.K() != compositeKeyHash) {
                        ComposeOutlines.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeOutlines.runMaterializer(0, materializer, g42(composer), composer, 2058660585)

                    val placement = androidx.compose.foundation.layout.b.a.a(
                        androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.a.i(base, J41.d), 0.0f, oc0.a, 1),
                        rf0.Y
                    )
                    val color = nB2.t(R.color.mineshaft_to_mirage, null, composer, 2)
                    val label = item.data.label
                    // The label slot gets content only when item.data.label is non-null, and a
                    // null label passes null instead. ItemContent is always passed as the last
                    // slot.
                    HeaderRow.show(placement, if (label != null) Ao2.n(composer, -1295477085, LabelContent(label, 11, item)) else null, null, false, null, color, 0L, 0L, 0L, Ao2.n(composer, -1740393513, ItemContent(14, item)), composer, 805306368, 476)
                    ComposeOutlines.endGroups(composer, false, true, false, false)
                }
                // Kind 1 returns Unit because it only emits UI, while kind 0 returns the modifier
                // it built.
                Unit
            }
        }
    }



    companion object {
        /**
         * Shared kind 0 instance that returns the modifier built by Ao2.m.
         */
        @JvmField
        val gradientModifierFactory = HeaderLambda(0)

        /**
         * Shared kind 1 instance that emits the header layout for a FeatureFlagKey.
         */
        @JvmField
        val headerContentFactory = HeaderLambda(1)
    }
}
