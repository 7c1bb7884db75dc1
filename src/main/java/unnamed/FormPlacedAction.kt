/*
 * Callback that sends a form-placed hit for an offered room or a wanted ad.
 */
package unnamed

class FormPlacedAction(val owner: PriceCalculator, val offeredRoom: Boolean) : () -> Unit {
    override fun invoke() {
        // Both paths fill %s with "flatshare", e.g. /flatshare/place_wanted_step5_form_placed.
        PriceCalculator.sendHit(
            owner,
            HitBuilder(),
            if (offeredRoom) "/%s/place_offered_room_step6_form_placed".format("flatshare")
            else "/%s/place_wanted_step5_form_placed".format("flatshare")
        )
    }
}
