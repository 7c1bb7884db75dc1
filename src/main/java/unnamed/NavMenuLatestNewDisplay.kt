package unnamed

/** A "latest/new" item of the navigation menu, shown in ascending [weight]. */
interface NavMenuLatestNewDisplay {
    val weight: Int
}
