package unnamed

/** The fragments kept across configuration changes, by their ids. */
class RetainedFragmentsModel {
    val retained = HashMap<String, FragmentNode>()

    fun removeRetained(fragment: FragmentNode) {
        retained.remove(fragment.who)
    }
}
