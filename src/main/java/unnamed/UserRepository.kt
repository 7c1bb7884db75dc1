package unnamed

/** The signed-in user's stored lists: their flatmate matches and their saved adverts. */
interface UserRepository {
    fun matches(): List<UserMatch>

    fun savedAdverts(): List<Any?>
}
