package unnamed

/** What a row or sheet hands back when the user picks it. */
abstract class Action {
    abstract class Select : Action() {
        data class Date(val date: Long) : Select()
    }
}
