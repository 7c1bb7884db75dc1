package unnamed

/** Starts the free-text interests sheet: shows its input rows for the draft's caption. */
class FreeTextStartLambda(val handler: SheetHandler, val completion: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        handler.setState(handler.changeInputFieldText(null))
        return Unit
    }
}
