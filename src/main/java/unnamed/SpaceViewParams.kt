/*
 * Space row params; every instance reports id "key_space", no key and the SPACE style.
 */
package unnamed

class SpaceViewParams(val spaceType: SpaceType) : FilterItemParams {
    override val id: String
        get() = "key_space"

    override val key: ItemKey?
        get() = null

    override val type: SelectionStyle = SelectionStyle.SPACE
}
