package unnamed

/** The script's require: returns the registered module of the given name. */
class RequireFunction(private val registry: ModuleRegistry) : CallableValue {

    override fun call(scope: ConfigReader, arguments: List<RuntimeValue>): RuntimeValue {
        val name = arguments.firstOrNull()?.asString() ?: throw IllegalArgumentException("require needs a module name")
        val module = registry.modules[name] ?: throw IllegalArgumentException("Cannot find module $name")
        return module as? RuntimeValue ?: RuntimeValue.UNDEFINED
    }
}
