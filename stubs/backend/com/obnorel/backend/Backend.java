package com.obnorel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's back end, which can't be had here: the news API (the bare method names
 * of HttpService, under /api/), the we-media (/media/), live (/live/, also the live-push screens'
 * getLiveByCode, beginLive and stopLive), search (/es/, /epaper/), column subscription and points
 * services, the account methods with their SMS and image codes, the H5 pages and images, and the
 * live SDK's licence server (POST /cloud/sdk/auth), which always refuses. The app reaches it through
 * the setting obnorel.server (com.obnorel.dependencies.Utils.LocalServer), which sends every
 * *.example host here, so a path is served whatever host the request named.
 * <p>
 * It works from its data file, backend-data.json, and keeps what users do in memory: comments,
 * likes, favourites, media subscriptions, points, accounts and profiles. The SMS gateway is
 * outside: the code it would send goes to the log. Paging follows the app: rowNumber (rows already
 * held) or lastFileID / lastArticleID (the last one held) with pageSize, or pageNumber from 1.
 * <p>
 * Start: {@code mvn -q test-compile exec:java} (port 8089, or {@code -Dexec.args=PORT}).
 */
public class Backend {
    private static final Logger LOG = Logger.getLogger("backend");
    static final String HOST = "https://www.app-portal.example";
    /** The app signs a user id as md5(uid + this key) (BaseModel, BaseAppModel). */
    static final String APP_KEY = "YOUR_APP_KEY";
    static final long CODE_LIFE = 5 * 60_000;
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject a) -> s(a, "publishTime"))
            .thenComparing(a -> a.get("fileID").getAsInt()).reversed();

    private final JsonObject data;
    private final Map<Integer, JsonObject> columns = new LinkedHashMap<>(), articles = new LinkedHashMap<>(),
            media = new LinkedHashMap<>(), lives = new LinkedHashMap<>(), users = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>(), favourites = new HashMap<>(), subscriptions = new HashMap<>();
    private final Map<Integer, Set<String>> pointEvents = new HashMap<>(), watchers = new HashMap<>();
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Long> imageCodes = new HashMap<>(), verifiedPhones = new HashMap<>();
    private final Map<String, Integer> thirdParty = new HashMap<>();
    private final Map<Integer, byte[]> faces = new HashMap<>();
    private final Random random = new Random();
    private String lastImageCode;
    private int nextUid = 2001;
    private HttpServer server;

    record Code(String value, long until) {
    }

    record Reply(int status, String type, byte[] body) {
    }

    public Backend() {
        data = JsonParser.parseReader(new InputStreamReader(Backend.class.getResourceAsStream("backend-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        index("columns", "columnID", columns);
        index("articles", "fileID", articles);
        index("media", "mediaID", media);
        index("lives", "liveID", lives);
        index("users", "uid", users);
    }

    private void index(String key, String id, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) into.put(e.getAsJsonObject().get(id).getAsInt(), e.getAsJsonObject());
    }

    /** Serves on the loopback address; port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS gateway's outbox: the last code sent to a phone. */
    public String smsSentTo(String phone) {
        Code code = smsCodes.get(phone);
        return code == null ? null : code.value;
    }

    /** A new release of the app: the config then names this Android version. */
    public void release(String androidVer) {
        data.getAsJsonObject("config").addProperty("androidVer", androidVer);
    }

    /** What the last image code served shows. */
    public String lastImageCode() {
        return lastImageCode;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        LOG.info("back-end stand-in on 127.0.0.1:" + backend.port() + "; start the app with -Dobnorel.server=127.0.0.1:" + backend.port());
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex.getRequestURI().getPath(), params(ex));
        } catch (RuntimeException e) {
            LOG.warning(ex.getRequestURI() + ": " + e);
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (reply == null) reply = new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The query, the form body or the JSON body, as strings (a JSON array keeps its JSON text). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("json") && !body.isBlank()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private Reply route(String path, Map<String, String> p) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/api/")) return json(api(name, p));
        if (path.startsWith("/media/")) return json(mediaApi(name, p));
        if (name.endsWith(".m3u8")) return stream(name.substring(0, name.length() - 5), path.startsWith("/replay/"));
        if (path.startsWith("/live/")) return json(live(name, p));
        switch (path) {
            case "/es/articleSearch", "/epaper/searchKeyword":
                return json(search(p));
            case "/columnSubscribe/myArticles": {
                JsonObject user = user(p, "uid");
                if (user == null) return json(fail("请先登录"));
                Set<Integer> followed = set(subscriptions, uid(user));
                List<JsonObject> list = articles.values().stream().filter(a -> followed.contains(i(a, "mediaID"))).sorted(NEWEST).toList();
                return json(articleList(column(0, "喜好"), rows(list, p, "lastFileID")));
            }
            case "/integralmall/myInfo": {
                JsonObject user = user(p, "userID");
                if (user == null) return json(fail("请先登录"));
                JsonObject r = ok(), scores = new JsonObject();
                scores.addProperty("scores", i(user, "integral"));
                r.add("data", scores);
                return json(r);
            }
            case "/appevent/integralEvent": {
                JsonObject user = user(p, "userID");
                if (user == null) return json(fail("请先登录"));
                JsonObject r = ok();
                r.addProperty("integral", award(user, i(p, "integralType"), i(p, "eventObj")));
                return json(r);
            }
            case "/verify/imageCode":
                return imageCode();
            case "/cloud/sdk/auth": {
                LOG.info("licence asked for appKey " + p.get("appKey") + " of " + p.get("packageName") + ": refused");
                JsonObject r = new JsonObject();
                r.addProperty("code", "AUTH_REFUSED");
                r.addProperty("msg", "appKey未授权");
                return json(r);
            }
            default:
        }
        if (path.startsWith("/img/")) return image(path, p);
        if (name.endsWith(".html") || path.equals("/") || name.equals("mobile")) return page(name.isEmpty() || name.equals("mobile") ? "login-index.html" : name, p);
        return null;
    }

    // ---------------------------------------------------------------- the news API

    private JsonElement api(String method, Map<String, String> p) {
        switch (method) {
            case "getConfig": {
                if (!s(data, "sid").equals(p.get("sid"))) return fail("站点不存在");
                JsonObject r = data.getAsJsonObject("config").deepCopy();
                r.addProperty("isSuccess", true); // AppConfig's Kotlin property isSuccess
                return r;
            }
            case "getColumns": {
                JsonObject c = columns.get(i(p, "cid")), r = new JsonObject();
                if (c == null) return fail("栏目不存在");
                r.add("column", columnJson(c));
                r.add("columns", array(children(i(c, "columnID")), this::columnJson));
                return r;
            }
            case "getSunColumnList": {
                JsonObject c = columns.get(i(p, "cid"));
                if (c == null) return fail("栏目不存在");
                JsonObject r = tree(c);
                r.addProperty("success", true);
                return r;
            }
            case "getColumn": {
                JsonObject c = columns.get(i(p, "cid"));
                return c == null ? fail("栏目不存在") : columnJson(c);
            }
            case "getArticles": {
                JsonObject c = columns.get(i(p, "cid"));
                if (c == null) return fail("栏目不存在");
                return articleList(columnJson(c), rows(in(i(c, "columnID"), "1".equals(p.get("containSubCols"))), p, "lastFileID"));
            }
            case "getArticleByYear": {
                List<JsonObject> list = in(i(p, "cid"), true).stream().filter(a -> s(a, "publishTime").startsWith(p.get("year") + "-")).toList();
                return articleList(column(i(p, "cid"), ""), pageOf(list, i(p, "pageNumber"), i(p, "pageSize")));
            }
            case "getArticle": {
                JsonObject a = articles.get(i(p, "aid"));
                if (a == null) return fail("稿件不存在");
                JsonObject r = articleJson(a);
                r.addProperty("success", true);
                return r;
            }
            case "submitComment":
                return comment(articles.get(i(p, "rootID")), p);
            case "isFavoriteArticle": {
                JsonObject r = ok();
                r.addProperty("isFavorite", set(favourites, i(p, "uid")).contains(i(p, "aid")));
                return r;
            }
            case "favoriteArticle": {
                JsonObject user = users.get(i(p, "uid"));
                if (user == null) return fail("请先登录");
                if (!articles.containsKey(i(p, "aid"))) return fail("稿件不存在");
                Set<Integer> favs = set(favourites, uid(user));
                if (i(p, "operate") == 1) favs.add(i(p, "aid"));
                else favs.remove(i(p, "aid"));
                return ok();
            }
            case "getMyFavoriteArticle":
                return mine(favourites, user(p, "uid"), p);
            case "getMyPraiseArticle":
                return mine(likes, user(p, "userID"), p);
            case "event":
                return event(articles.get(i(p, "id")), i(p, "eventType"), user(p, "userID"));
            case "getVoiceArticle": {
                JsonObject a = articles.get(i(p, "aid"));
                return a == null ? fail("稿件不存在") : voice(a, in(p.containsKey("cid") ? i(p, "cid") : i(a, "columnID"), false));
            }
            case "getSubColumns": {
                JsonObject c = columns.get(i(p, "cid"));
                if (c == null) return fail("专题不存在");
                Comparator<JsonObject> order = "asc".equals(p.get("order")) ? NEWEST.reversed() : NEWEST;
                JsonObject r = ok();
                JsonArray list = new JsonArray();
                for (JsonObject sub : children(i(c, "columnID"))) {
                    JsonObject item = new JsonObject();
                    item.add("column", columnJson(sub));
                    item.add("list", array(in(i(sub, "columnID"), true).stream().sorted(order).toList(), this::articleJson));
                    list.add(item);
                }
                r.add("column", columnJson(c));
                r.add("list", list);
                r.add("articles", array(in(i(c, "columnID"), false).stream().sorted(order).toList(), this::articleJson));
                return r;
            }
            case "searchKeyword":
                return search(p);
            case "getHotList": {
                List<JsonObject> hot = new ArrayList<>();
                for (JsonElement id : data.getAsJsonArray("hot")) if (articles.containsKey(id.getAsInt())) hot.add(articles.get(id.getAsInt()));
                JsonObject r = ok();
                r.add("list", array(rows(hot, p, "lastFileID"), this::articleJson));
                return r;
            }
            case "getSitConfig":
                return data.getAsJsonObject("siteConfig").has(p.get("tag")) ? data.getAsJsonObject("siteConfig").get(p.get("tag")) : new JsonArray();
            default:
                return account(method, p);
        }
    }

    private JsonObject columnJson(JsonObject c) {
        JsonObject r = c.deepCopy();
        int level = -1;
        for (JsonObject up = c; up != null; up = columns.get(i(up, "parentID"))) level++;
        r.addProperty("childLevel", Math.max(0, level - 1));
        return r;
    }

    private static JsonObject column(int id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("columnID", id);
        c.addProperty("columnName", name);
        return c;
    }

    private List<JsonObject> children(int cid) {
        return columns.values().stream().filter(c -> i(c, "parentID") == cid).toList();
    }

    private JsonObject tree(JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("columnID", i(c, "columnID"));
        r.addProperty("columnName", s(c, "columnName"));
        r.add("column", columnJson(c));
        List<JsonObject> subs = children(i(c, "columnID"));
        if (!subs.isEmpty()) r.add("columns", array(subs, this::tree));
        return r;
    }

    /** The articles of a column, newest first, with those of its sub-columns if asked. */
    private List<JsonObject> in(int cid, boolean subColumns) {
        return articles.values().stream().filter(a -> {
            for (int c = i(a, "columnID"); c != 0; c = subColumns && columns.containsKey(c) ? i(columns.get(c), "parentID") : 0) {
                if (c == cid) return true;
            }
            return false;
        }).sorted(NEWEST).toList();
    }

    private JsonObject articleJson(JsonObject a) {
        JsonObject r = a.deepCopy();
        r.remove("content");
        if (r.has("newsList")) r.add("newsList", array(ids(a.getAsJsonArray("newsList")), this::brief));
        if (i(a, "articleType") == 4 && a.has("showStyle")) r.add("focus", array(in(i(a, "linkID"), true).stream().limit(3).toList(), this::brief));
        return r;
    }

    private JsonObject brief(JsonObject a) {
        JsonObject r = a.deepCopy();
        r.remove("content");
        r.remove("newsList");
        return r;
    }

    private List<JsonObject> ids(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) if (articles.containsKey(id.getAsInt())) list.add(articles.get(id.getAsInt()));
        return list;
    }

    private JsonObject articleList(JsonObject column, List<JsonObject> page) {
        JsonObject r = ok();
        r.add("column", column);
        r.add("list", array(page, this::articleJson));
        return r;
    }

    /** A page after the rows the app holds: after lastFileID when it is among them, else after rowNumber. */
    private static List<JsonObject> rows(List<JsonObject> list, Map<String, String> p, String lastKey) {
        int start = i(p, "rowNumber"), last = i(p, lastKey);
        for (int k = 0; last != 0 && k < list.size(); k++) if (i(list.get(k), "fileID") == last) start = k + 1;
        int size = p.containsKey("pageSize") ? i(p, "pageSize") : p.containsKey("pageNumber") ? i(p, "pageNumber") : 20;
        return list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()));
    }

    private static List<JsonObject> pageOf(List<JsonObject> list, int pageNumber, int pageSize) {
        int size = pageSize > 0 ? pageSize : 20, from = Math.max(0, pageNumber - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private JsonObject mine(Map<Integer, Set<Integer>> kept, JsonObject user, Map<String, String> p) {
        if (user == null) return fail("请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (int id : set(kept, uid(user))) list.add(0, articles.get(id));
        return articleList(column(0, ""), rows(list, p, "lastFileID"));
    }

    /** eventType 0 read, 2 like (once a user), 3 share. */
    private JsonObject event(JsonObject a, int eventType, JsonObject user) {
        if (a == null) return fail("稿件不存在");
        if (eventType == 0) add(a, "reads");
        if (eventType == 2 && (user == null || set(likes, uid(user)).add(i(a, "fileID")))) add(a, "countPraise");
        if (eventType == 3) add(a, "countShareClick");
        JsonObject r = ok();
        r.addProperty("countPraise", i(a, "countPraise"));
        return r;
    }

    private JsonObject comment(JsonObject a, Map<String, String> p) {
        if (a == null) return fail("稿件不存在");
        if (s(p, "content").isBlank()) return fail("评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("userName", s(p, "userName").isEmpty() ? "网友" : p.get("userName"));
        c.addProperty("content", p.get("content"));
        c.addProperty("parentID", i(p, "parentID"));
        comments.computeIfAbsent(i(a, "fileID"), k -> new ArrayList<>()).add(c);
        add(a, "countDiscuss");
        return ok();
    }

    private JsonObject voice(JsonObject a, List<JsonObject> order) {
        JsonObject r = ok();
        r.addProperty("title", s(a, "title"));
        r.addProperty("content", s(a, "title") + "。" + s(a, "content"));
        int k = order.indexOf(a);
        r.addProperty("nextArticleID", k >= 0 && k + 1 < order.size() ? i(order.get(k + 1), "fileID") : -1);
        return r;
    }

    /** Keywords (any of them) in the title (1), the content (2), the author (3) or any (0), within the dates and columns asked. */
    private JsonObject search(Map<String, String> p) {
        String words = p.getOrDefault("orKeywords", p.getOrDefault("keyWord", "")).trim();
        if (words.isEmpty()) return fail("请输入关键词");
        int location = p.containsKey("position") ? ("title".equals(p.get("position")) ? 1 : 2) : i(p, "searchLocation");
        String from = p.getOrDefault("beginDate", s(p, "beginTime")), to = p.getOrDefault("endDate", s(p, "endTime"));
        Set<Integer> within = new HashSet<>();
        if (p.containsKey("columnId")) JsonParser.parseString(p.get("columnId")).getAsJsonArray().forEach(c -> within.add(c.getAsInt()));
        else within.add(p.containsKey("columnID") ? i(p, "columnID") : i(p, "paperId"));
        within.remove(0);
        Set<JsonObject> scope = new HashSet<>(within.isEmpty() ? articles.values() : within.stream().flatMap(c -> in(c, true).stream()).toList());
        List<String> keys = Arrays.asList(words.split("\\s+"));
        List<JsonObject> found = articles.values().stream().filter(a -> scope.contains(a) && keys.stream().anyMatch(k ->
                        (location <= 1 && s(a, "title").contains(k)) || ((location == 0 || location == 2) && s(a, "content").contains(k))
                                || ((location == 0 || location == 3) && s(a, "author").contains(k))))
                .filter(a -> from.isEmpty() || s(a, "publishTime").compareTo(from) >= 0)
                .filter(a -> to.isEmpty() || s(a, "publishTime").substring(0, 10).compareTo(to) <= 0)
                .sorted(NEWEST).toList();
        JsonObject r = ok();
        r.add("list", array(pageOf(found, i(p, "pageNumber"), i(p, "pageSize")), this::articleJson));
        return r;
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement account(String method, Map<String, String> p) {
        String phone = p.containsKey("phone") ? p.get("phone") : s(p, "mobile");
        JsonObject user = user(p, "userID"), byPhone = users.values().stream().filter(u -> s(u, "mobile").equals(phone)).findFirst().orElse(null);
        switch (method) {
            case "login":
                if (byPhone == null) return fail("该手机号未注册");
                return md5(s(p, "pwd")).equals(s(byPhone, "md5Pwd")) ? loginBean(byPhone) : fail("密码错误");
            case "loginBySMS":
                if (byPhone == null) return fail("该手机号未注册");
                return smsValid(phone, p.get("code")) ? loginBean(byPhone) : fail("验证码错误");
            case "getLoginSmsCodeNeedImgCode":
                if (byPhone == null) return fail("该手机号未注册");
                return imageValid(p.get("imgCode")) ? sendSms(phone) : fail("图形验证码错误");
            case "getSmsCode":
                return imageValid(p.get("imgCode")) ? sendSms(phone) : fail("图形验证码错误");
            case "getSmsCodeNew":
                return sendSms(phone);
            case "verifyCode":
                if (!smsValid(phone, p.get("code"))) return fail("验证码错误");
                verifiedPhones.put(phone, System.currentTimeMillis() + CODE_LIFE);
                return ok();
            case "register": {
                if (byPhone != null) return fail("该手机号已注册");
                if (s(p, "pwd").length() < 8) return fail("密码至少8位");
                if (!smsValid(phone, p.get("code"))) return fail("验证码错误");
                newUser(phone, "用户" + phone.substring(phone.length() - 4), HOST + "/img/face0.png?w=200&h=200").addProperty("md5Pwd", md5(p.get("pwd")));
                return ok();
            }
            case "retrievePwd":
                if (byPhone == null) return fail("该手机号未注册");
                if (!smsValid(phone, p.get("code"))) return fail("验证码错误");
                byPhone.addProperty("md5Pwd", md5(p.get("pwd")));
                return ok();
            case "loginAuth": {
                Integer uid = thirdParty.get(p.get("uType") + ":" + s(p, "openid"));
                if (uid != null) return loginBean(users.get(uid));
                JsonObject r = ok();
                r.addProperty("uid", 0);
                r.addProperty("msg", "请绑定手机号");
                return r;
            }
            case "loginByOther": {
                Long until = verifiedPhones.remove(phone);
                if (until == null || until < System.currentTimeMillis()) return fail("请先验证手机号");
                JsonObject bound = byPhone != null ? byPhone : newUser(phone, p.getOrDefault("name", s(p, "screen_name")), s(p, "iconurl"));
                thirdParty.put(p.get("uType") + ":" + s(p, "openid"), uid(bound));
                return loginBean(bound);
            }
            default:
        }
        if (user == null) return fail("请先登录");
        switch (method) {
            case "getUserInfo":
                return loginBean(user);
            case "modifyPwd":
                if (s(p, "pwd").length() < 8) return fail("密码至少8位");
                user.addProperty("md5Pwd", md5(p.get("pwd")));
                return ok();
            case "changeUserInfo": {
                for (String key : List.of("nickName", "birthday", "address", "faceUrl")) if (!s(p, key).isEmpty()) user.addProperty(key, p.get(key));
                if (i(p, "sex") > 0) user.addProperty("sex", i(p, "sex"));
                if (!s(p, "newPwdMD5").isEmpty()) user.addProperty("md5Pwd", p.get("newPwdMD5"));
                JsonObject r = ok();
                r.addProperty("isAudit", false);
                return r;
            }
            case "uploadHeadImage": {
                faces.put(uid(user), Base64.getDecoder().decode(s(p, "image")));
                user.addProperty("faceUrl", HOST + "/img/face/" + uid(user) + ".jpg?v=" + System.nanoTime());
                return ok();
            }
            case "removeUser": {
                int uid = uid(user);
                users.remove(uid);
                List.of(likes, favourites, subscriptions).forEach(m -> m.remove(uid));
                thirdParty.values().removeIf(v -> v == uid);
                return ok();
            }
            default:
                return null;
        }
    }

    private JsonObject newUser(String phone, String nickName, String faceUrl) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", nextUid++);
        u.addProperty("mobile", phone);
        u.addProperty("nickName", nickName);
        u.addProperty("faceUrl", faceUrl);
        u.addProperty("integral", 0);
        users.put(uid(u), u);
        return u;
    }

    private JsonObject loginBean(JsonObject user) {
        JsonObject r = user.deepCopy();
        r.remove("integral");
        r.addProperty("success", true);
        r.addProperty("msg", "登录成功");
        return r;
    }

    /** The user a request names by id, with the app's sign when it sends one. */
    private JsonObject user(Map<String, String> p, String key) {
        JsonObject u = users.get(i(p, key));
        if (u == null || p.containsKey("userIDSign") && !md5(i(p, key) + APP_KEY).equals(p.get("userIDSign"))) return null;
        return u;
    }

    private JsonObject sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, new Code(code, System.currentTimeMillis() + CODE_LIFE));
        LOG.info("SMS to " + phone + ": 验证码 " + code);
        JsonObject r = ok();
        r.addProperty("msg", "发送成功");
        return r;
    }

    private boolean smsValid(String phone, String code) {
        Code sent = smsCodes.get(phone);
        if (sent == null || !sent.value.equals(code) || sent.until < System.currentTimeMillis()) return false;
        smsCodes.remove(phone);
        return true;
    }

    private boolean imageValid(String code) {
        Long until = code == null ? null : imageCodes.remove(code);
        return until != null && until >= System.currentTimeMillis();
    }

    /** Points for an event, once a day for the same event and object. */
    private int award(JsonObject user, int type, int obj) {
        JsonObject rules = data.getAsJsonObject("integralRules");
        int points = rules.has(String.valueOf(type)) ? rules.get(String.valueOf(type)).getAsInt() : 0;
        if (points == 0 || !pointEvents.computeIfAbsent(uid(user), k -> new HashSet<>()).add(type + ":" + obj + ":" + LocalDate.now())) return 0;
        user.addProperty("integral", i(user, "integral") + points);
        return points;
    }

    // ---------------------------------------------------------------- we-media

    private JsonElement mediaApi(String method, Map<String, String> p) {
        JsonObject user = user(p, "userID"), m = media.get(i(p, "mediaID"));
        switch (method) {
            case "catalogTree": {
                JsonObject r = ok();
                r.add("list", data.get("catalogs"));
                return r;
            }
            case "catalogMedia":
                return mediaList(media.values().stream().filter(x -> i(x, "catalogID") == i(p, "catalogID")).toList(), user, "");
            case "recommendMedia":
                return mediaList(media.values().stream().filter(x -> x.get("recommend").getAsBoolean()
                        && (s(p, "catalogID").isEmpty() || i(x, "catalogID") == i(p, "catalogID"))).toList(), user, "推荐自然号");
            case "mySubscribedMedia":
                return user == null ? fail("请先登录") : mediaList(set(subscriptions, uid(user)).stream().map(media::get).toList(), user, "");
            case "media": {
                if (m == null) return fail("自然号不存在");
                JsonObject r = ok();
                r.add("media", mediaJson(m, user));
                return r;
            }
            case "myArticles": {
                if (user == null) return fail("请先登录");
                Set<Integer> followed = set(subscriptions, uid(user));
                return mediaArticles(articles.values().stream().filter(a -> followed.contains(i(a, "mediaID"))).sorted(NEWEST).toList(), p);
            }
            case "articles":
                return mediaArticles(articles.values().stream().filter(a -> a.has("mediaID")
                        && (i(p, "mediaID") == 0 || i(a, "mediaID") == i(p, "mediaID"))
                        && (i(p, "catalogID") <= 0 || i(media.get(i(a, "mediaID")), "catalogID") == i(p, "catalogID"))
                        && (!p.containsKey("articleType") || i(p, "articleType") < 0 || i(a, "articleType") == i(p, "articleType"))).sorted(NEWEST).toList(), p);
            case "subscribeMedia", "unsubscribeMedia": {
                if (user == null) return fail("请先登录");
                if (m == null) return fail("自然号不存在");
                JsonObject r = ok();
                if (method.equals("subscribeMedia") && set(subscriptions, uid(user)).add(i(m, "mediaID"))) {
                    JsonObject points = ok();
                    points.addProperty("integral", award(user, 7, i(m, "mediaID")));
                    r.add("integral", points);
                } else if (method.equals("unsubscribeMedia")) {
                    set(subscriptions, uid(user)).remove(i(m, "mediaID"));
                }
                return r;
            }
            case "comment":
                return comment(articles.get(i(p, "articleID")), p);
            case "event":
                return event(articles.get(i(p, "articleID")), i(p, "eventType"), user);
            case "getVoiceArticle": {
                JsonObject a = articles.get(i(p, "articleID"));
                return a == null ? fail("稿件不存在") : voice(a, articles.values().stream().filter(x -> i(x, "mediaID") == i(a, "mediaID")).sorted(NEWEST).toList());
            }
            default:
                return null;
        }
    }

    private JsonObject mediaJson(JsonObject m, JsonObject user) {
        JsonObject r = m.deepCopy();
        int id = i(m, "mediaID"), fans = (int) subscriptions.values().stream().filter(s -> s.contains(id)).count();
        List<JsonObject> own = articles.values().stream().filter(a -> i(a, "mediaID") == id).toList();
        r.addProperty("fansCount", i(m, "fansCount") + fans);
        r.addProperty("isSubscribed", user != null && set(subscriptions, uid(user)).contains(id) ? 1 : 0);
        r.addProperty("articleCount", own.size());
        r.addProperty("readCount", own.stream().mapToInt(a -> i(a, "reads")).sum());
        return r;
    }

    private JsonObject mediaList(List<JsonObject> list, JsonObject user, String name) {
        JsonObject r = ok();
        r.addProperty("name", name);
        r.add("list", array(list, x -> mediaJson(x, user)));
        return r;
    }

    /** pageNumber is the page size here, as MediaModel sends it. */
    private JsonObject mediaArticles(List<JsonObject> list, Map<String, String> p) {
        JsonObject r = ok();
        r.add("list", array(rows(list, p, "lastArticleID"), a -> {
            JsonObject item = new JsonObject(), m = media.get(i(a, "mediaID"));
            item.addProperty("articleID", i(a, "fileID"));
            item.addProperty("mediaID", i(a, "mediaID"));
            item.addProperty("mediaName", s(m, "mediaName"));
            item.addProperty("description", s(a, "abstract"));
            for (String[] k : new String[][]{{"articleType", "articleType"}, {"title", "title"}, {"publishTime", "publishTime"}, {"titlePic1", "pic1"},
                    {"titlePic2", "pic2"}, {"titlePic3", "pic3"}, {"bigPic", "bigPic"}, {"videoUrl", "videoUrl"}, {"duration", "duration"},
                    {"praiseCount", "countPraise"}, {"commentCount", "countDiscuss"}}) {
                if (a.has(k[1])) item.add(k[0], a.get(k[1]));
            }
            return item;
        }));
        return r;
    }

    // ---------------------------------------------------------------- lives

    private JsonElement live(String method, Map<String, String> p) {
        if (method.equals("getLiveTopics")) {
            JsonObject r = ok();
            r.add("preList", array(lives.values().stream().filter(l -> i(l, "liveStatus") == 0).toList(), this::liveItem));
            r.add("liveList", array(lives.values().stream().filter(l -> i(l, "liveStatus") % 2 == 1).toList(), this::liveItem));
            List<JsonObject> replays = lives.values().stream().filter(l -> i(l, "liveStatus") == 2).toList();
            r.add("replayList", array(pageOf(replays, i(p, "pageNumber") + 1, 10), this::liveItem));
            return r;
        }
        JsonObject l = method.equals("getLiveByCode")
                ? lives.values().stream().filter(x -> s(x, "code").equalsIgnoreCase(s(p, "code"))).findFirst().orElse(null)
                : lives.get(p.containsKey("liveID") ? i(p, "liveID") : i(p, "id"));
        if (l == null) return fail("直播不存在");
        boolean codeRight = s(l, "code").equalsIgnoreCase(s(p, "code"));
        JsonObject r = ok();
        switch (method) {
            case "getLiveTopic":
                for (String k : List.of("liveID", "liveStatus", "title", "description", "imageUrl")) r.add(k, l.get(k));
                // the streams are served here, and the player asks for them by their own address
                for (String k : List.of("rtmpUrl", "m3u8ReplayUrl")) r.addProperty(k, s(l, k).replace("https://pull.live-service.example", "http://127.0.0.1:" + port()));
                return r;
            case "getLiveByCode":
                for (String k : List.of("liveID", "liveStatus", "title", "pushUrl")) r.add(k, l.get(k));
                return r;
            case "beginLive":
                if (!codeRight) return fail("直播码错误");
                if (i(l, "liveStatus") == 2) return fail("直播已结束");
                l.addProperty("liveStatus", 1);
                return r;
            case "stopLive":
                if (!codeRight) return fail("直播码错误");
                l.addProperty("liveStatus", 2);
                return r;
            case "getLiveComments": {
                List<JsonObject> all = new ArrayList<>();
                l.getAsJsonArray("comments").forEach(c -> all.add(0, c.getAsJsonObject()));
                r.add("list", array(pageOf(all, i(p, "pageNumber"), 20), Function.identity()));
                r.addProperty("total", all.size());
                return r;
            }
            case "getLiveContents": {
                List<JsonObject> all = new ArrayList<>();
                l.getAsJsonArray("contents").forEach(c -> all.add(c.getAsJsonObject()));
                all.sort(Comparator.comparing(c -> s(c, "time")));
                if (!"asc".equals(p.get("orderby"))) java.util.Collections.reverse(all);
                r.add("list", array(all, Function.identity()));
                return r;
            }
            case "event":
                l.addProperty(i(p, "eventType") == 1 ? "praiseCount" : "readCount", i(l, i(p, "eventType") == 1 ? "praiseCount" : "readCount") + i(p, "count"));
                r.addProperty("praiseCount", i(l, "praiseCount"));
                return r;
            case "comment": {
                if (s(p, "content").isBlank()) return fail("评论内容不能为空");
                JsonObject c = new JsonObject();
                for (String k : List.of("userImg", "userName", "content")) c.addProperty(k, s(p, k));
                l.getAsJsonArray("comments").add(c);
                return r;
            }
            case "liveWatch":
                watchers.computeIfAbsent(i(l, "liveID"), k -> new HashSet<>()).add(s(p, "deviceID"));
                return r;
            default:
                return null;
        }
    }

    /**
     * A live's stream (rtmpUrl) or replay (m3u8ReplayUrl) as an HLS media playlist. No pushed video
     * reaches the stand-in, so it lists no segments: a live's stays open, a replay's is ended.
     */
    private Reply stream(String code, boolean replay) {
        JsonObject l = lives.values().stream().filter(x -> s(x, "code").equals(code)).findFirst().orElse(null);
        if (l == null || (replay ? i(l, "liveStatus") != 2 : i(l, "liveStatus") % 2 != 1)) return null;
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n" + (replay ? "#EXT-X-ENDLIST\n" : "");
        return new Reply(200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject liveItem(JsonObject l) {
        JsonObject r = new JsonObject();
        for (String k : List.of("liveID", "liveStatus", "title", "imageUrl")) r.add(k, l.get(k));
        return r;
    }

    // ---------------------------------------------------------------- pages and images

    private Reply page(String name, Map<String, String> p) {
        JsonObject a = articles.get(i(p, "id"));
        switch (name) {
            case "news.html", "new-article.html", "media-article.html", "poster.html", "comment.html": {
                if (a == null) return null;
                add(a, "reads");
                StringBuilder b = new StringBuilder("<h2>" + esc(s(a, "title")) + "</h2><p class=sm>" + esc(s(a, "source")) + " " + esc(s(a, "publishTime")) + "</p>");
                if (!name.equals("comment.html")) {
                    b.append(img(s(a, "pic1"))).append("<p>").append(esc(s(a, "content"))).append("</p>");
                    if (a.has("images")) a.getAsJsonArray("images").forEach(x -> b.append(img(s(x.getAsJsonObject(), "imageUrl"))));
                }
                b.append("<h3 id=comments>评论 ").append(i(a, "countDiscuss")).append("</h3><ul>");
                comments.getOrDefault(i(a, "fileID"), List.of()).forEach(c -> b.append("<li>").append(esc(s(c, "userName"))).append("：").append(esc(s(c, "content"))));
                return html(s(a, "title"), b + "</ul>", shareInfo(s(a, "title"), s(a, "pic1"), s(a, "abstract")));
            }
            case "special.html": {
                JsonObject c = columns.get(i(p, "specialId"));
                if (c == null) return null;
                StringBuilder b = new StringBuilder("<h2>" + esc(s(c, "columnName")) + "</h2>" + img(s(c, "imgUrl")) + "<p>" + esc(s(c, "description")) + "</p>");
                for (JsonObject sub : children(i(c, "columnID"))) b.append("<h3>").append(esc(s(sub, "columnName"))).append("</h3>").append(links(in(i(sub, "columnID"), true)));
                return html(s(c, "columnName"), b.append(links(in(i(c, "columnID"), false))).toString(), shareInfo(s(c, "columnName"), s(c, "imgUrl"), s(c, "description")));
            }
            case "live.html": {
                JsonObject l = lives.get(i(p, "id"));
                if (l == null) return null;
                StringBuilder b = new StringBuilder("<h2>" + esc(s(l, "title")) + "</h2>" + img(s(l, "imageUrl")) + "<p>" + esc(s(l, "description")) + "</p>");
                l.getAsJsonArray("contents").forEach(c -> b.append("<p>").append(esc(s(c.getAsJsonObject(), "text"))).append("</p>"));
                return html(s(l, "title"), b.toString(), shareInfo(s(l, "title"), s(l, "imageUrl"), s(l, "description")));
            }
            case "epaper.html": {
                String home = "<h2>电子报</h2>" + links(in(Integer.parseInt(s(data.getAsJsonObject("config").getAsJsonObject("config").getAsJsonObject("home"), "searchPaperId")), true));
                return html("电子报", home, "var getShareInfo={title:'电子报',imageUrl:'',describe:'自然新闻电子报',url:location.href};");
            }
            case "login-index.html":
                return html("移动采编", "<form method=post action='/admin/sys/mobile2/admin/admin-page.html'><p>" + esc(s(p, "error"))
                        + "<p><input name=account placeholder=手机号><p><input name=password type=password placeholder=密码><p><button>登录</button></form>", "");
            case "admin-page.html": {
                JsonObject u = users.values().stream().filter(x -> s(x, "mobile").equals(s(p, "account"))).findFirst().orElse(null);
                if (u == null || !md5(s(p, "password")).equals(s(u, "md5Pwd"))) {
                    return page("login-index.html", Map.of("error", "账号或密码错误"));
                }
                return html("移动采编", "<h2>" + esc(s(u, "nickName")) + "，欢迎使用移动采编</h2><h3>最新稿件</h3>"
                        + links(articles.values().stream().sorted(NEWEST).limit(10).toList()), "");
            }
            default: {
                JsonArray text = data.getAsJsonObject("pages").getAsJsonArray(name);
                return text == null ? null : html(text.get(0).getAsString(), "<h2>" + esc(text.get(0).getAsString()) + "</h2><p>" + esc(text.get(1).getAsString()) + "</p>", "");
            }
        }
    }

    private static String shareInfo(String title, String image, String description) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("imgUrl", image);
        info.addProperty("description", description);
        return "function getShareInfo(){return JSON.stringify(" + info + ");}";
    }

    private static Reply html(String title, String body, String script) {
        String page = "<!DOCTYPE html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width'><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:16px}img{max-width:100%}.sm{font-size:14px}.md{font-size:17px}.lg{font-size:20px}.hg{font-size:23px}</style>"
                + "<script>function zoomFont(s){document.body.className=s}function viewComment(){var c=document.getElementById('comments');if(c)c.scrollIntoView()}"
                + "document.addEventListener('contextmenu',function(e){if(e.target.tagName=='IMG'&&window.android){e.preventDefault();android.longPress_save_image_url(e.target.src)}});"
                + script + "</script></head><body class=md>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String img(String url) {
        return url.isEmpty() ? "" : "<p><img src='" + esc(url) + "'></p>";
    }

    private static String links(List<JsonObject> list) {
        return list.stream().map(a -> "<p><a href='news.html?id=" + i(a, "fileID") + "'>" + esc(s(a, "title")) + "</a></p>").collect(Collectors.joining());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** An uploaded face, or a placeholder: one solid colour (chosen by the path) with a lighter panel, w x h (640 x 360). */
    private Reply image(String path, Map<String, String> p) {
        if (path.startsWith("/img/face/")) {
            byte[] face = faces.get(i(Map.of("uid", path.substring(10, path.indexOf('.'))), "uid"));
            if (face != null) return new Reply(200, "image/jpeg", face);
        }
        int w = Math.min(2000, p.containsKey("w") ? i(p, "w") : 640), h = Math.min(2000, p.containsKey("h") ? i(p, "h") : 360);
        BufferedImage image = new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.brighter());
        g.fillRect(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        return png(image);
    }

    /** Four digits in seven-segment strokes; each code serves one SMS request within five minutes. */
    private Reply imageCode() {
        String code = String.format("%04d", random.nextInt(10000));
        imageCodes.put(code, System.currentTimeMillis() + CODE_LIFE);
        lastImageCode = code;
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x1A4E8A));
        for (int d = 0; d < 4; d++) {
            int x = 12 + d * 26, y = 6, w = 18, h = 36, t = 4, bits = segments[code.charAt(d) - '0'];
            int[][] rects = {{x, y, w, t}, {x + w - t, y, t, h / 2}, {x + w - t, y + h / 2, t, h / 2}, {x, y + h - t, w, t},
                    {x, y + h / 2, t, h / 2}, {x, y, t, h / 2}, {x, y + h / 2 - t / 2, w, t}};
            for (int s = 0; s < 7; s++) if ((bits >> s & 1) == 1) g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
        }
        g.dispose();
        return png(image);
    }

    private static Reply png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new Reply(200, "image/png", out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static Reply json(JsonElement e) {
        return e == null ? null : new Reply(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("msg", "成功");
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("msg", msg);
        return r;
    }

    private static <T> JsonArray array(List<T> list, Function<T, JsonObject> each) {
        JsonArray a = new JsonArray();
        list.forEach(x -> a.add(each.apply(x)));
        return a;
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> kept, int uid) {
        return kept.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private static int uid(JsonObject user) {
        return i(user, "uid");
    }

    private static void add(JsonObject o, String key) {
        o.addProperty(key, i(o, key) + 1);
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int i(JsonObject o, String key) {
        return o == null || !o.has(key) ? 0 : o.get(key).getAsInt();
    }

    private static String s(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static int i(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(s(p, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
