/*
 * Fetches the blog feed on the IO dispatcher, reads its RSS items with a pull parser, and returns
 * them behind one heading section for the home list. An empty feed gives no section at all. Each
 * call to build fetches the feed again.
 */
package com.ralletix.model.business

import android.content.Context
import android.util.Xml
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import unnamed.BlogRestService
import unnamed.HomeListItem

/**
 * The blog section of home: its heading and the posts of the blog's RSS feed.
 */
class BlogBuilder(private val context: Context, private val blogRestService: BlogRestService) {

    suspend fun build(): List<HomeListItem> {
        val posts = withContext(Dispatchers.IO) {
            // use closes the response stream once parse returns, even when parsing throws.
            blogRestService.getBlogs().execute().body()!!.byteStream().use { parse(it) }
        }
        // Without posts the heading would stand alone, so nothing is shown.
        if (posts.isEmpty()) return emptyList()
        val heading = HomeListItem.Section(
            context.getString(R.string.blog),
            context.getString(R.string.blog_title),
            context.getString(R.string.blog_desc),
        )
        return listOf(heading) + posts
    }

    /**
     * Reads the title, description and link of each item of the feed's channel.
     */
    private fun parse(input: java.io.InputStream): List<HomeListItem.BlogPost> {
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        val posts = ArrayList<HomeListItem.BlogPost>()
        // fields is non-null only between an item's start and end tags, so the channel's own
        // title, description and link are dropped.
        var fields: MutableMap<String, String>? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "item") fields = HashMap()
                }
                // One element's text may come in several TEXT events, e.g. "Rent" then " tips";
                // merge joins them into "Rent tips". After an end tag, tag is null, so whitespace
                // between elements is not added to the last field.
                XmlPullParser.TEXT -> if (tag != null) fields?.merge(tag, parser.text, String::plus)
                XmlPullParser.END_TAG -> {
                    tag = null
                    val item = fields
                    if (parser.name == "item" && item != null) {
                        // A missing field becomes an empty string instead of dropping the post.
                        posts.add(HomeListItem.BlogPost(item["title"].orEmpty(), item["description"].orEmpty(), item["link"].orEmpty()))
                        fields = null
                    }
                }
            }
        }
        return posts
    }
}
