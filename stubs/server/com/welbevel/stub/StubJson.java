// JSON and response helpers of the stand-in server.
package com.welbevel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.mockwebserver.MockResponse;

final class StubJson {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private StubJson() { }

    /** {total, hasNext, list} for pageNo (from 1) and pageSize (default 10). */
    static <T> JsonObject page(StubRequest r, List<T> all, Function<T, JsonElement> toJson) {
        int size = Math.max(1, r.intOr("pageSize", r.intOr("size", 10)));
        int no = Math.max(1, r.intOr("pageNo", r.intOr("page", 1)));
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (T t : all.subList(from, to)) list.add(toJson.apply(t));
        JsonObject o = obj("total", all.size(), "hasNext", to < all.size());
        o.add("list", list);
        return o;
    }

    static <T> List<T> filter(List<T> l, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : l) if (p.test(t)) out.add(t);
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement
                ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String str(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsString() : ""; }

    static void event(StringBuilder sse, String name, JsonElement data) {
        sse.append("event: ").append(name).append("\ndata: ").append(GSON.toJson(data)).append("\n\n");
    }

    static JsonObject wrap(String event, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static MockResponse json(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(GSON.toJson(body));
    }

    static MockResponse ok() { return json(obj("code", 200, "message", "success")); }

    static MockResponse error(int status, int code, String message, StubRequest r) {
        return json(obj("code", code, "message", message, "instance", "/api/" + r.path)).setResponseCode(status);
    }

    static MockResponse sse(StringBuilder body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/event-stream")
                .setHeader("Cache-Control", "no-cache")
                .setBody(body.toString())
                .throttleBody(512, Long.getLong("stub.sseThrottleMs", 20), TimeUnit.MILLISECONDS);
    }

    static byte[] png(int argb) {
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) { raw.write(argb >> 16); raw.write(argb >> 8); raw.write(argb); }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[65536];
        byte[] idat = Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, body.length);
        out.writeBytes(t);
        out.writeBytes(body);
        writeInt(out, crc.getValue());
    }

    static void writeInt(ByteArrayOutputStream out, long x) {
        out.write((int) (x >> 24)); out.write((int) (x >> 16)); out.write((int) (x >> 8)); out.write((int) x);
    }
}
