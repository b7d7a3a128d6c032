package unnamed;

import android.graphics.Bitmap;

/**
 * Text form, one field per line: sent millis, received millis, handshake flag, header count, then
 * one "name: value" line per header. The reading constructor expects exactly what writeTo
 * produces.
 */
public final class CacheEntry {
    public final Object cachedA;
    public final Object cachedB;
    public final long sentRequestMillis;
    public final long receivedResponseMillis;
    public final boolean hasHandshake;
    public final Headers headers;

    public CacheEntry(BufferedSource source) {
        LazyMode[] modes = LazyMode.$VALUES;
        this.cachedA = AppUtils.createLazyValue(new ContentTypeSupplier(this, 0));
        this.cachedB = AppUtils.createLazyValue(new ContentTypeSupplier(this, 1));
        // Long.MAX_VALUE puts no limit on line length. A non-numeric line throws
        // NumberFormatException.
        this.sentRequestMillis = Long.parseLong(source.readUtf8Line(Long.MAX_VALUE));
        this.receivedResponseMillis = Long.parseLong(source.readUtf8Line(Long.MAX_VALUE));
        // Any positive number counts as having a handshake, although writeTo only writes 1 or 0.
        this.hasHandshake = Integer.parseInt(source.readUtf8Line(Long.MAX_VALUE)) > 0;
        int headerCount = Integer.parseInt(source.readUtf8Line(Long.MAX_VALUE));
        HeadersBuilder headersBuilder = new HeadersBuilder();
        for (int i = 0; i < headerCount; i++) {
            String line = source.readUtf8Line(Long.MAX_VALUE);
            Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
            // Headers are split at the first colon, so values may contain colons. A line with no
            // colon is rejected.
            int colon = StringUtils.indexOf$default(':', 0, 6, line);
            if (colon == -1) {
                String message = "Unexpected header: ".concat(line);
                throw new IllegalArgumentException(message.toString());
            }
            String name = line.substring(0, colon);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
            String trimmedName = StringUtils.trim(name).toString();
            colon++;
            // Only the name is trimmed. The value goes to add as it stands, including the space
            // writeTo puts after the colon.
            String value = line.substring(colon);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            headersBuilder.add(trimmedName, value);
        }
        this.headers = headersBuilder.build();
    }

    public CacheEntry(Response2 response2) {
        LazyMode[] modes = LazyMode.$VALUES;
        this.cachedA = AppUtils.createLazyValue(new ContentTypeSupplier(this, 0));
        this.cachedB = AppUtils.createLazyValue(new ContentTypeSupplier(this, 1));
        this.sentRequestMillis = response2.sentRequestAtMillis;
        this.receivedResponseMillis = response2.receivedResponseAtMillis;
        // Only the presence of a handshake is recorded, not its contents.
        this.hasHandshake = response2.handshake != null;
        this.headers = response2.headers;
    }

    public final void writeTo(BufferedSink bufferedSink) {
        bufferedSink.writeDecimalLong(this.sentRequestMillis);
        // Byte 10 is a newline and ends each line that readUtf8Line reads back.
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.receivedResponseMillis);
        bufferedSink.writeByte(10);
        bufferedSink.writeDecimalLong(this.hasHandshake ? 1L : 0L);
        bufferedSink.writeByte(10);
        Headers headers = this.headers;
        bufferedSink.writeDecimalLong(headers.size());
        bufferedSink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            bufferedSink.writeUtf8(headers.name(i));
            bufferedSink.writeUtf8(": ");
            bufferedSink.writeUtf8(headers.value(i));
            bufferedSink.writeByte(10);
        }
    }
}
