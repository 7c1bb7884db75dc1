/*
 * Placement step for a box layout. It places every measured child using its alignment, the current
 * layout direction, the two arrangement values and the policy's alignment.
 */
package unnamed

class PlaceChildrenLambda(val placeables: Array<Placeable>, val alignments: List<GoogleMapApi>, val measureScope: MeasuringScope, val horizontalArrangement: IntHolder, val verticalArrangement: IntHolder, val placementInfo: BoxPolicy) : LambdaBase(1), Function1<PlacementContext, Unit> {
    override fun invoke(scope: PlacementContext) {
        // Children are matched to alignments by index, so alignments needs at least as many
        // entries as placeables.
        placeables.forEachIndexed { i, placeable ->
            BoxPlacement.placeChild(scope, placeable, alignments[i], measureScope.layoutDirection, horizontalArrangement.value, verticalArrangement.value, placementInfo.alignment)
        }
    }
}
