/*
 * Holds a highlight source and a duration; execute passes source.value and that duration to
 * SaveSearchHighlightFactory.highlight.
 */
package unnamed

public class DelayedActionSuspend(
    source: HighlightSource,
    duration: Float,
) {
    public val source: HighlightSource

    public val duration: Float

    public suspend fun execute() {
        SaveSearchHighlightFactory.highlight(
            source.value,
            duration
        )
    }

    init {
        this.source = source
        this.duration = duration
    }
}
