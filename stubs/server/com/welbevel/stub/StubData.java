// The stand-in server's in-memory data: loaded from stubs/server/seed.json, changed by requests.
package com.welbevel.stub;

import static com.welbevel.stub.StubJson.array;
import static com.welbevel.stub.StubJson.obj;
import static com.welbevel.stub.StubJson.wrap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StubData {

    /**
     * Used only by makeNickname, both to pick each nickname part and to pick the numeric suffix.
     */
    static final SecureRandom RANDOM = new SecureRandom();

    static final class Game { int id; String name; String gameIconUrl; }

    static final class User {
        String id, phone, nickname, avatarUrl, password, token, refreshToken, realName, idCardNumber;
        boolean idAuthenticated;
    }

    /** Stored in the ArticleDetail form (content items {"event","data"}, about lists). */
    static final class Article {
        String id, title, introduction, ownerId;
        int gameID, likeCount;
        long updateTime;
        JsonArray content = new JsonArray();
        JsonObject about = new JsonObject();
    }

    /**
     * parentId is a boxed Integer so that it can be null. likedBy is a set, so liking the same
     * comment twice stores the user once, and commentJson reads membership from it for the "liked"
     * flag.
     */
    static final class Comment {
        int id;
        Integer parentId;
        String articleId, userId, commentType, text, replyToUserId;
        int likeCount;
        boolean accepted;
        long updateTime;
        Set<String> likedBy = new LinkedHashSet<>();
    }

    List<Game> games = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    /**
     * Both maps go from a user id to article ids. pushFront keeps each list newest first and
     * without duplicates.
     */
    Map<String, List<String>> collections = new HashMap<>();
    Map<String, List<String>> history = new HashMap<>();
    List<String> sensitive = new ArrayList<>();
    /**
     * Holds one candidate list per nickname segment, and makeNickname takes one entry from each
     * list in order. An empty inner list makes RANDOM.nextInt(0) throw IllegalArgumentException.
     */
    List<List<String>> nicknameParts = new ArrayList<>();

    // Made at run time, not in the seed.
    transient Map<String, String> smsCodes = new HashMap<>();
    transient List<JsonObject> complaints = new ArrayList<>();
    transient List<JsonObject> feedback = new ArrayList<>();
    transient Map<String, byte[]> files = new HashMap<>();
    transient int nextId = 10000;

    static StubData load(Path seed) {
        try {
            // Gson calls the implicit no-argument constructor and skips transient fields, so the
            // runtime collections never take values from the seed. An empty seed file makes
            // fromJson return null, and the next line then throws NullPointerException.
            StubData d = new Gson().fromJson(Files.readString(seed, StandardCharsets.UTF_8), StubData.class);
            // Sets the runtime-only fields again after parsing, so each load starts with no codes,
            // complaints, feedback or files, and the counter back at 10000.
            d.smsCodes = new HashMap<>();
            d.complaints = new ArrayList<>();
            d.feedback = new ArrayList<>();
            d.files = new HashMap<>();
            d.nextId = 10000;
            return d;
        } catch (IOException e) {
            // Only read failures are wrapped here. Malformed JSON surfaces as Gson's own exception
            // instead.
            throw new IllegalStateException("cannot read seed " + seed.toAbsolutePath(), e);
        }
    }

    /**
     * Pre-increment, so the first id handed out after a load is 10001.
     */
    int newId() { return ++nextId; }

    Game game(Integer id) {
        // A null id matches no game. Otherwise the Integer is unboxed for the comparison with the
        // int id.
        for (Game g : games) if (id != null && g.id == id) return g;
        return null;
    }

    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User userByToken(String token) {
        // The null check means a null token never matches, even for a user whose stored token is
        // also null.
        for (User u : users) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    User userByRefreshToken(String token) {
        for (User u : users) if (token != null && token.equals(u.refreshToken)) return u;
        return null;
    }

    Article article(String id) {
        for (Article a : articles) if (a.id.equals(id)) return a;
        return null;
    }

    Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }

    int commentCount(String articleId) {
        int n = 0;
        // Counts every comment on the article, replies included, because parentId is not checked.
        for (Comment c : comments) if (c.articleId.equals(articleId)) n++;
        return n;
    }

    List<String> list(Map<String, List<String>> perUser, String userId) {
        // computeIfAbsent stores the new empty list, so even a read adds a key for an unseen user.
        return perUser.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Puts articleId first in the user's list (history, collection), dropping an older copy. */
    void pushFront(Map<String, List<String>> perUser, String userId, String articleId) {
        List<String> l = list(perUser, userId);
        // remove(Object) drops the first equal id and then the id goes to index 0. For example,
        // [b, a, c] with a pushed becomes [a, b, c].
        l.remove(articleId);
        l.add(0, articleId);
    }

    String sensitiveWordIn(String text) {
        // Returns the first listed word that the text contains, in seed order. Null text or no
        // match gives null.
        for (String w : sensitive) if (text != null && text.contains(w)) return w;
        return null;
    }

    /** Comments count toward the user's level: 5 per level. */
    int userCommentCount(String userId) {
        int n = 0;
        for (Comment c : comments) if (c.userId.equals(userId)) n++;
        return n;
    }

    /**
     * Writes and stores a new article answering the question (markdown built from the question and
     * the game name, one citation, one picture, one video / strategy / forum source).
     */
    Article writeArticle(String question, Game g, User owner) {
        // With no game, a placeholder name is used and gameID becomes 0.
        String gameName = g == null ? "游戏" : g.name;
        Article a = new Article();
        // newId is called twice per article. After a fresh load the article id is "a10001" and n
        // is 10002.
        a.id = "a" + newId();
        a.title = question;
        a.gameID = g == null ? 0 : g.id;
        a.updateTime = now();
        a.ownerId = owner == null ? null : owner.id;
        a.introduction = "关于「" + question + "」，结合《" + gameName + "》玩家社区的攻略、视频和讨论整理的要点。";
        // n numbers the three sources: the video gets n, the strategy n+1 and the forum n+2. The
        // citation reuses n+1 and cite id 1 so that it points at the strategy entry. With n =
        // 10002 the duration is 240 + 102 = 342.
        int n = newId();
        String base = "https://game-forum.welbevel.com/api/static/";
        // updateTime is in seconds (see now), so the publish date is exactly one day earlier.
        JsonObject video = obj("bvid", "BV1st" + n, "cid", n, "cite_count", 0, "duration", 240 + n % 300,
                "full_summary", gameName + "玩家讲解「" + question + "」的视频。", "id", n, "img_url", base + "video/" + n + ".png",
                "publish_data", a.updateTime - 86400, "source", "哔哩哔哩", "source_icon", base + "source/bilibili.png",
                "super_name", gameName, "title", gameName + "｜" + question + " 视频讲解",
                "url", "https://www.bilibili.com/video/BV1st" + n + "?p=1", "author", gameName + "攻略组");
        String strategyUrl = "https://www.miyoushe.com/article/" + (n + 1);
        String strategyText = "「" + question + "」的关键在于先理解基础机制。";
        JsonObject strategy = obj("cite_count", 1, "id", n + 1, "output_cite_id", 1, "source", "米游社",
                "source_icon", base + "source/miyoushe.png", "text", strategyText,
                "title", question + " 图文攻略", "url", strategyUrl);
        JsonObject forum = obj("cite_count", 0, "id", n + 2, "output_cite_id", 2, "source", "NGA",
                "source_icon", base + "source/nga.png", "text", "大家都是怎么处理「" + question + "」的？",
                "title", "关于" + question + "的讨论", "url", "https://bbs.nga.cn/read.php?tid=" + (n + 2));
        a.about.add("videos", array(video));
        a.about.add("strategies", array(strategy));
        a.about.add("forums", array(forum));

        String[] text = {"## " + question + "\n\n", "关于「" + question + "」，结合《" + gameName + "》玩家社区的攻略、视频和讨论，",
                "整理要点如下", null, "。\n\n### 要点\n\n", "1. 先弄清「" + question + "」涉及的基础机制，再决定资源投入。\n",
                "2. 参考高赞攻略里的配置，按自己的练度调整。\n", "3. 版本更新时留意官方公告里的改动。\n", null,
                "\n### 小结\n\n以上内容由藏经阁根据公开资料整理，仅供参考。\n"};
        // Each null slot in text is filled in place. The first null becomes the citation. The
        // second becomes the picture, because by then the serialized content already contains a
        // "citation" key.
        for (String t : text) {
            if (t != null) a.content.add(wrap("text", t));
            else if (!a.content.toString().contains("\"citation\""))
                a.content.add(wrap("citation", obj("after_ref", "", "before_ref", "", "reference", "1", "game", gameName,
                        "id", n + 1, "output_cite_id", 1, "source", "米游社", "source_icon", base + "source/miyoushe.png",
                        "text", strategyText, "title", question + " 图文攻略", "url", strategyUrl)));
            else
                a.content.add(wrap("pic", obj("article_url", strategyUrl, "image_url", base + "pic/" + a.id + ".png",
                        "pic_url", base + "pic/" + a.id + ".png", "source", "米游社", "source_url", strategyUrl)));
        }
        articles.add(a);
        // A new article also goes to the front of its owner's history, so the owner sees it first
        // there.
        if (owner != null) pushFront(history, owner.id, a.id);
        return a;
    }

    // JSON shapes of the app's entity classes

    JsonObject articleItem(Article a) {
        // gameID 0, or any id with no matching game, yields an empty icon and an empty name rather
        // than failing.
        Game g = game(a.gameID);
        JsonArray avatars = new JsonArray();
        for (Comment c : comments) {
            User u = user(c.userId);
            // Adds one avatar per accepted comment whose author still exists, so an author with
            // two accepted comments appears twice.
            if (c.articleId.equals(a.id) && c.accepted && u != null) avatars.add(obj("avatarUrl", u.avatarUrl));
        }
        JsonObject o = obj("articleId", a.id, "commentCount", commentCount(a.id),
                "gameIconUrl", g == null ? "" : g.gameIconUrl, "gameId", a.gameID, "gameName", g == null ? "" : g.name,
                "introduction", a.introduction, "likeCount", a.likeCount, "title", a.title, "updateTime", a.updateTime);
        o.add("acceptedUserAvatars", avatars);
        return o;
    }

    JsonObject commentJson(Comment c, User me) {
        User author = user(c.userId);
        // The numeric id is sent as a string. With no signed-in user (me null), liked is always
        // false.
        return obj("id", String.valueOf(c.id), "userId", c.userId, "nickname", nickname(c.userId),
                "avatarUrl", author == null || author.avatarUrl == null ? "" : author.avatarUrl,
                "commentType", c.commentType, "likeCount", c.likeCount, "text", c.text,
                "liked", me != null && c.likedBy.contains(me.id));
    }

    JsonObject userJson(User u) {
        int n = userCommentCount(u.id);
        // Every 5 comments is a level. For example, 12 comments give level 1 + 12/5 = 3 and
        // currLevelCount 12 % 5 = 2 of 5.
        return obj("id", u.id, "nickname", u.nickname, "phone", u.phone, "idAuthenticated", u.idAuthenticated,
                "level", 1 + n / 5, "currLevelCount", n % 5, "currLevelMax", 5, "avatarUrl", u.avatarUrl);
    }

    String makeNickname() {
        List<List<String>> parts = nicknameParts;
        StringBuilder b = new StringBuilder();
        for (List<String> p : parts) b.append(p.get(RANDOM.nextInt(p.size())));
        // The suffix lies in 100..999, so it always has three digits.
        return b.append(100 + RANDOM.nextInt(900)).toString();
    }

    String nickname(String userId) {
        User u = userId == null ? null : user(userId);
        // A null id gives an empty name, while an id with no stored user gives the deleted-account
        // label.
        return u == null ? (userId == null ? "" : "已注销用户") : u.nickname;
    }

    /**
     * Seconds since the epoch, the unit of every updateTime and publish_data here.
     */
    static long now() { return System.currentTimeMillis() / 1000; }
}
