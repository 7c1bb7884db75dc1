/*
 * A function object that takes an offset and forwards it, together with the slider's current value
 * and drawing inputs, to AdvertiserTypeMapper.updateAgeRange.
 */
package unnamed

class AgeRangeSliderHandler(
    private val owner: RangeSliderState,
    private val density: Float,
    private val brush: Brush,
    private val colorStyle: ColorStyle,
    private val onChange: (AdvertiserTypeMapper.AgeRangeSpec) -> Unit) : (Long) -> Unit {

  override fun invoke(offset: Long) {
    // owner.value must be set before invoke runs; otherwise the !! throws NullPointerException.
    AdvertiserTypeMapper.updateAgeRange(
        owner.value!!,
        offset,
        density,
        brush,
        colorStyle,
        onChange
    )

  }
}
