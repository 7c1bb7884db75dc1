package unnamed

/** Where a component declares the components it needs before it is built. */
interface ComponentRegistry {
    fun require(component: Class<*>)
}
