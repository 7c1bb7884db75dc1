/*
 * Android logger helper that builds a bracketed prefix from component names, checks the tag
 * length, and records the lowest loggable level for the tag at construction.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
    public String prefix;
    public String tag;
    public int minLevel;

    public TaggedLogger(String tag, String... components) {
        int count = components.length;
        String prefix;
        if (count == 0) {
            prefix = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < count; i++) {
                String component = components[i];
                // A comma is added only once the builder holds more than the opening bracket,
                // giving "[a,b] " for a and b; an empty first component leaves no leading comma.
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(component);
            }
            sb.append("] ");
            prefix = sb.toString();
        }
        this.prefix = prefix;
        this.tag = tag;
        Checks.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);

        int level;
        // Scans levels 2 to 7 and stops at the first loggable one; if none is, minLevel ends at 8.
        for (level = 2; level <= 7 && !Log.isLoggable(this.tag, level); level++) ;

        this.minLevel = level;
    }

    public final void log(String format, Object... args) {
        String formatted = args.length > 0 ? String.format(Locale.US, format, args) : format;
        prefix.concat(formatted);
    }

    /**
     * Leaves prefix and tag null and minLevel 0.
     */
    public TaggedLogger() {}
}
