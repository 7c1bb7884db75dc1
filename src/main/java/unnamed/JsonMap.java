/*
 * HashMap that writes itself as a JSON object. Every output path ends in appendMap, which emits
 * braces and commas and hands each key and value to writeJsonEntry; toJson wraps it with a fresh
 * StringBuilder, while toString, toJsonString and writeTo use JsonStyles.DEFAULT.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonMap
extends HashMap
implements JsonWritable,
JsonStreamWritable {
    public static final int FLAGS = 0;

    public static void appendMap(Map map, StringBuilder stringBuilder, QuotedStringWriter quotedStringWriter) throws IOException {
        // A null map is written as the literal null rather than as braces.
        if (map == null) {
            ((Appendable)stringBuilder).append("null");
            return;
        }
        // getClass on a null writer throws NullPointerException, so a missing writer fails before
        // the opening brace.
        quotedStringWriter.getClass();
        ((Appendable)stringBuilder).append('{');
        boolean first = true;
        for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            Object value = entry.getValue();
            // A lenient writer drops null-valued entries; first flips only when an entry is
            // written, so no leading comma appears even if early entries are skipped.
            if (value == null && quotedStringWriter.lenient) continue;
            if (first) {
                first = false;
            } else {
                ((Appendable)stringBuilder).append(',');
            }
            // Keys are written through toString, so a null key throws NullPointerException.
            AdvertCardViewSkeletonItemBinding.writeJsonEntry(entry.getKey().toString(), value, stringBuilder, quotedStringWriter);
        }
        ((Appendable)stringBuilder).append('}');
    }

    public static String toJson(Map map, QuotedStringWriter quotedStringWriter) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            JsonMap.appendMap(map, stringBuilder, quotedStringWriter);
            return stringBuilder.toString();
        }
        catch (IOException e) {
            return stringBuilder.toString();
        }
    }

    @Override
    public void appendTo(StringBuilder stringBuilder, QuotedStringWriter quotedStringWriter) throws IOException {
        JsonMap.appendMap(this, stringBuilder, quotedStringWriter);
    }

    @Override
    public String toJsonWith(QuotedStringWriter quotedStringWriter) {
        return JsonMap.toJson(this, quotedStringWriter);
    }

    @Override
    public String toJsonString() {
        return JsonMap.toJson(this, JsonStyles.DEFAULT);
    }

    @Override
    public final String toString() {
        return JsonMap.toJson(this, JsonStyles.DEFAULT);
    }

    @Override
    public void writeTo(StringBuilder stringBuilder) throws IOException {
        JsonMap.appendMap(this, stringBuilder, JsonStyles.DEFAULT);
    }
}
