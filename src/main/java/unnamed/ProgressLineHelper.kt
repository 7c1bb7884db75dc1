package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The registration steps' progress line: it fills to the share of the steps done by the step
 * that shows it. The state and city steps are part of the flow only where states are offered.
 */
object ProgressLineHelper {

    private val steps = listOf(
        "RegisterNameFragment",
        "RegisterEmailFragment",
        "RegisterPasswordFragment",
        "RegisterStateFragment",
        "RegisterCityFragment",
        "RegisterTypeFragment",
    )

    private val areaSteps = setOf("RegisterStateFragment", "RegisterCityFragment")

    /** True where the registration asks for a state and city (the US site). */
    @JvmStatic
    fun isAvailable(): Boolean = ItemId4.isUnitedStates()

    @JvmStatic
    fun attach(fragment: Fragment, progressLine: View) {
        val shown = if (isAvailable()) steps else steps.filter { it !in areaSteps }
        val step = shown.indexOf(fragment.javaClass.simpleName) + 1
        progressLine.pivotX = 0f
        progressLine.scaleX = step.toFloat() / shown.size
    }
}

/** [ProgressLineHelper.attach] for this step. */
fun Fragment.bind(progressLine: View) = ProgressLineHelper.attach(this, progressLine)

/** [ProgressLineHelper.attach] for this step. */
fun Fragment.attachProgressLine(progressLine: View) = ProgressLineHelper.attach(this, progressLine)
