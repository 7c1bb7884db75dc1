package unnamed

/** The modules a config script can load through require, by name. */
class ModuleRegistry {
    var modules: HashMap<String, Any> = HashMap()
}
