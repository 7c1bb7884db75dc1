/*
 * Gives several operations on a captured list as one function value: checks whether a string or an
 * interest's preferredId is in the list, or stores the list into a map.
 */
package unnamed

import kotlin.Unit
import com.ralletix.model.business.interests.Interest

// Shared lambda body; kind selects which captured-list operation runs.
class ListPredicateFunction(
		val kind: Int,
		val items: List<Any?>
) : (Any?) -> Any? {
	override fun invoke(o: Any?): Any {
		when (kind) {
			0 -> return items.contains(o as String)
			1 -> return items.contains((o as Interest).preferredId)
			2 -> return items.contains((o as Interest).preferredId)
			else -> {
				val map = o as MutableMap<String, Any>
				// Example: items [3, 7] put "3,7" under message_id; this branch returns Unit
				// instead of a Boolean.
				map.put("message_id", items.joinToString(","))
				return Unit
			}
		}
	}

}
