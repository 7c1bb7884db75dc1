package unnamed

import java.io.IOException

internal class DeferredTask : Function0<Any> {
  private val kind: Int
  private val flag: Boolean
  private val target: Any?
  private val callback: Any?

  constructor(reader: ReaderRunnable, peerSettings: Http2Settings) {
    // kind picks the branch in invoke; target, flag and callback mean different things for each
    // constructor.
    this.kind = 2;
    this.target = reader;
    this.flag = false;
    this.callback = peerSettings;
  }

  constructor(setter: ScreenState, textCallback: TextChangeCallback, skipOnDone: Boolean) {
    this.kind = 0;
    this.target = setter;
    this.callback = textCallback;
    this.flag = skipOnDone;
  }

  constructor(clear: Boolean, prefs: PreferenceStore, key: String) {
    this.kind = 1;
    this.flag = clear;
    this.target = prefs;
    this.callback = key;
  }

  override fun invoke(): Any 
      = when (this.kind) {
    0 -> {
      // flag means skip the done callback: an unready screen always gets onChange, a ready one
      // calls onDone only when not skipped.
      val success = !this.flag;
      if (!(target as ScreenState).isReady()) {
        (callback as TextChangeCallback).onChange();

      } else if (success) {
        val onSuccess = (target as ScreenState).onDone;
        if (onSuccess !== null) {
          onSuccess.onDone();
        }
      }
      true
    }
    1 -> {
      if (this.flag) {
        (this.target as PreferenceStore).remove(key = callback as String);
      }
      Unit
    }
    else -> {
      val reader = this.target as ReaderRunnable
      val clearPrevious = this.flag
      val settings = this.callback as Http2Settings
      val eh = SettingsHolder(0)
      val connection = reader.connection
      // The writer lock is taken before the connection lock, so the new settings are written
      // before any later frame.
      val (deltaBytes, streamsToNotify) = synchronized(connection.writer) {
        val pending = synchronized(connection) {
          val defaultValue: Http2Settings = connection.peerSettings
          // clearPrevious replaces the peer settings outright; otherwise the new values are merged
          // over the old ones.
          eh.value = if (clearPrevious)
            settings
          else
            Http2Settings().apply {
              merge(defaultValue)
              merge(settings)
            }
          // The delta is the difference in settings size between new and old, for example 5 minus
          // 3 gives +2 for every open stream.
          val delta: Long = (eh.value as Http2Settings).size().toLong() - defaultValue.size()
          // Any currently open streams to update windows on.
          val openStreams = when {
            // Streams are gathered only when the delta is non-zero, which saves copying the map
            // when the window does not change.
            delta != 0L && !connection.streams.isEmpty() -> connection.streams.values.toTypedArray()
            else -> null
          }
          connection.peerSettings = eh.value as Http2Settings
          connection.executor.execute("${connection.connName} onSettings", SettingsTask(
            connection,
            10,
            eh
          ))
          delta to openStreams
        }
        try {
          connection.writer.writeSettings(eh.value as Http2Settings)
        } catch (e: IOException) {
          // A failed write tears down the connection instead of throwing from the task.
          connection.failConnection(e);
        }
        pending
      }

      // Grow (or shrink) each stream's write window by the change and wake waiting writers
      streamsToNotify?.let {
        // Windows are changed outside the connection locks, locking each stream on its own; only
        // growth wakes blocked writers.
        it.forEach {
          synchronized(it) {
            it.windowSize += deltaBytes
            if (deltaBytes > 0L) {
              (it as Object).notifyAll()
            }
          }
        }
      }
      Unit
    }
  }
}
