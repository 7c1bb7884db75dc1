/*
 * Draws a padded box around animated content, written as a three-argument function object that
 * receives a modifier, a composer and change flags. It pads the modifier with the stored padding,
 * sets up the box's node on the composer, and hands durationMillis, the value read from
 * LocalScreenConfig and the content function to __AnimatedEnvelope.
 */
package unnamed

class PaddedContentLambda(
    val padding: Float,
    val durationMillis: Long,
    val content: Function2<PlayerSkin, Int, Unit>
) : WU0(3), CA0 {

    // Compiled form of a Box with padding that provides the styled content.
    override fun f(modifier: Any?, composer: Any?, changed: Any?): Any {
        val modifierValue = modifier as U71
        val currentComposer = composer as PlayerSkin
        val changedFlags = (changed as Number).toInt()
        // When bits 2 and 4 of changed are both clear, 4 is added if
        // currentComposer.g(modifierValue) returns true and 2 otherwise; for example changed 0 and
        // g true give dirty 4.
        val dirty = if ((changedFlags and 6) == 0) {
            changedFlags or (if (currentComposer.g(modifierValue)) 4 else 2)
        } else {
            changedFlags
        }
        // The body is skipped only when dirty masked with 0x13 equals 18 and B() is true; dirty 2
        // masks to 2, so the body runs.
        if ((dirty and 0x13) == 18 && currentComposer.B()) {
            currentComposer.P()
        } else {
            val paddedModifier = AdvertText.p(modifierValue, padding)
            currentComposer.U(733328855)
            val measurePolicy = GG.c(rf0.v, false, currentComposer)
            currentComposer.U(-1323940314)
            val compositeKeyHash = currentComposer.P
            val localMap = currentComposer.p()
            val factory = UT.b
            val skippableContent = xC2.K(paddedModifier)
            if (currentComposer.a !is Ap) {
                nC2.P()
            }
            currentComposer.X()
            // When O is true the node is created through factory; otherwise j0() is called
            // instead.
            if (currentComposer.O) {
                currentComposer.o(factory)
            } else {
                currentComposer.j0()
            }
            YS0.O(currentComposer, measurePolicy, UT.e)
            YS0.O(currentComposer, localMap, UT.d)
            val setHash = UT.f
            // The key hash is written when O is true or when K() no longer matches it.
            if (currentComposer.O || currentComposer.K() != compositeKeyHash) {
                jQ.s(compositeKeyHash, currentComposer, compositeKeyHash, setHash)
            }
            jQ.r(0, skippableContent, g42(currentComposer), currentComposer, 2058660585)
            val density = (currentComposer.m(LocalScreenConfig) as Ck2).j
            __AnimatedEnvelope(durationMillis, density, content, currentComposer, 0, 0)
            jQ.v(currentComposer, false, true, false, false)
        }
        return Unit
    }
}
