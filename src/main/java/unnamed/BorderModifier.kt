/*
 * Builds and remembers the object that draws ripple-style indication for a stream of interaction
 * events. rememberInstance resolves a color and passes it, together with the style's alpha,
 * through rememberUpdated. It then finds the nearest ViewGroup and remembers a CommonRippleDrawer
 * when that view is in edit mode, or an AndroidRippleDrawer bound to the view otherwise. Finally
 * it launches an effect on the drawer and the events with a RippleInteractionCollector. equals and
 * hashCode both use isFilled, width and colorState.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class BorderModifier(
    val isFilled: Boolean,
    val width: Float,
    colorState: MutableStateHolder,
) : IndicationFactory {
    val colorState: StateHolder = colorState

    override fun rememberInstance(content: InteractionEvents, composer: ComposeTracker): IndicationDrawer {
        composer.startGroup(988743187)
        val s = composer.consume(RippleStyleLocal.LOCAL) as RippleStyle
        composer.startGroup(-1524341038)
        // An explicit color in colorState wins, and the ripple style's default color is used only
        // when the state holds ColorValue.UNSPECIFIED.
        val colorValue = if ((colorState.value as ColorValue).value != ColorValue.UNSPECIFIED) {
            (colorState.value as ColorValue).value
        } else {
            s.defaultColor(composer)
        }
        composer.end(false)
        val color = StateHelpers.rememberUpdated(ColorValue(colorValue), composer)
        val shape = StateHelpers.rememberUpdated(s.rippleAlpha(composer), composer)

        composer.startGroup(331259447)
        composer.startGroup(-1737891121)
        // Walk up the view hierarchy until the nearest ViewGroup is found.
        var current: Any = composer.consume(ViewLocals.LOCAL_VIEW)
        while (current !is ViewGroup) {
            val parent = (current as View).parent
            if (parent !is View) {
                throw IllegalArgumentException("Couldn't find a valid parent for $current. Are you overriding LocalView and providing a View that is not attached to the view hierarchy?")
            }
            current = parent
        }
        val view = current as ViewGroup
        composer.end(false)

        composer.startGroup(1643267293)
        val inIdeMode = view.isInEditMode
        val element: RippleDrawer
        // Both branches open one group and close three, so the nesting balances either way and
        // only the outermost group is left for the final end call.
        if (inIdeMode) {
            composer.startGroup(511388516)
            val changed = composer.changed(content) or composer.changed(this)
            var remembered = composer.rememberedValue()
            // The drawer is rebuilt when a keyed input changed or nothing has been remembered yet;
            // otherwise the stored drawer is reused across recompositions.
            if (changed || remembered === SlotMarkers.EMPTY) {
                remembered = CommonRippleDrawer(isFilled, width, color, shape)
                composer.updateRememberedValue(remembered)
            }
            composer.end(false)
            element = remembered as CommonRippleDrawer
            composer.end(false)
            composer.end(false)
        } else {
            composer.end(false)
            composer.startGroup(1618982084)
            // The host view is also a key here, so a different ViewGroup yields a new
            // AndroidRippleDrawer even when content and this are unchanged.
            val changed = composer.changed(content) or composer.changed(this) or composer.changed(view)
            var remembered = composer.rememberedValue()
            if (changed || remembered === SlotMarkers.EMPTY) {
                remembered = AndroidRippleDrawer(isFilled, width, color, shape, view)
                composer.updateRememberedValue(remembered)
            }
            composer.end(false)
            element = remembered as AndroidRippleDrawer
            composer.end(false)
        }

        EffectHelpers.launchEffect(element, content, RippleInteractionCollector(content, element, null), composer)
        composer.end(false)
        return element
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifier) return false

        if (isFilled != other.isFilled) return false
        if (!DpValues.areEqual(width, other.width)) return false
        if (colorState != other.colorState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isFilled.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + colorState.hashCode()
        return result
    }
}
