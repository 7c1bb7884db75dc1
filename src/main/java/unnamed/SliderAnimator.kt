/*
 * Animates a slider drag over distance along the slider's orientation and writes the end position
 * back into dragValue.
 */
package unnamed

class SliderAnimator(private val slider: PaymentRepository, private val dragValue: SliderValue, private val distance: Long) {

    suspend operator fun invoke(event: DragEvent2) {
        // The value read before animating is passed to the copy below along with the result.
        val originalFloat = dragValue.value
        // A reversed slider negates the value on the way in and on the way out
        slider.animator.animate(SliderDragHandler(
            slider,
            SwitchLambda(slider, 29, event)
        ), (if (slider.orientation == Orientation.Horizontal) Animations.x(distance) else Animations.y(distance)).let { if (slider.reversed) -it else it }.toFloat()).let { (if (slider.reversed) -it else it).toFloat() }.let {
            // A horizontal slider puts the result first and 0 second, and a vertical one puts 0
            // first and the result second.
            dragValue.value = (if (slider.orientation == Orientation.Horizontal) Animations.copy(it, 0.0f, 2, originalFloat) else Animations.copy(
                0.0f, it, 1, originalFloat
            ))
        }
    }
}
