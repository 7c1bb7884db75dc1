/*
 * Converts between JSON text and objects with the given Gson instance. fromJson parses through
 * readValue, which reads leniently and maps empty input to null, then rejects any tokens left
 * after the value and casts the result to the requested class, boxing primitive classes first.
 * toJson2 writes an object by its runtime class using Gson's writer settings. Parse and I/O
 * failures surface as Gson's JsonSyntaxException or JsonIOException.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter

class JsonCodec(val gson: Gson) {
    fun <T: Any> fromJson(classOfT: Class<T>, jsonString: String): T? {
        val reader = JsonReader(StringReader(jsonString))
        val value = readValue(classOfT, reader)

        // Empty input yields null and skips this check. The reader is strict again here, so
        // trailing content such as "42 43" either makes peek throw or leaves a token other than
        // END_DOCUMENT, and both end in JsonSyntaxException.
        if (value != null) {
            try {
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("JSON document was not fully consumed.")
                }
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
        }

        // primitive classes are swapped for their boxed types so the value can be cast
        val mDictionary = classOfT
        // Class.cast rejects every non-null value for a primitive class, so int.class becomes
        // Integer.class and the Integer read from "42" casts through.
        val targetClass: Class<*> = if (!mDictionary.isPrimitive) mDictionary
        else when(mDictionary) {
            Integer.TYPE -> Integer::class.java
            java.lang.Float.TYPE -> java.lang.Float::class.java
            java.lang.Byte.TYPE -> java.lang.Byte::class.java
            java.lang.Double.TYPE -> java.lang.Double::class.java
            java.lang.Long.TYPE -> java.lang.Long::class.java
            Character.TYPE -> Character::class.java
            java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
            java.lang.Short.TYPE -> java.lang.Short::class.java
            Void.TYPE -> java.lang.Void::class.java
            else -> mDictionary
        }
        @Suppress("UNCHECKED_CAST")
        return targetClass.cast(value) as T?
    }

    fun toJson2(src: Any): String {
        val config = gson
        val stringWriter = StringWriter()
        try {
            // Passing src.javaClass serializes by runtime type rather than a declared type, and
            // newJsonWriter applies this Gson's writer settings.
            config.toJson(src, src.javaClass, config.newJsonWriter(stringWriter))
            return stringWriter.toString()
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
    }

    /**
     * Reads with a lenient reader and restores the reader's lenient setting afterwards, even when
     * reading throws.
     */
    private fun <T : Any> readValue(classOfT: Class<T>, reader: JsonReader): Any? {
        // Stays true only if the first peek reaches end of input, meaning the text is empty or
        // whitespace only; that case returns null, while an EOF hit during the read is a syntax
        // error.
        var isEmpty = true
        val oldLenient = reader.isLenient
        reader.isLenient = true
        try {
            reader.peek()
            isEmpty = false
            return gson.getAdapter(TypeToken.get(classOfT)).read(reader)
        } catch (e: EOFException) {
            if (isEmpty) {
                return null
            }
            throw JsonSyntaxException(e)
        } catch (e: IllegalStateException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonSyntaxException(e)
        } catch (e: AssertionError) {
            // Assertion errors from the adapter are rethrown with a prefixed message, keeping the
            // original as the cause.
            throw AssertionError("AssertionError (GSON 2.10.1): " + e.message, e)
        } finally {
            reader.isLenient = oldLenient
        }
    }

}
