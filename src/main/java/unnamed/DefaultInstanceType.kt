package unnamed

/** A choice on the wanted form: none made yet ([UnsetSelection]) or the default one ([DefaultInstance2]). */
interface DefaultInstanceType

object UnsetSelection : DefaultInstanceType
