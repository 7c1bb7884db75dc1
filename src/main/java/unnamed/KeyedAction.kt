/*
 * Runs one of several key-based actions on a single argument, chosen by kind: equality checks or
 * semantics setters.
 */
package unnamed

/**
 * One-argument action bound to [key]; [kind] selects which action runs.
 */
internal class KeyedAction(private val key: String, private val kind: Int) : (Any?) -> Any {

	/**
	 * Kinds 0 and 3 test equality against key, while kinds 1, 2 and any kind above 5 all set the
	 * description and role 5.
	 */
	override fun invoke(arg: Any?): Any = when (kind) {
		0 -> (arg as Pair<*, *>).first == key
		1 -> {
			val receiver = arg as SemanticsReceiver
			SemanticsProps.setDescription(receiver, key)
			SemanticsProps.setRole(receiver, 5)
			Unit
		}
		2 -> {
			val receiver = arg as SemanticsReceiver
			SemanticsProps.setDescription(receiver, key)
			SemanticsProps.setRole(receiver, 5)
			Unit
		}
		3 -> (arg as String?) == key
		4 -> {
			SemanticsProps.setDescription(arg as SemanticsReceiver, key)
			Unit
		}
		5 -> {
			(arg as SemanticsReceiver).set(SemanticsKeys.TAG, key)
			Unit
		}
		else -> {
			val receiver = arg as SemanticsReceiver
			SemanticsProps.setDescription(receiver, key)
			SemanticsProps.setRole(receiver, 5)
			Unit
		}
	}
}
