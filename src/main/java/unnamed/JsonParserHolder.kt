package unnamed

class JsonParserHolder(jsonParser: JsonCodec) : K11() {
    /**
     * This holds the codec passed in at construction; it is assigned once in init.
     */
    val jsonParser: JsonCodec

    init {
        this.jsonParser = jsonParser
    }
}
