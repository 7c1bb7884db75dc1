package unnamed

import com.google.gson.reflect.TypeToken
import com.ralletix.model.business.Message

/**
 * The type of a JSON message list, for Gson.
 */
class MessageListType : TypeToken<List<Message>>()
