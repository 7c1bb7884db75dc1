package unnamed

/**
 * Request body of `application/x-www-form-urlencoded` pairs: each encoded name and value are joined
 * by '=' and the pairs are separated by '&'.
 */
class FormBody internal constructor(encodedNames: ArrayList<String>, encodedValues: ArrayList<String>) : RequestBodyBase() {
  /**
   * Names and values are paired by index, so both lists must have the same size.
   */
  val encodedNames: List<String> = encodedNames.toImmutableList()
  val encodedValues: List<String> = encodedValues.toImmutableList()

  override fun contentType(): MediaType {
    return CONTENT_TYPE
  }

  override fun contentLength(): Long {
    // Counts by encoding into a scratch buffer, so the length always matches what writeTo emits.
    return writeOrCountBytes(null, true)
  }

  override fun writeTo(sink: BufferedSink) {
    writeOrCountBytes(sink, false)
  }

  /**
   * Either writes the pairs to `sink`, or, when `countBytes` is set, writes them to a scratch buffer
   * and returns its size.
   */
  fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
    // When writing, bytes go to the sink's own buffer; sink must be non-null.
    val buffer = (if (countBytes) Buffer() else sink!!.buffer)
    val names = encodedNames
    var i = 0
    val size = names.size
    while (i < size) {
      // Separator goes before every pair but the first: "a=1&b=2" for two pairs, nothing at all
      // for none.
      if (i > 0) buffer.writeByte('&'.code)
      buffer.writeUtf8(names[i])
      buffer.writeByte('='.code)
      buffer.writeUtf8(encodedValues[i])
      i++
    }

    if (countBytes) {
      val byteCount = buffer.size
      // Frees the scratch buffer's segments once its size is taken.
      buffer.clear()
      return byteCount
    } else {
      // Writing mode reports 0; only counting mode returns a size.
      return 0
    }
  }

  companion object {
    val CONTENT_TYPE: MediaType = "application/x-www-form-urlencoded".toMediaType()
  }
}
