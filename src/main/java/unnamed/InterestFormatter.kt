package unnamed

/** Turns a user interest into the text listed for it; kind 4 lists the interest's own name. */
class InterestFormatter(val kind: Int) : (String) -> CharSequence {
    override fun invoke(interest: String): CharSequence = interest
}
