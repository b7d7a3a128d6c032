// A request to the stand-in server, its parameters looked up in the query, then in a JSON, form
// or multipart body (the app's interceptor may label any body as JSON).
package com.welbevel.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

final class StubRequest {

    /** An answer other than 200, carried out of a route as DataErrorResponse{code,message,instance}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    static final class Part {
        final String filename;
        final byte[] bytes;
        Part(String filename, byte[] bytes) { this.filename = filename; this.bytes = bytes; }
    }

    final RecordedRequest raw;
    final String method, path, text;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> fields = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    private JsonObject json;

    StubRequest(RecordedRequest raw) {
        this.raw = raw;
        this.method = raw.getMethod();
        String p = raw.getPath() == null ? "/" : raw.getPath();
        int q = p.indexOf('?');
        String rawQuery = q < 0 ? "" : p.substring(q + 1);
        p = q < 0 ? p : p.substring(0, q);
        this.path = p.startsWith("/api/") ? p.substring(5) : p.replaceFirst("^/", "");
        parseForm(rawQuery, query);
        byte[] body = raw.getBody().clone().readByteArray();
        this.text = new String(body, StandardCharsets.UTF_8);
        String type = raw.getHeader("Content-Type") == null ? "" : raw.getHeader("Content-Type");
        if (!type.startsWith("multipart/") && text.startsWith("--") && text.contains("Content-Disposition"))
            type = "multipart/form-data; boundary=" + text.substring(2, text.indexOf("\r\n"));
        if (type.startsWith("multipart/")) parseMultipart(type, body);
        else if (text.trim().startsWith("{")) {
            try { json = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException ignored) { }
        } else if (type.contains("x-www-form-urlencoded")) parseForm(text, fields);
        if (json != null)
            for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
    }

    JsonObject json() { return json != null ? json : StubJson.GSON.toJsonTree(fields).getAsJsonObject(); }

    String opt(String name) {
        if (query.containsKey(name)) return query.get(name);
        return fields.get(name);
    }

    String need(String name) {
        String v = opt(name);
        if (v == null) throw new Fail(400, 400, "缺少参数 " + name);
        return v;
    }

    int intOr(String name, int fallback) {
        String v = opt(name);
        try { return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v); }
        catch (NumberFormatException e) { throw new Fail(400, 400, "参数 " + name + " 不是数字"); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String type, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + m.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, bytes));
            fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** https://<host the client asked for>/api/ (HTTP/2 names it in :authority, HTTP/1.1 in Host). */
    String baseUrl() {
        String host = raw.getHeader(":authority");
        if (host == null) host = raw.getHeader("Host");
        return "https://" + (host == null ? "game-forum.welbevel.com" : host) + "/api/";
    }
}
