/*
 * Adds one ResumeSuspendFunction for each check that accepts element, then returns element
 * unchanged.
 */
package unnamed

private suspend fun listAppendCoroutine(item: List<suspend (Any) -> Boolean>, results: MutableList<Any>, element: Any): Any {
	for(check in item) {
		if(check(element)) {
			results.add(
				ResumeSuspendFunction(
					1,
					null
				)
			)
		}
	}
	return element
}
