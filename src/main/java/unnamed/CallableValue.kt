package unnamed

/** A script value that can be called (a function or a built-in such as require). */
interface CallableValue : RuntimeValue {
    fun call(scope: ConfigReader, arguments: List<RuntimeValue>): RuntimeValue
}
