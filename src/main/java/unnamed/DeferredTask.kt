/*
 * Bundles one of three deferred actions into a single no-argument function. The constructor that
 * is used sets kind, and invoke switches on kind to cast target, flag and callback back to the
 * types that constructor stored. Nothing runs until invoke is called.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.Http2Connection.ReaderRunnable
import okhttp3.internal.http2.Settings as Http2Settings

internal class DeferredTask : Function0<Any> {
  private val kind: Int
  private val flag: Boolean
  private val target: Any?
  private val callback: Any?

  constructor(reader: ReaderRunnable, peerSettings: Http2Settings) {
    this.kind = 2;
    this.target = reader;
    this.flag = false;
    this.callback = peerSettings;
  }

  constructor(setter: ScreenState2, textCallback: TextChangeCallback, skipOnDone: Boolean) {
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
    // Kind 0: while the screen state is not ready, the text callback fires. Once it is ready,
    // onDone runs only when skipOnDone was false, and the branch always returns true.
    0 -> {
      val success = !this.flag;
      if (!(target as ScreenState2).isReady()) {
        (callback as TextChangeCallback).onChange();

      } else if (success) {
        val onSuccess = (target as ScreenState2).onDone;
        if (onSuccess !== null) {
          onSuccess.onDone();
        }
      }
      true
    }
    // Kind 1 removes the key from the store only when clear is true.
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
      // The library's own update (ReaderRunnable.applyAndAckSettings): it replaces or merges the
      // peer settings, writes them and grows the open streams' write windows by the change.
      reader.applyAndAckSettings(clearPrevious, settings)
      Unit
    }
  }
}
