/*
 * An ApiAdapter that keeps the JSON codec it is given.
 */
package unnamed

class JsonParserHolder(jsonParser: JsonCodec) : ApiAdapter() {
    val jsonParser: JsonCodec

    init {
        this.jsonParser = jsonParser
    }
}
