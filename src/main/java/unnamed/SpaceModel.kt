package unnamed

/** A spacer's height and item id. */
data class SpaceModel(val height: Int, val id: Any)

fun SpacerItem(model: SpaceModel): SpacerItem = SpacerItem(model.height, model.id)
