/*
 * Turns one chat message into the items that render it: a row with a sender badge, a date, an
 * optional delivery status and a body whose text has clickable ranges. build normalizes the text
 * and scans it in three passes: reference IDs, then web URLs on allowed hosts, then whatever
 * Linkify finds. Each match adds styled ranges from the conversation screen builder and an action
 * keyed by the tag of the last range. The ranges and the action map then feed the body label
 * together.
 */
package unnamed


import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.Patterns
import com.ralletix.spareroomuk.R

/**
 * Settings come in pairs by side: own* values apply when the message's user ID equals the
 * session's current user, and other* values apply otherwise.
 */
class MessageBodyBuilder(
    private val context: ConversationScreenBuilder,
    private val sentByMe: Boolean,
    private val highlightIncoming: Boolean,
    private val ownBubbleStyle: String?,
    private val otherBubbleStyle: String?,
    private val participantIds: List<String>,
    private val ownTextStyle: String,
    private val otherTextStyle: String,
    private val lastIndex: Int,
    private val ownTimeColor: String,
    private val otherTimeColor: String
) {
    /**
     * index is used only to compare with lastIndex when deciding whether to show the status badge.
     */
    fun build(index: Int, message: Message2): List<GroupItem2> {

        val isMine = (message.getUserId() == (context.sessionManager as SessionManager2).currentUserId())

        // The shield shows on own messages when sentByMe is set, and on others' messages when
        // highlightIncoming is set; for example, isMine true with sentByMe false gives no shield.
        val isVerified = (isMine && sentByMe) || (!isMine && highlightIncoming)

        val bubbleStyle = if (isMine) ownBubbleStyle else otherBubbleStyle

        val normalizedText = DateFormatter.normalizeText(message.getMessageText())


        // Maps each range tag to its click action; a later match whose last range has the same tag
        // replaces the earlier action.
        val actions = mutableMapOf<String, ItemKey>()

        val rawRanges = mutableListOf<ItemRange>()


        // --- Detect inline reference IDs ---
        runCatching {
            // Inside runCatching, any failure, such as the pattern cast, ends this pass quietly,
            // and ranges already added stay in place.
            val matcher = (context.referenceIdPattern as java.util.regex.Pattern).matcher(normalizedText)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val raw = normalizedText.substring(start, end)
                val cleaned = DateFormatter.cleanUrl(raw)
                // Skip the leading "ref" marker, or else a single leading character
                val id = cleaned.substring(if (cleaned.contains("ref")) 4 else 1)

                val style = context.buildGradientColors(start, end)
                rawRanges.addAll(style)

                actions[style.last().tag] = AdvertViewModelBase.wrapValue(
                    ReferenceIdAction(id)
                )
            }
        }


        // --- Detect web URLs ---
        runCatching {
            val matcher = Patterns.WEB_URL.matcher(normalizedText)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()

                val cleaned = DateFormatter.cleanUrl(normalizedText.substring(start, end))
                val uri = Uri.parse(cleaned)
                val url = if (uri.scheme.isNullOrBlank()) "https://$cleaned" else cleaned

                val host = Uri.parse(url).host.orEmpty()
                // The host must equal one of the four configured domains, ignoring case but
                // otherwise exactly, so a subdomain of one of them does not match.
                val allowed =
                    host.equals(
                        context.ukDomain as String,
                        ignoreCase = true
                    ) || host.equals(
                        context.comDomain as String,
                        ignoreCase = true
                    ) || host.equals(
                        context.frDomain as String,
                        ignoreCase = true
                    ) || host.equals(context.appartagerDomain as String, ignoreCase = true)

                // A rejected URL gets no range here, so the Linkify pass below can still pick it
                // up as a plain view intent.
                if (!allowed) continue

                val style = context.buildGradientColors(start, end)
                rawRanges.addAll(style)

                actions[style.last().tag] = AdvertViewModelBase.wrapValue(
                    OpenWebViewAction(url)
                )

            }
        }

        // --- Detect remaining links as URL spans ---
        runCatching {
            val spannable = SpannableStringBuilder.valueOf(normalizedText)
            // Linkify.ALL marks web addresses, emails and phone numbers as URLSpans on a copy of
            // the text; these spans only supply positions and URLs.
            android.text.util.Linkify.addLinks(spannable, android.text.util.Linkify.ALL)

            spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)

                // Skips a span whose bounds exactly match a range from the earlier passes, so a
                // reference ID or an allowed URL keeps its own action; a span that overlaps with
                // different bounds is still added.
                if (!rawRanges.any { it.start == start && it.end == end }) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(span.url))

                    val style = context.buildGradientColors(start, end)
                    rawRanges.addAll(style)

                    actions[style.last().tag] = AdvertViewModelBase.wrapValue(
                        IntentAction(intent)
                    )

                }
            }
        }

        // --- Format text with ranges ---
        val annotatedText = AnnotatedText(
            text = normalizedText,
            annotations = rawRanges as List<androidx.compose.ui.text.AnnotatedString.Range<out androidx.compose.ui.text.AnnotatedString.Annotation>>
        )

        // The row ID is built from the message's display ID, the literal "conversation" and the
        // participant IDs.
        val messageItem =
            SingleMessage(
                Backoff.buildConversationId(
                    message.getDisplayId(),
                    "conversation",
                    participantIds
                )
            )


        // --- Build structured items ---
        val avatar = Label.factory.buildSimpleText(
            controlType = if (isMine) ownTextStyle else otherTextStyle
        )

        // The date label exists only when the formatter returns a string; otherwise date stays
        // null.
        val time =
            DateUtils.formatDateWithDay(
                context.dateUtils as DateUtils,
                message.getDateOfContact()?.date,
                hideTime = false
            )?.let {
                Label.buildTextWithMap(
                    text = it
                )
            }

        // Status badge of the last message when it was sent by the current user:
        // 'read', 'delivered' or 'sent'
        val status = if (index == lastIndex) {
            // Only the message at lastIndex gets a status, and only if the current user sent it;
            // every other row passes null.
            if (isMine) {
                when {
                    // Read is checked before delivered, so a message that is both shows the read
                    // badge; only the read badge uses the explicitly sized icon and no
                    // StatusIconStyle.
                    message.isRead() ->

                        MessageStatus(
                            text = Label.buildHeaderText(
                                colorResId = R.color.white_to_swamp,
                                text = context.getString(R.string.read),
                            ),
                            color = R.color.jade_to_spring_green,
                            icon = IconFactory.createIcon(
                                icon = R.drawable.ic_check_circle_border,
                                size = 14,
                                showInTop = false,
                                showInBottom = false
                            )


                        )

                    message.isDelivered() -> {
                        MessageStatus(
                            text = Label.buildHeaderText(
                                colorResId = R.color.dust_grey_to_tower_grey,
                                text = context.getString(R.string.delivered),
                            ),
                            color = R.color.gallery_to_outer_space,
                            icon = IconFactory.icon(
                                icon = R.drawable.ic_check_circle_border
                            ),
                            iconStyle = StatusIconStyle
                        )
                    }

                    else -> {
                        MessageStatus(
                            text = Label.buildHeaderText(
                                colorResId = R.color.dust_grey_to_tower_grey,
                                text = context.getString(R.string.sent),
                            ),
                            color = R.color.gallery_to_outer_space,
                            icon = IconFactory.icon(
                                icon = R.drawable.ic_sent_indicator,
                            ),
                            iconStyle = StatusIconStyle
                        )
                    }
                }
            } else {
                null
            }
        } else {
            null
        }


        val body = Label.factory.buildTextWithMap(
            annotatedText = annotatedText,
            linkify = true,
            actions = actions
        )

        // This local shadows the message parameter; inside its own initializer,
        // message.getUserUuid() still refers to the parameter.
        val message =
            MessageRow(
                id = messageItem,
                avatar = avatar,
                shield =
                    DtoConstants.buildAdvertCard(
                        loadingColor = bubbleStyle,
                        textColor =
                            if (isMine) {
                                ownTimeColor
                            } else {
                                otherTimeColor
                            },
                        icon =
                            if (isVerified) {
                                IconItem(icon = R.drawable.ic_shield_tick_border_small)
                            } else {
                                null
                            },
                        action = AdvertViewModelBase.wrapValue(
                            ProfileAction(
                                message.getUserUuid(),
                                bubbleStyle
                            )
                        )
                    ),
                date = time,
                text = body,
                status = status
            )

        // Returns the header, a footer, the message row and a second footer in that order, and
        // listOfNotNull drops any of them that is null.
        return    listOfNotNull(
            AdvertViewModelBase.headerItem(),
            AdvertViewModelBase.footerItem(context),
            message,
            AdvertViewModelBase.footerItem(context)
        )
    }
}
