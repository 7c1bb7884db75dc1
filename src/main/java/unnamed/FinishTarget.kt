package unnamed

/** Something that can be finished. */
interface FinishTarget {
    fun onFinish()
}
