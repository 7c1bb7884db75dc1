package unnamed

/** The sites of the app's regions, by host; links to them in messages are recognised. */
enum class SiteDomain(val host: String) {
    UK("www.homematch-uk.example"),
    COM("www.homematch.example"),
    FR("www.homematch-fr.example"),
    APPARTAGER("www.flatnest.example"),
}
