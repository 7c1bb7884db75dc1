/*
 * Keeps the draft-advert wizard's progress in shared preferences, storing the last visited screen
 * and the furthest screen reached under keys built from the draft type. When a draft is reopened,
 * it maps the draft to its type, reads the saved screen and lets resolveDefaultScreen override it
 * for drafts without an advert id. The companion also builds avatar and list-row models, parses an
 * RSS channel from an XmlPullParser, packs layout bounds into one Long and caches cipher suites in
 * a shared map guarded by that map's lock. Instance methods branch on kind, fixed at construction,
 * and several return constants or do nothing.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.packFloats
import com.stripe.android.model.CardBrand
import androidx.core.text.HtmlCompat
import com.ralletix.App
import com.ralletix.spareroomuk.R
import java.io.Closeable
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import javax.crypto.KeyAgreement
import okhttp3.CipherSuite
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import unnamed.StoredRecord as AdvertDraft

/**
 * kind picks the branch in b (7), r (15), toString (4) and k (27); any other value takes each
 * method's fallback path.
 */
class DraftAdvertStateDao(val kind: Int) : Closeable {

  /**
   * flag is not stored, so this builds the same object as the one-argument constructor.
   */
  constructor(kind: Int, flag: Boolean) : this(kind)

  override fun close() {
  }

  /**
   * i, l, p and h each report the UNKNOWN value of their camera metadata state, whatever kind is.
   */
  fun i(): CameraCaptureMetaData.AfState {
    return CameraCaptureMetaData.AfState.UNKNOWN
  }

  /**
   * Returns a new array holding byteCount bytes of source starting at offset.
   */
  fun b(source: ByteArray, offset: Int, byteCount: Int): ByteArray {
    when (kind) {
      7 -> {
        // copyOfRange pads with zeros when offset + byteCount runs past the end of source, e.g.
        // offset 8 and byteCount 4 on a 10-byte source give 2 copied bytes and 2 zeros.
        return Arrays.copyOfRange(source, offset, byteCount + offset)
      }

      else -> {
        // Here a range past the end of source makes arraycopy throw IndexOutOfBoundsException
        // instead of padding, and a negative byteCount fails at the allocation.
        val dst = ByteArray(byteCount)
        System.arraycopy(source, offset, dst, 0, byteCount)
        return dst
      }
    }
  }

  fun l(): CameraCaptureMetaData.AwbState {
    return CameraCaptureMetaData.AwbState.UNKNOWN
  }

  fun d(): Long {
    return -1L
  }

  fun p(): CameraCaptureMetaData.AeState {
    return CameraCaptureMetaData.AeState.UNKNOWN
  }

  fun h(): CameraCaptureMetaData.FlashState {
    return CameraCaptureMetaData.FlashState.UNKNOWN
  }

  /**
   * Both arguments are packed Size values; the result is one scale for both axes, packed as two
   * floats, that fits the source inside the destination without enlarging it.
   */
  fun f(srcSize: Long, dstSize: Long): Long {
    val scale: Float
    // A source no larger than the destination on both axes keeps scale 1, so a small source is
    // never scaled up.
    if (Size(srcSize).width <= Size(dstSize).width && Size(srcSize).height <= Size(dstSize).height) {
      scale = 1.0f
    } else {
      // Taking the smaller ratio keeps the aspect: a 200x100 source in a 100x100 destination gives
      // ratios 0.5 and 1.0, so both axes scale by 0.5.
      scale = Math.min(
        Size(dstSize).width / Size(srcSize).width,
        Size(dstSize).height / Size(srcSize).height
      )
    }
    return packFloats(scale, scale)
  }

  /**
   * Fills outPositions with offsets stacked from the top, e.g. sizes [10, 20] give positions [0,
   * 10].
   */
  fun m(density: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
    with(Arrangement.Top) { density.arrange(totalSize, sizes, outPositions) }
  }

  fun j(): Boolean {
    return true
  }

  /**
   * True as soon as one non-null matcher accepts value; an empty list or one holding only nulls
   * gives false.
   */
  fun q(list: List<LongMatcher?>, value: Long): Boolean {
    for (item in list) {
      if (item != null && item.matches(value)) {
        return true
      }
    }
    return false
  }

  /**
   * kind 15 yields an empty ArrayList and any other kind an empty LinkedHashMap, so callers
   * receive Any and must cast.
   */
  fun r(): Any {
    return if (kind == 15) {
      ArrayList<Any>()
    } else {
      LinkedHashMap<Any, Any>()
    }
  }

  fun e() {
  }

  fun g(message: String) {
  }

  /**
   * Only kind 4 reports the Arrangement#Top label; other kinds fall back to the class-and-hash
   * string from Object.
   */
  override fun toString(): String {
    return if (kind == 4) {
      "Arrangement#Top"
    } else {
      super.toString()
    }
  }

  /**
   * kind 27 returns a KeyAgreement and any other kind a MessageDigest for the algorithm name; a
   * null provider lets the JCA pick the first installed provider supporting it, and an unknown
   * name throws NoSuchAlgorithmException.
   */
  @Throws(NoSuchAlgorithmException::class)
  fun k(name: String, javaLibraryProvider: Provider?): Any {
    if (kind == 27) {
      return if (javaLibraryProvider == null) {
        KeyAgreement.getInstance(name)
      } else {
        KeyAgreement.getInstance(name, javaLibraryProvider)
      }
    } else if (javaLibraryProvider == null) {
      return MessageDigest.getInstance(name)
    } else {
      return MessageDigest.getInstance(name, javaLibraryProvider)
    }
  }

  fun a(): Int {
    return 1
  }

  fun shutdown() {
  }

  /**
   * Always builds a fresh suite and overwrites any cached entry for javaName, holding the
   * cipherSuites lock so it cannot interleave with cipherSuiteFor.
   */
  fun createCipherSuite(javaName: String): CipherSuite = synchronized(cipherSuites) {
    val suite = CipherSuite.forJavaName(javaName)
    cipherSuites[javaName] = suite
    suite
  }

  /**
   * Looks up the cached suite for [javaName], falling back to the entry stored under the
   * other of the "TLS_" / "SSL_" prefixes, and caches the result under [javaName].
   */
  fun cipherSuiteFor(javaName: String): CipherSuite = synchronized(cipherSuites) {
    val suites = cipherSuites
    var suite = suites[javaName]
    if (suite == null) {
      // When neither spelling is cached a new suite is built; storing it under the requested name
      // makes the next lookup a direct hit, e.g. a cached SSL_X answers a request for TLS_X.
      suite = suites[swapTlsSslPrefix(javaName)] ?: CipherSuite.forJavaName(javaName)
      suites[javaName] = suite
    }
    suite
  }

  /**
   * Runs every callback collected by [runner], even when earlier ones fail.
   * The first failure is rethrown at the end with the later ones added as suppressed.
   */
  suspend fun runAll(callbacks: List<suspend () -> Unit>, runner: BlockRunner) {
    val collected = ArrayList<suspend () -> Unit>()
    // Only callbacks added while runner executes this block are run, so if runner never invokes it
    // nothing is called.
    runner.run { collected.addAll(callbacks) }
    var error: Throwable? = null
    for (callback in collected) {
      try {
        callback()
      } catch (e: Throwable) {
        val first = error
        // Later failures are attached to the first rather than replacing it, so callers see the
        // earliest error's type and stack.
        if (first == null) {
          error = e
        } else {
          first.addSuppressed(e)
        }
      }
    }
    error?.let { throw it }
  }

  companion object {

    /** Two ints packed into one long, as Compose packs an IntOffset or IntSize. */
    @JvmStatic
    fun packSize(width: Int, height: Int): Long = androidx.compose.ui.util.packInts(width, height)
    /** The suites this class has handed out, by java name (OkHttp keeps its own cache private). */
    @JvmStatic
    val cipherSuites = LinkedHashMap<String, CipherSuite>()

    /** Bit offset of the minimum height for each focus value of a packed constraints value. */
    private val minHeightOffsets = intArrayOf(18, 20, 17, 15)

    /**
     * Builds the preference key for the last screen, e.g. a basic RoomDraftType gives
     * last_visited_screen_room_basic.
     */
    @JvmStatic
    fun getLastVisitedKey(missionType: DraftType): String {
      return "last_visited_screen" + getScreenKeySuffix(missionType)
    }

    /**
     * @param missionType The current draft type
     * @return The name of the key in shared preferences
     */
    @JvmStatic
    fun getFurthestVisitedKey(missionType: DraftType): String {
      // E.g. WholePropertyDraftType gives furthest_visited_screen_whole_property.
      return "furthest_visited_screen" + getScreenKeySuffix(missionType)
    }

    /**
     * Null, empty or whitespace-only locations give null; anything else becomes an image source
     * with the default style.
     */
    @JvmStatic
    fun parseLocation(location: String?): ImageSource? {
      return location?.takeUnless { it.isBlank() }?.let { ImageSources.fromUrl(it, ImageStyle.DEFAULT, false) }
    }

    @JvmStatic
    fun getLastScreenForDraft(draft: AdvertDraft): String? {
      val preferences = getDraftPreferences()
      // Maps the draft onto the type whose keys hold its progress; ShortLetDraft splits into
      // whole-property and room forms, and any other draft subclass throws
      // NoWhenBranchMatchedException.
      val keySuffix: DraftType = when (draft) {
        is ShortLetDraft -> when {
          draft.isWholeProperty -> WholePropertyDraftType()
          else -> RoomDraftType(draft.enabled)
        }

        is ReadOnlyDraft -> RoomWantedDraftType()

        else -> throw NoWhenBranchMatchedException()
      }

      // A draft type with no stored key yields null here.
      val screen = preferences.getString(getLastVisitedKey(keySuffix), null)

      // Drafts without an advertId are sent to their fixed first screen whatever was stored.
      return resolveDefaultScreen(screen, draft)
    }

    @JvmStatic
    fun saveScreenForType(screen: String, immediate: Boolean, type: DraftType) {
      // When immediate is true nothing is written, neither the last nor the furthest screen.
      if (immediate) {
        return
      }

      val sharedPref = getDraftPreferences()
      with(sharedPref.edit()) {
        putString(getLastVisitedKey(type), screen)

        // This when, like the one in getScreenKeySuffix, has no else branch and must cover every
        // DraftType subtype, so a new subtype has to be added to both.
        val extractor: ScreenOrder = when (type) {
          is RoomDraftType -> AdvertScreenOrder(false, type.basic)
          is WholePropertyDraftType -> AdvertScreenOrder(false, false)
          is RoomWantedDraftType -> AdvertScreenOrder(false)
        }

        // A null draft makes resolveDefaultScreen return the stored value unchanged.
        val furthestVisitedScreen = resolveDefaultScreen(
          getDraftPreferences().getString(getFurthestVisitedKey(type), null), null)

        // With no stored furthest screen the weight is 0, so any screen whose index is 0 or more
        // is recorded as furthest.
        val maxWeight = furthestVisitedScreen?.let { extractor.indexOf(it) } ?: 0

        // The furthest screen only moves forward or stays: with a stored furthest at index 4,
        // saving index 2 keeps it, while index 4 or 5 replaces it.
        if (extractor.indexOf(screen) >= maxWeight) {
          putString(getFurthestVisitedKey(type), screen)
        }

        // commit writes synchronously on the calling thread, so both keys are stored together
        // before this returns; its Boolean result is ignored.
        commit()
      }
    }

    @JvmStatic
    fun toSendModeName(sendImmediately: Boolean): String {
      return if (sendImmediately) "IMMEDIATELY" else "NEVER"
    }

    // Outside the default region the state is kept in a separate file per region.
    @JvmStatic
    fun getDraftPreferences(): SharedPreferences {
      // E.g. a region with site code X stores into draftAdState_X, so drafts from different
      // regions never share keys.
      val prefix = if (!RegionUtils.isDefaultRegion()) {
        "draftAdState_${RegionUtils.currentRegion().siteCode}"
      } else {
        "draftAdState"
      }

      return App.instance.getSharedPreferences(prefix, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getScreenKeySuffix(missionType: DraftType): String {
      // Room drafts map to _room_basic or _room, whole property to _whole_property and room wanted
      // to _room_wanted; these suffixes key both preference entries.
      val formType = when (missionType) {
        is RoomDraftType -> "_room" + if (missionType.basic) "_basic" else ""
        is WholePropertyDraftType -> "_whole_property"
        is RoomWantedDraftType -> "_room_wanted"
      }
      return formType
    }

    @JvmStatic
    fun resolveDefaultScreen(screen: String?, draft: AdvertDraft?): String? {
      // Only drafts with a null advertId are overridden: ReadOnlyDraft starts at seekers, and
      // ShortLetDraft at address_basic when enabled, otherwise property; everything else,
      // including a null draft, keeps screen.
      return if (draft is ReadOnlyDraft && draft.advertId == null) {
        "seekers"
      } else if (draft is ShortLetDraft && draft.advertId == null) {
        if (draft.enabled) "address_basic" else "property"
      } else {
        screen
      }
    }

    // Brands whose pattern for this length (or their general pattern) matches, keeping only flagged ones.
    @JvmStatic
    fun matchingCardBrands(number: String): ArrayList<CardBrand> {
      // The result keeps the declaration order of CardBrand.values() and drops Unknown; no match
      // gives an empty list.
      return CardBrand.values()
        .filterTo(ArrayList()) { brand ->
          brand in CardBrand.getCardBrands(number)
        }
        .filterTo(ArrayList()) { it != CardBrand.Unknown }
    }

    @JvmStatic
    fun avatar(
      imageUrl: String? = null,
      initials: String? = null,
      badge: IconModel? = null,
      onClick: ClickAction? = null
    ): AvatarModel {
      // A blank or missing URL or initials leaves the image or text null; the placeholder icon is
      // always supplied.
      val image = parseLocation(imageUrl)
      val text = initials?.takeUnless { it.isBlank() }?.let {
        TextModel.styled(
          it,
          style = TextStyles.of(Typography2.caption),
          colorRes = R.color.dust_grey_to_tower_grey,
          textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
      }
      // The same regular size is passed for both dimensions and for the placeholder.
      val size = AvatarSizes.regular
      val placeholder = IconModel(R.drawable.ic_avatar_whole, size = size)
      return AvatarModel(image, text, R.color.gallery_to_outer_space, placeholder, badge, size, size, onClick)
    }

    @JvmStatic
    fun compactAvatar(imageUrl: String?, initials: String?, badge: IconModel?, onClick: ClickAction?): AvatarModel {
      val image = parseLocation(imageUrl)
      // Unlike avatar, initials here are plain text without the caption style or colour, and the
      // compact size is used.
      val text = initials?.takeUnless { it.isBlank() }?.let { TextModel.plain(it, null) }
      val size = AvatarSizes.compact
      val placeholder = IconModel(R.drawable.ic_avatar_whole, size = size)
      return AvatarModel(image, text, R.color.gallery_to_outer_space, placeholder, badge, size, size, onClick)
    }

    @JvmStatic
    fun rowModel(
      iconRes: Int,
      title: String? = null,
      titleAppearance: TextAppearance? = null,
      subtitle: String? = null,
      highlighted: Boolean = false,
      onClick: ClickAction? = null
    ): ListRowModel {
      val icon = IconFactory.icon(iconRes)
      val titleText = TextModel.title(title, titleAppearance)
      // A null subtitle leaves the row without one; the flag passed is the negation of
      // highlighted.
      val subtitleText = subtitle?.let { TextModel.subtitle(it, !highlighted) }
      // Highlighted rows get a border model with the standard width and corner radius; others get
      // none.
      val highlight = if (highlighted) {
        HighlightModel(R.color.pizzaz_to_carrot_orange, BorderWidths.standard, CornerRadiusDefaults.standard)
      } else {
        null
      }
      return ListRowModel(icon, titleText, subtitleText, highlight, onClick)
    }

    @JvmStatic
    fun findByKey(key: String, items: List<KeyedItem>): KeyedItem? {
      // Returns the first item whose id equals key, so with duplicate ids the earliest wins; null
      // when none matches.
      return items.firstOrNull { it.id == key }
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseRssItems(parser: XmlPullParser): ArrayList<RssItem> {
      val items = ArrayList<RssItem>()
      // The parser must already sit on the channel start tag or require throws
      // XmlPullParserException; the loop then runs until the channel's end tag.
      parser.require(XmlPullParser.START_TAG, null, "channel")
      while (parser.next() != XmlPullParser.END_TAG) {
        // Text and other events between children are passed over without consuming anything extra.
        if (parser.eventType != XmlPullParser.START_TAG) {
          continue
        }
        if (parser.name == "item") {
          parser.require(XmlPullParser.START_TAG, null, "item")
          var guid: String? = null
          var title: String? = null
          var description: String? = null
          var link: String? = null
          var imageUrl: String? = null
          // Reads the item's children; a tag appearing twice overwrites the earlier value, and
          // missing tags leave null.
          while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
              continue
            }
            when (val name = parser.name) {
              "description" -> description = readText(parser, name)
              "media:content" -> {
                parser.require(XmlPullParser.START_TAG, null, name)
                // media:content is expected to be empty: nextTag throws on non-whitespace text, a
                // child makes the following require throw, and a missing url attribute makes the
                // not-null assertion throw NullPointerException.
                val url = parser.getAttributeValue(null, "url")
                parser.nextTag()
                parser.require(XmlPullParser.END_TAG, null, name)
                imageUrl = url!!
              }
              "guid" -> guid = readText(parser, name)
              "link" -> link = readText(parser, name)
              "title" -> title = readText(parser, name)
              else -> skipTag(parser)
            }
          }
          // Items without a usable guid get a generated id.
          val id = guid?.takeUnless { it.isBlank() } ?: StringUtils2.randomId()
          // Each item is created with false as its last argument.
          items.add(RssItem(title, description, link, id, imageUrl, false))
          continue
        }
        // Non-item children of channel, such as its own title, are skipped with all their nested
        // content.
        skipTag(parser)
      }
      return items
    }

    @JvmStatic
    @Throws(XmlPullParserException::class, IOException::class)
    fun readText(parser: XmlPullParser, tag: String): String {
      parser.require(XmlPullParser.START_TAG, null, tag)
      var text = ""
      // Text content is decoded as HTML into plain text; an empty element such as <title/> returns
      // an empty string.
      if (parser.next() == XmlPullParser.TEXT) {
        text = HtmlCompat.fromHtml(parser.text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        parser.nextTag()
      }
      // A child element instead of text makes this require throw, since the parser then sits on a
      // start tag.
      parser.require(XmlPullParser.END_TAG, null, tag)
      return text
    }

    // Skips the current start tag together with everything nested inside it.
    @JvmStatic
    @Throws(XmlPullParserException::class, IOException::class)
    fun skipTag(parser: XmlPullParser) {
      if (parser.eventType != XmlPullParser.START_TAG) {
        throw IllegalStateException()
      }
      // Example: on <a><b/></a> depth goes 1, 2, 1, 0 and the loop stops with the parser on </a>.
      var depth = 1
      while (depth != 0) {
        when (parser.next()) {
          XmlPullParser.END_TAG -> depth--
          XmlPullParser.START_TAG -> depth++
        }
      }
    }

    @JvmStatic
    fun swapTlsSslPrefix(javaName: String): String {
      // TLS_X becomes SSL_X and the reverse; names with neither prefix are returned unchanged.
      return if (javaName.startsWith("TLS_")) {
        "SSL_" + javaName.substring(4)
      } else if (javaName.startsWith("SSL_")) {
        "TLS_" + javaName.substring(4)
      } else {
        javaName
      }
    }

    @JvmStatic
    fun bitsForSize(size: Int): Int {
      // Picks the smallest field width for size: 8190 or less takes 13 bits, up to 32766 takes 15,
      // up to 65534 takes 16 and up to 262142 takes 18; larger values throw.
      return if (size < 8191) {
        13
      } else if (size < 32767) {
        15
      } else if (size < 65535) {
        16
      } else if (size < 262143) {
        18
      } else {
        throw IllegalArgumentException("Can't represent a size of $size in Constraints")
      }
    }

    /**
     * Packs the four bounds into one Long. The two lowest bits tell how many bits the width
     * takes; maximums are stored plus one so that zero stands for "unbounded".
     */
    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
      // An unbounded maximum is sized by its minimum instead, since the maximum field then stores
      // 0.
      val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
      val heightBits = bitsForSize(heightValue)
      val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
      val widthBits = bitsForSize(widthValue)
      // Width and height fields must fit together in 31 bits, e.g. 18 + 15 = 33 is rejected while
      // 16 + 15 fits.
      if (heightBits + widthBits > 31) {
        throw IllegalArgumentException(
          "Can't represent a width of $widthValue and height of $heightValue in Constraints"
        )
      }
      // The two-bit focus records the width field size, so decoding can find where the height
      // fields start.
      val focus = when (widthBits) {
        13 -> 3L
        18 -> 1L
        15 -> 2L
        16 -> 0L
        else -> throw IllegalStateException("Should only have the provided constants.")
      }
      // Example fixedConstraints(100, 50): both sizes need 13 bits, focus is 3, maxWidthValue is
      // 101 and maxHeightValue is 51.
      val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
      val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
      // The offset is always 2 plus widthBits, e.g. focus 3 (13-bit width) gives 15, right after
      // the two focus bits and minWidth.
      val minHeightOffset = minHeightOffsets[focus.toInt()]
      // Layout from bit 0 is focus (2 bits), minWidth, minHeight, then maxWidth from bit 33 and
      // maxHeight 31 bits above minHeight; in the example that is 3 | 100 shl 2 | 50 shl 15 | 101
      // shl 33 | 51 shl 46.
      return (maxWidthValue.toLong() shl 33) or
        (focus or (minWidth.toLong() shl 2)) or
        (minHeight.toLong() shl minHeightOffset) or
        (maxHeightValue.toLong() shl (minHeightOffset + 31))
    }

    @JvmStatic
    fun fixedConstraints(width: Int, height: Int): Long {
      // Equal minimum and maximum on each axis give exact bounds; negative sizes are rejected
      // before packing.
      if (width < 0 || height < 0) {
        throw IllegalArgumentException("width($width) and height($height) must be >= 0")
      }
      return createConstraints(width, width, height, height)
    }
  }
}
