// The stand-in for the app's server (https://game-forum.welbevel.com/api/ and https://game-forum-test.welbevel.com/api/).
package com.welbevel.stub;

import static com.welbevel.stub.StubJson.*;

import com.welbevel.stub.StubRequest.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Headers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves every route the app calls from in-memory data (seed: stubs/server/seed.json). Listens on
 * 127.0.0.1:443 over HTTPS (keystore: -Dstub.keystore, PKCS12, password changeit, alias stub); the
 * port can be changed with -Dstub.port, the seed file with -Dstub.seed.
 */
public final class StubServer extends Dispatcher {

    /** One request as the server received it; path is relative to /api/. */
    public static final class Received {
        public final String method, path, body;
        public final Map<String, String> query;
        public final Headers headers;
        public final RecordedRequest raw;

        Received(RecordedRequest raw, String path, Map<String, String> query, String body) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = raw.getHeaders();
        }

        @Override
        public String toString() { return method + " " + path + " " + query + " " + body; }
    }

    private interface Route { MockResponse handle(StubRequest r) throws Exception; }

    private static final String OWNER_THREAD = "stub-server-owner";
    private static StubServer instance;
    private static final SecureRandom RANDOM = StubData.RANDOM;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private StubData data;
    private String busyRoute;

    /**
     * Starts the server once per JVM. A test runner that loads this class again (a new Robolectric
     * sandbox has its own class loader) gets a fresh server: the older copy's is stopped first.
     */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        stopServerOfOtherClassLoader();
        StubServer s = new StubServer();
        try {
            String keystore = System.getProperty("stub.keystore");
            if (keystore == null) throw new IllegalStateException("-Dstub.keystore is not set");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) { ks.load(in, "changeit".toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            s.server.useHttps(ssl.getSocketFactory(), false);
            s.server.setDispatcher(s);
            int port = Integer.parseInt(System.getProperty("stub.port", "443"));
            // listens where the hosts setting points the app's host (127.0.0.1 unless told otherwise)
            InetAddress address = InetAddress.getByName("game-forum.welbevel.com");
            // a server handed over from another class loader may take a moment to free the port
            for (int attempt = 0; attempt < 50; attempt++) {
                try (java.net.ServerSocket probe = new java.net.ServerSocket()) {
                    probe.setReuseAddress(true);
                    probe.bind(new java.net.InetSocketAddress(address, port));
                    break;
                } catch (java.net.BindException busy) {
                    Thread.sleep(100);
                }
            }
            s.server.start(address, port);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        instance = s;
        Thread owner = new Thread(() -> {
            try { Thread.sleep(Long.MAX_VALUE); } catch (InterruptedException stop) { s.stopServer(); }
        }, OWNER_THREAD);
        owner.setDaemon(true);
        owner.start();
        return s;
    }

    /** Only JDK types cross class loaders: the owning thread is found by name and interrupted. */
    private static void stopServerOfOtherClassLoader() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!OWNER_THREAD.equals(t.getName())) continue;
            t.interrupt();
            try { t.join(5000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    private void stopServer() {
        try { server.shutdown(); } catch (Exception e) { e.printStackTrace(); }
    }

    private StubServer() {
        data = StubData.load(seedPath());
        declareRoutes();
    }

    private static Path seedPath() { return Path.of(System.getProperty("stub.seed", "stubs/server/seed.json")); }

    public int port() { return server.getPort(); }

    /** Every request received since the start or the last reset, oldest first. */
    public List<Received> requests() { return new ArrayList<>(received); }

    /** The received requests with this method and path (relative to /api/, no query). */
    public List<Received> requests(String method, String path) {
        List<Received> l = new ArrayList<>();
        for (Received r : received) if (r.method.equals(method) && r.path.equals(path)) l.add(r);
        return l;
    }

    /** The last SMS code made for this phone (tests only), or null. */
    public synchronized String smsCode(String phone) { return data.smsCodes.get(phone); }

    /** Drops all data changes, tokens and SMS codes issued since, and the recorded requests. */
    public synchronized void reset() {
        data = StubData.load(seedPath());
        received.clear();
        busyRoute = null;
    }

    /** Makes every access token invalid (tests of the refresh-token path); refresh tokens stay. */
    public synchronized void expireTokens() {
        for (StubData.User u : data.users) u.token = null;
    }

    /** The next request to method and path is answered 503, as by a busy server (tests of failed calls). */
    public synchronized void busyOnce(String method, String path) {
        busyRoute = method + " " + path;
    }

    // ---------------------------------------------------------------- dispatch

    @Override
    public synchronized MockResponse dispatch(RecordedRequest raw) {
        StubRequest r = new StubRequest(raw);
        received.add(new Received(raw, r.path, r.query, r.text));
        Route route = routes.get(r.method + " " + r.path);
        if (route == null && r.method.equals("GET") && r.path.startsWith("static/")) route = this::staticFile;
        try {
            if (route == null) throw new Fail(404, 404, "no route " + r.method + " " + r.path);
            if ((r.method + " " + r.path).equals(busyRoute)) {
                busyRoute = null;
                throw new Fail(503, 503, "服务繁忙，请稍后再试");
            }
            return route.handle(r);
        } catch (Fail f) {
            return error(f.status, f.code, f.getMessage(), r);
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, 500, String.valueOf(e), r);
        }
    }

    private void declareRoutes() {
        // Declared in CommentApi (paths fixed by the app).
        routes.put("GET history/detail", this::articleDetail);
        routes.put("GET comment/list", this::commentList);
        routes.put("GET search/videoSummary", this::videoSummary);
        routes.put("POST mine/collection", this::addCollection);
        routes.put("DELETE mine/collection", this::removeCollection);
        routes.put("POST comment/delete", this::deleteComment);
        routes.put("POST comment/like", r -> likeComment(r, true));
        routes.put("DELETE comment/like", r -> likeComment(r, false));
        routes.put("POST comment/submit", this::submitComment);
        routes.put("POST complain", this::complain);
        routes.put("POST search/generate/sse", this::generate);
        routes.put("POST search/regenerate/sse", this::regenerate);
        // Not declared in the app.
        routes.put("POST user/sms", this::sendSms);
        routes.put("POST user/sms/signed", this::sendSignedSms);
        routes.put("POST user/login", this::loginWithCode);
        routes.put("POST user/login/password", this::loginWithPassword);
        routes.put("POST user/login/account", this::loginWithPassword);
        routes.put("POST user/signup", this::signUp);
        routes.put("POST user/refresh", this::refreshToken);
        routes.put("POST user/password", this::changePassword);
        routes.put("GET user/randomName", this::randomName);
        routes.put("GET user/info", this::userInfo);
        routes.put("POST user/nickname", this::updateNickname);
        routes.put("POST user/avatar", this::uploadAvatar);
        routes.put("GET user/authentication", this::queryAuthentication);
        routes.put("POST user/authentication", this::submitAuthentication);
        routes.put("DELETE user", this::deleteAccount);
        routes.put("GET mine/comment", this::myComments);
        routes.put("GET mine/collection", this::myCollection);
        routes.put("GET mine/history", this::myHistory);
        routes.put("GET game/list", this::gameList);
        routes.put("GET search/trending", this::trending);
        routes.put("GET search/suggest", this::suggest);
        routes.put("GET search/recommend", this::recommend);
        // Paths chosen here.
        routes.put("POST feedback", this::feedback);
    }

    // ---------------------------------------------------------------- articles

    private MockResponse articleDetail(StubRequest r) {
        StubData.Article a = article(r.need("id"));
        StubData.User u = user(r);
        if (u != null) data.pushFront(data.history, u.id, a.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("title", a.title);
        o.addProperty("introduction", a.introduction);
        o.addProperty("gameID", a.gameID);
        StubData.Game g = data.game(a.gameID);
        o.addProperty("gameName", g == null ? "" : g.name);
        o.addProperty("gameIconUrl", g == null ? "" : g.gameIconUrl);
        o.addProperty("updateTime", a.updateTime);
        o.addProperty("collected", u != null && data.list(data.collections, u.id).contains(a.id));
        o.add("content", a.content);
        o.add("about", a.about);
        return json(o);
    }

    private MockResponse addCollection(StubRequest r) {
        StubData.User u = needUser(r);
        data.pushFront(data.collections, u.id, article(r.need("articleId")).id);
        return ok();
    }

    private MockResponse removeCollection(StubRequest r) {
        StubData.User u = needUser(r);
        if (!data.list(data.collections, u.id).remove(article(r.need("articleId")).id))
            throw new Fail(400, 400, "文章未收藏");
        return ok();
    }

    private MockResponse myCollection(StubRequest r) {
        StubData.User u = needUser(r);
        return json(articleList(r, idsToArticles(data.list(data.collections, u.id))));
    }

    private MockResponse myHistory(StubRequest r) {
        StubData.User u = needUser(r);
        return json(articleList(r, idsToArticles(data.list(data.history, u.id))));
    }

    private MockResponse trending(StubRequest r) {
        List<StubData.Article> l = filter(data.articles, a -> r.intOr("gameId", 0) == 0 || a.gameID == r.intOr("gameId", 0));
        l.sort(Comparator.comparingInt((StubData.Article a) -> a.likeCount + data.commentCount(a.id)).reversed());
        JsonArray list = new JsonArray();
        for (StubData.Article a : l.subList(0, Math.min(l.size(), r.intOr("pageSize", 10)))) {
            JsonObject o = data.articleItem(a);
            o.addProperty("id", a.id);
            o.remove("articleId");
            list.add(o);
        }
        return json(obj("list", list));
    }

    private MockResponse suggest(StubRequest r) {
        String keyword = r.need("keyword");
        JsonArray list = new JsonArray();
        for (StubData.Article a : related(keyword, r.intOr("gameId", 0))) {
            JsonObject o = data.articleItem(a);
            o.addProperty("id", a.id);
            o.remove("articleId");
            list.add(o);
            if (list.size() == r.intOr("pageSize", 10)) break;
        }
        return json(obj("list", list));
    }

    /**
     * status 5: keyword holds a sensitive word; 1: an article title equals the keyword; 2: some
     * titles contain a word of it; 4: the keyword has no letter, digit or CJK character; 3: else.
     */
    private MockResponse recommend(StubRequest r) {
        String keyword = r.need("keyword").trim();
        int gameId = r.intOr("gameId", 0);
        String status = "3", articleId = "";
        List<StubData.Article> related = new ArrayList<>();
        if (data.sensitiveWordIn(keyword) != null) status = "5";
        else if (!keyword.matches("(?s).*[\\p{L}\\p{N}].*")) status = "4";
        else {
            related = related(keyword, gameId);
            for (StubData.Article a : related) if (a.title.equalsIgnoreCase(keyword)) { status = "1"; articleId = a.id; }
            if (status.equals("3") && !related.isEmpty()) status = "2";
        }
        JsonArray history = new JsonArray();
        for (StubData.Article a : related) history.add(data.articleItem(a));
        JsonObject o = obj("gameId", gameId, "status", status, "articleId", articleId);
        o.add("historyList", history);
        return json(o);
    }

    /** Articles whose title contains the keyword or one of its words (2+ characters), newest first. */
    private List<StubData.Article> related(String keyword, int gameId) {
        List<String> words = new ArrayList<>();
        words.add(keyword.trim().toLowerCase(Locale.ROOT));
        for (String w : keyword.toLowerCase(Locale.ROOT).split("[\\s\\p{Punct}，。？！、：；]+"))
            if (w.length() >= 2) words.add(w);
        List<StubData.Article> l = filter(data.articles, a -> {
            if (gameId != 0 && a.gameID != gameId) return false;
            for (String w : words) if (!w.isEmpty() && a.title.toLowerCase(Locale.ROOT).contains(w)) return true;
            return false;
        });
        l.sort(Comparator.comparingLong((StubData.Article a) -> a.updateTime).reversed());
        return l;
    }

    private MockResponse gameList(StubRequest r) {
        String keyword = r.opt("keyword");
        List<StubData.Game> l = filter(data.games, g -> keyword == null || g.name.contains(keyword));
        JsonObject page = page(r, l, g -> GSON.toJsonTree(g));
        return json(obj("names", page));
    }

    private MockResponse videoSummary(StubRequest r) {
        long id = Long.parseLong(r.need("video_id"));
        for (StubData.Article a : data.articles) {
            if (!a.about.has("videos")) continue;
            for (JsonElement e : a.about.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("id").getAsLong() != id) continue;
                int duration = v.has("duration") ? v.get("duration").getAsInt() : 300;
                JsonArray sections = new JsonArray();
                String[] names = {"开场与背景", "核心内容", "总结与建议"};
                for (int i = 0; i < names.length; i++) {
                    double start = duration * i / 3.0;
                    JsonArray subs = new JsonArray();
                    subs.add(obj("start_time", start, "sub_section_summary", names[i] + "：" + v.get("title").getAsString()));
                    subs.add(obj("start_time", start + duration / 6.0, "sub_section_summary", names[i] + "（续）"));
                    JsonObject s = obj("section_summary", names[i], "start_time", start);
                    s.add("sub_section_summaries", subs);
                    sections.add(s);
                }
                StubData.Game g = data.game(a.gameID);
                JsonObject o = obj("detail_url", v.get("url").getAsString(), "full_summary", str(v, "full_summary"),
                        "game_name", g == null ? "" : g.name, "title", v.get("title").getAsString());
                o.add("section_summaries", sections);
                return json(o);
            }
        }
        throw new Fail(404, 404, "视频不存在");
    }

    // ---------------------------------------------------------------- comments

    private MockResponse commentList(StubRequest r) {
        StubData.Article a = article(r.need("articleId"));
        StubData.User me = user(r);
        List<StubData.Comment> top = filter(data.comments, c -> c.articleId.equals(a.id) && c.parentId == null);
        Comparator<StubData.Comment> order = "hot".equals(r.opt("sort")) || "like".equals(r.opt("sort"))
                ? Comparator.comparingInt((StubData.Comment c) -> c.likeCount).reversed()
                : Comparator.comparingLong((StubData.Comment c) -> c.updateTime).reversed();
        top.sort(Comparator.comparing((StubData.Comment c) -> !c.accepted).thenComparing(order));
        return json(page(r, top, c -> {
            JsonObject o = data.commentJson(c, me);
            o.addProperty("accepted", c.accepted);
            o.addProperty("updateTime", c.updateTime);
            JsonArray replies = new JsonArray();
            for (StubData.Comment rc : data.comments) {
                if (rc.parentId == null || rc.parentId != c.id) continue;
                JsonObject ro = data.commentJson(rc, me);
                ro.addProperty("createTime", rc.updateTime);
                ro.addProperty("replyToNickname", data.nickname(rc.replyToUserId));
                replies.add(ro);
            }
            o.add("replies", replies);
            return o;
        }));
    }

    /** A reply (commentId set) hangs under the top-level comment of the one it answers. */
    private MockResponse submitComment(StubRequest r) {
        StubData.User u = needUser(r);
        StubData.Article a = article(r.need("articleId"));
        String text = r.need("text").trim();
        if (text.isEmpty()) throw new Fail(400, 400, "评论内容不能为空");
        StubData.Comment c = new StubData.Comment();
        c.id = data.newId();
        c.articleId = a.id;
        c.userId = u.id;
        c.text = text;
        c.commentType = r.opt("commentType") == null ? "chat" : r.opt("commentType");
        c.updateTime = StubData.now();
        String to = r.opt("commentId");
        if (to != null && !to.isEmpty()) {
            StubData.Comment target = comment(to);
            c.parentId = target.parentId != null ? target.parentId : target.id;
            c.replyToUserId = target.userId;
        }
        data.comments.add(c);
        JsonObject o = data.commentJson(c, u);
        o.addProperty("createTime", c.updateTime);
        o.addProperty("replyToNickname", data.nickname(c.replyToUserId));
        return json(o);
    }

    private MockResponse deleteComment(StubRequest r) {
        StubData.User u = needUser(r);
        StubData.Comment c = comment(r.need("id"));
        String articleId = r.opt("doc_id");
        if (articleId != null && !articleId.equals(c.articleId)) throw new Fail(400, 400, "评论不属于该文章");
        if (!c.userId.equals(u.id)) throw new Fail(403, 403, "只能删除自己的评论");
        data.comments.removeIf(x -> x.id == c.id || (x.parentId != null && x.parentId == c.id));
        return ok();
    }

    private MockResponse likeComment(StubRequest r, boolean like) {
        StubData.User u = needUser(r);
        StubData.Comment c = comment(r.need("commentId"));
        if (like ? c.likedBy.add(u.id) : c.likedBy.remove(u.id)) c.likeCount += like ? 1 : -1;
        return ok();
    }

    private MockResponse myComments(StubRequest r) {
        StubData.User u = needUser(r);
        int gameId = r.intOr("gameId", 0);
        List<StubData.Comment> mine = filter(data.comments, c -> c.userId.equals(u.id));
        mine.sort(Comparator.comparingLong((StubData.Comment c) -> c.updateTime).reversed());
        JsonArray games = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (StubData.Comment c : mine) {
            StubData.Article a = data.article(c.articleId);
            StubData.Game g = a == null ? null : data.game(a.gameID);
            if (g != null && !seen.contains(g.id)) { seen.add(g.id); games.add(obj("id", g.id, "name", g.name, "iconUrl", g.gameIconUrl)); }
        }
        mine.removeIf(c -> gameId != 0 && (data.article(c.articleId) == null || data.article(c.articleId).gameID != gameId));
        JsonObject o = page(r, mine, c -> {
            StubData.Article a = data.article(c.articleId);
            StubData.Game g = a == null ? null : data.game(a.gameID);
            JsonObject j = data.commentJson(c, u);
            j.addProperty("articleId", c.articleId);
            j.addProperty("articleTitle", a == null ? "" : a.title);
            j.addProperty("gameId", g == null ? "" : String.valueOf(g.id));
            j.addProperty("gameName", g == null ? "" : g.name);
            j.addProperty("gameIconUrl", g == null ? "" : g.gameIconUrl);
            j.addProperty("replyToNickname", data.nickname(c.replyToUserId));
            j.addProperty("updateTime", c.updateTime);
            return j;
        });
        o.add("games", games);
        return json(o);
    }

    private MockResponse complain(StubRequest r) {
        String content = r.opt("content");
        if (content == null || content.isBlank()) throw new Fail(400, 400, "请填写问题描述");
        article(r.need("articleId"));
        String commentId = r.opt("comment_id");
        if (commentId != null && !commentId.isEmpty()) comment(commentId);
        data.complaints.add(r.json());
        return ok();
    }

    private MockResponse feedback(StubRequest r) {
        String msg = r.opt("msg");
        if (msg == null || msg.isBlank()) throw new Fail(400, 400, "请填写反馈内容");
        data.feedback.add(r.json());
        return ok();
    }

    // ---------------------------------------------------------------- users

    private MockResponse sendSms(StubRequest r) {
        // No SMS is sent by this stub. The six-digit code, zero-padded from a random number below
        // 1,000,000, is kept in smsCodes for smsCode to hand to tests, and it is printed to
        // standard output.
        String phone = phone(r, "phone");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        data.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok();
    }

    /** Like user/sms, after checking that the signed request carries a timestamp within 10 minutes. */
    private MockResponse sendSignedSms(StubRequest r) {
        long ts = Long.parseLong(r.need("timestamp"));
        if (ts > 100_000_000_000L) ts /= 1000;
        // This stub never checks sign against salt and timestamp. It requires only that salt and
        // sign are non-empty and that the timestamp lies within 600 seconds of now. A timestamp
        // above 100,000,000,000 is taken as milliseconds and divided by 1000 first.
        if (r.need("salt").isEmpty() || r.need("sign").isEmpty() || Math.abs(StubData.now() - ts) > 600)
            throw new Fail(400, 400, "签名无效");
        return sendSms(r);
    }

    /** The SMS code must match; an unknown phone becomes a new user (with the nickname if given). */
    private MockResponse loginWithCode(StubRequest r) {
        String phone = phone(r, "phone");
        checkSmsCode(phone, r.opt("code"));
        return json(issueTokens(userFor(phone, r.opt("nickname"))));
    }

    /** {username: phone, password}: the password is the user's password or the phone's last SMS code. */
    private MockResponse loginWithPassword(StubRequest r) {
        String phone = phone(r, "username"), password = r.need("password");
        StubData.User u = data.userByPhone(phone);
        if (u != null && password.equals(u.password)) return json(issueTokens(u));
        checkSmsCode(phone, password);
        return json(issueTokens(userFor(phone, null)));
    }

    private MockResponse signUp(StubRequest r) {
        String phone = phone(r, "phone");
        if (data.userByPhone(phone) != null) throw new Fail(400, 1003, "该手机号已注册");
        checkSmsCode(phone, r.opt("code"));
        return json(issueTokens(userFor(phone, r.opt("nickname"))));
    }

    private StubData.User userFor(String phone, String nickname) {
        StubData.User u = data.userByPhone(phone);
        if (u != null) return u;
        u = new StubData.User();
        u.id = "u" + data.newId();
        u.phone = phone;
        u.nickname = nickname == null || nickname.isBlank() ? data.makeNickname() : nickname.trim();
        u.avatarUrl = "";
        data.users.add(u);
        return u;
    }

    private MockResponse refreshToken(StubRequest r) {
        StubData.User u = data.userByRefreshToken(r.need("refresh_token"));
        if (u == null) throw new Fail(401, 1002, "登录已过期，请重新登录");
        return json(issueTokens(u));
    }

    /** The token may come as a parameter too; a user without a password may set one. */
    private MockResponse changePassword(StubRequest r) {
        StubData.User u = user(r) != null ? user(r) : data.userByToken(r.opt("token"));
        if (u == null) throw new Fail(401, 1002, "请先登录");
        String password = r.need("newPassword");
        if (u.password != null && !u.password.equals(r.opt("oldPassword"))) throw new Fail(400, 1004, "原密码错误");
        if (!password.equals(r.need("confirmPassword"))) throw new Fail(400, 400, "两次输入的密码不一致");
        if (password.length() < 6) throw new Fail(400, 400, "密码至少 6 位");
        u.password = password;
        return ok();
    }

    private MockResponse randomName(StubRequest r) { return json(obj("name", data.makeNickname())); }

    private MockResponse userInfo(StubRequest r) { return json(data.userJson(needUser(r))); }

    private MockResponse updateNickname(StubRequest r) {
        StubData.User u = needUser(r);
        String nick = r.need("nickname").trim();
        if (nick.isEmpty() || nick.length() > 16) throw new Fail(400, 400, "昵称长度应为 1-16 个字符");
        u.nickname = nick;
        return ok();
    }

    /** Keeps the uploaded file and serves it back at the new avatarUrl. */
    private MockResponse uploadAvatar(StubRequest r) {
        StubData.User u = needUser(r);
        StubRequest.Part p = r.parts.get("avatar");
        if (p == null || p.bytes.length == 0) throw new Fail(400, 400, "缺少头像文件");
        String path = "static/avatar/" + u.id + "-" + data.newId() + ".png";
        data.files.put(path, p.bytes);
        u.avatarUrl = r.baseUrl() + path;
        return ok();
    }

    private MockResponse queryAuthentication(StubRequest r) {
        StubData.User u = needUser(r);
        return json(obj("code", 200, "message", u.idAuthenticated ? "已认证" : "未认证", "idAuthenticated", u.idAuthenticated,
                "realName", u.realName == null ? "" : u.realName.charAt(0) + "*".repeat(u.realName.length() - 1),
                "idCardNumber", u.idCardNumber == null ? "" : u.idCardNumber.substring(0, 3) + "***********" + u.idCardNumber.substring(14)));
    }

    private MockResponse submitAuthentication(StubRequest r) {
        StubData.User u = needUser(r);
        String name = r.need("realName").trim(), idCard = r.need("idCardNumber").trim().toUpperCase(Locale.ROOT);
        if (name.length() < 2) throw new Fail(400, 400, "请输入真实姓名");
        if (!idCard.matches("\\d{17}[\\dX]")) throw new Fail(400, 400, "身份证号格式错误");
        String phone = phone(r, "phone");
        checkSmsCode(phone, r.opt("code"));
        u.realName = name;
        u.idCardNumber = idCard;
        u.idAuthenticated = true;
        return ok();
    }

    private MockResponse deleteAccount(StubRequest r) {
        StubData.User u = needUser(r);
        data.users.remove(u);
        List<Integer> gone = new ArrayList<>();
        for (StubData.Comment c : data.comments) if (c.userId.equals(u.id)) gone.add(c.id);
        data.comments.removeIf(c -> gone.contains(c.id) || (c.parentId != null && gone.contains(c.parentId)));
        data.collections.remove(u.id);
        data.history.remove(u.id);
        return ok();
    }

    private JsonObject issueTokens(StubData.User u) {
        u.token = "tk-" + Long.toHexString(RANDOM.nextLong());
        u.refreshToken = "rt-" + Long.toHexString(RANDOM.nextLong());
        return obj("token", u.token, "refresh_token", u.refreshToken);
    }

    private String phone(StubRequest r, String name) {
        String phone = r.need(name).trim();
        if (!phone.matches("1\\d{10}")) throw new Fail(400, 400, "手机号格式错误");
        return phone;
    }

    private void checkSmsCode(String phone, String code) {
        if (code == null || !code.equals(data.smsCodes.get(phone))) throw new Fail(400, 1001, "验证码错误");
        data.smsCodes.remove(phone);
    }

    // ---------------------------------------------------------------- SSE

    private MockResponse generate(StubRequest r) {
        String keyword = r.opt("keyword") == null ? "" : r.opt("keyword").trim();
        Integer gameId = r.opt("gameId") == null ? null : r.intOr("gameId", 0);
        if (keyword.isEmpty()) return sseError("请输入问题");
        if (data.sensitiveWordIn(keyword) != null) return sseError("问题包含敏感内容，无法生成");
        StubData.Game g = data.game(gameId);
        if (g == null) for (StubData.Game x : data.games) if (keyword.contains(x.name)) g = x;
        return sseArticle(keyword, g, user(r));
    }

    private MockResponse regenerate(StubRequest r) {
        StubData.Article old = data.article(r.opt("articleId"));
        if (old == null) return sseError("文章不存在");
        return sseArticle(old.title, data.game(old.gameID), user(r));
    }

    /** Writes a new article for the question, then streams it: sources, content, current_doc. */
    private MockResponse sseArticle(String question, StubData.Game g, StubData.User u) {
        StubData.Article a = data.writeArticle(question, g, u);
        StringBuilder sse = new StringBuilder();
        event(sse, "start", new JsonObject());
        String[][] sources = {{"videos", "video"}, {"strategies", "strategy"}, {"forums", "forum"}};
        for (String[] k : sources)
            for (JsonElement e : a.about.getAsJsonArray(k[0])) event(sse, "selected_" + k[1], wrap("selected_" + k[1], e));
        for (JsonElement item : a.content) event(sse, item.getAsJsonObject().get("event").getAsString(), item);
        for (String[] k : sources)
            for (JsonElement e : a.about.getAsJsonArray(k[0])) event(sse, k[1], wrap(k[1], e));
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(a.updateTime * 1000));
        event(sse, "current_doc", obj("created_at", created, "id", a.id, "title", a.title));
        event(sse, "total done", new JsonObject());
        return sse(sse);
    }

    private MockResponse sseError(String message) {
        StringBuilder sse = new StringBuilder();
        event(sse, "start", new JsonObject());
        event(sse, "error", obj("error", message));
        event(sse, "total done", new JsonObject());
        return sse(sse);
    }

    // ---------------------------------------------------------------- static files

    /** Uploaded files as stored; any other picture is a small PNG whose colour follows the path. */
    private MockResponse staticFile(StubRequest r) {
        byte[] bytes = data.files.get(r.path);
        if (bytes == null) bytes = png(r.path.hashCode() | 0xFF000000);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(bytes));
    }

    // ---------------------------------------------------------------- helpers

    private StubData.User user(StubRequest r) {
        String token = r.raw.getHeader("Authorization");
        return token == null || token.isEmpty() ? null : data.userByToken(token);
    }

    private StubData.User needUser(StubRequest r) {
        StubData.User u = user(r);
        if (u == null) throw new Fail(401, 1002, "请先登录");
        return u;
    }

    private StubData.Article article(String id) {
        StubData.Article a = data.article(id);
        if (a == null) throw new Fail(404, 404, "文章不存在");
        return a;
    }

    private StubData.Comment comment(String id) {
        StubData.Comment c;
        try { c = data.comment(Integer.parseInt(id.trim())); } catch (NumberFormatException e) { c = null; }
        if (c == null) throw new Fail(404, 404, "评论不存在");
        return c;
    }

    private List<StubData.Article> idsToArticles(List<String> ids) {
        List<StubData.Article> l = new ArrayList<>();
        for (String id : ids) if (data.article(id) != null) l.add(data.article(id));
        return l;
    }

    /** ArticleListResponse: a page of ArticleListItem plus the games of all listed articles. */
    private JsonObject articleList(StubRequest r, List<StubData.Article> all) {
        int gameId = r.intOr("gameId", 0);
        JsonArray games = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (StubData.Article a : all) {
            StubData.Game g = data.game(a.gameID);
            if (g != null && !seen.contains(g.id)) { seen.add(g.id); games.add(obj("id", g.id, "name", g.name, "iconUrl", g.gameIconUrl)); }
        }
        JsonObject o = page(r, filter(all, a -> gameId == 0 || a.gameID == gameId), data::articleItem);
        o.add("games", games);
        return o;
    }
}
