package unnamed

/** The two-field row's focus callback where the screen gives none: focus changes are not reported. */
class TwoFieldCallback(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = Unit
}
