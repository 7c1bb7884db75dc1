/*
 * Forwards length, type and close to the wrapped body. Reads go through one buffered source built
 * at construction over a CatchingSource, which receives this wrapper.
 */
package unnamed;

import java.io.IOException;

public final class ResponseBodyWrapper extends ResponseBody {

   public final ResponseBody source;
   public IOException error;
   public final BufferedSourceImpl bufferedSource;

   public ResponseBodyWrapper(ResponseBody responseBody) {
      this.source = responseBody;
      this.bufferedSource = okio.Okio.buffer(new CatchingSource(this, responseBody.source()));
   }

   @Override
   public final long contentLength() {
      return this.source.contentLength();
   }

   @Override
   public final MediaType contentType() {
      return this.source.contentType();
   }

   @Override
   public final BufferedSource source() {
      // Returns the same instance on every call, so all reads share one buffer.
      return this.bufferedSource;
   }

   @Override
   public final void close() {
      this.source.close();
   }
}
