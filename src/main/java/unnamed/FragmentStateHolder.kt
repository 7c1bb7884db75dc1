package unnamed

/** The state holder the fragment store keeps for each active fragment. */
class FragmentStateHolder(val fragment: FragmentNode)
