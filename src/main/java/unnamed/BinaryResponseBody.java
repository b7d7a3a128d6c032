/*
 * An OkHttp ResponseBody that returns the source, media type and length given at construction,
 * without reading or buffering anything. The length is reported exactly as passed in, so -1 passes
 * straight through.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class BinaryResponseBody extends ResponseBody {
   public final MediaType contentType;
   public final long length;
   public final BufferedSource source;

   public BinaryResponseBody(BufferedSource source, MediaType contentType, long length) {
      this.contentType = contentType;
      this.length = length;
      this.source = source;
   }

   @Override
   public long contentLength() {
      return this.length;
   }

   @Override
   public MediaType contentType() {
      return this.contentType;
   }

   @Override
   public BufferedSource source() {
      return this.source;
   }
}
