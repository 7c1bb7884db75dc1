package unnamed

/** A landing page section's heading: a title, a subtitle and a paragraph below them. */
data class SectionHeader2(val title: String, val subtitle: String, val paragraph: String) {
    companion object {
        fun create(title: String, subtitle: String, paragraph: String): SectionHeader2 =
            SectionHeader2(title, subtitle, paragraph)
    }
}
