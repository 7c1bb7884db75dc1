package unnamed

/** Runs a block that collects work to do; the caller runs what the block collected. */
fun interface BlockRunner {
    fun run(block: () -> Unit)
}
