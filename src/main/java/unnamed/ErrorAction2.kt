package unnamed

/** The key of a scrollable labels row's item, chosen by a kind number (SwitchingLambda's labels branch): the label itself. */
class ErrorAction2(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item!!
}
