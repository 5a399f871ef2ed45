/*
 * Stand-in for the app's servers, which can't be had here: the REST API (ApiManager, base
 * https://investrent.example:2083/api/), the content server (Constant.BASE_URL
 * https://res.example/res/, plus the media and captcha pages the app opens) and the billing
 * service (https://pay.example/nspay/api/... and https://api.shop.example/nspay/api/wxpay).
 * One in-process HTTP server on a free loopback port answers them all by path; the app reaches
 * it through the investrent.server setting (model/net/ServerAddressInterceptor).
 * State is in memory, seeded from stubs/server/data/seed.json; content files come from
 * stubs/server/data/res/. Images are drawn on request, payments are never reported paid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StubServer {

    static final Path DATA = Paths.get("stubs/server/data");
    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    static final int PAY_MINUTES = 60;              // an order waiting for its deposit is dropped after this
    static final long TOKEN_MS = 2 * 3600_000L, REFRESH_MS = 30 * 24 * 3600_000L;
    static final List<String> TOKEN_PATHS = List.of("member/profile", "member/edit", "member/changepass",
            "collection/", "recommend/", "brandmembermap/", "notifymsg/", "order/", "pointrecord/", "trade/",
            "rechargeaccountinfo/");

    private static String url;

    /** Starts the server once per JVM, points the app at it (investrent.server) and returns its URL. */
    public static synchronized String start() {
        if (url == null) url = System.getProperty("stubserver.url");   // started by another class loader
        if (url == null) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                StubServer s = new StubServer();
                http.createContext("/", s::handle);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                url = "http://127.0.0.1:" + http.getAddress().getPort();
                System.setProperty("stubserver.url", url);
                System.out.println("[stub-server] " + url + " (data " + DATA.toAbsolutePath() + ")");
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        System.setProperty("investrent.server", url);
        return url;
    }

    /** Puts the state back to the seed (members, shops, orders, ...; tokens, codes and uploads dropped). */
    public static void reset() {
        admin("POST", "/stub/reset");
    }

    /** The last phone code the server sent to this phone ("" if none): the stand-in for reading the SMS. */
    public static String lastCode(String phone) {
        return admin("GET", "/stub/code?phone=" + URLEncoder.encode(phone, StandardCharsets.UTF_8));
    }

    private static String admin(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- state --------------------------------------------------------------------------------

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom rnd = new SecureRandom();
    JsonObject seed;
    List<JsonObject> members, brands, bussTypes, shops, news, videos, notices, orders, points, collections,
            wishes = new ArrayList<>(), contacts = new ArrayList<>(), payments = new ArrayList<>();
    JsonObject areas;
    final Map<String, JsonObject> bills = new HashMap<>();
    final Map<String, String[]> tokens = new HashMap<>(), refreshTokens = new HashMap<>(); // -> {memberId, expiry}
    final Map<String, String> codes = new HashMap<>(), receiveCodes = new HashMap<>();
    final Map<String, Object[]> files = new HashMap<>();                // -> {bytes, type, refid, usetype}
    final Map<String, byte[]> pngs = new HashMap<>();
    int seq = 1000;

    StubServer() throws Exception {
        load();
    }

    void load() throws Exception {
        seed = JsonParser.parseString(Files.readString(DATA.resolve("seed.json"))).getAsJsonObject();
        members = list("members");
        brands = list("brands");
        bussTypes = list("bussTypes");
        news = list("news");
        videos = list("videos");
        notices = list("notices");
        orders = list("orders");
        points = list("points");
        collections = list("collections");
        areas = seed.getAsJsonObject("areas").deepCopy();
        stamp(news, "createtime");
        stamp(notices, "createTime");
        stamp(orders, "createTime");
        stamp(points, "createtime");
        stamp(collections, "createtime");
        stamp(members, "createTime");
        shops = new ArrayList<>();
        JsonObject defaults = seed.getAsJsonObject("shopDefaults");
        for (JsonObject s : list("shops")) {
            JsonObject shop = defaults.deepCopy();
            s.entrySet().forEach(e -> shop.add(e.getKey(), e.getValue()));
            long area = l(shop, "buildArea");
            shop.addProperty("rentArea", area);
            shop.addProperty("unitPriceMonth", l(shop, "unitPrice") * 30);
            shop.addProperty("propFeeMonth", l(shop, "propFee") * 30);
            shop.addProperty("rentPriceTotal", l(shop, "unitPrice") * 30 * area);
            shop.addProperty("propFeeTotal", l(shop, "propFee") * 30 * area);
            shop.addProperty("bussType1Str", bussName(i(shop, "bussType1")));
            shop.addProperty("bussType2Str", bussName(i(shop, "bussType2")));
            shop.addProperty("area", area < 50 ? "0-50" : area < 100 ? "50-100" : area < 200 ? "100-200" : "200-");
            shops.add(shop);
        }
        for (JsonObject o : orders) {
            o.addProperty("prePayAmount", deposit(o));
            if (active(o)) for (JsonObject s : targets(o)) s.addProperty("rentState", 1);
        }
        for (JsonObject m : members) {           // balance = the member's point records
            long cur = 0, hist = 0;
            for (JsonObject p : points)
                if (s(p, "memberID").equals(s(m, "id"))) {
                    cur += l(p, "changeval");
                    if (l(p, "changeval") > 0) hist += l(p, "changeval");
                }
            m.addProperty("pointCurrent", cur);
            m.addProperty("pointHistoryTotal", hist);
        }
        wishes.clear();
        contacts.clear();
        payments.clear();
        bills.clear();
        tokens.clear();
        refreshTokens.clear();
        codes.clear();
        receiveCodes.clear();
        files.clear();
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** Seed times are given as daysAgo, so the records stay recent (the app shows this month's points). */
    void stamp(List<JsonObject> list, String field) {
        for (JsonObject o : list)
            if (o.has("daysAgo")) {
                o.addProperty(field, time(System.currentTimeMillis() - (long) (o.get("daysAgo").getAsDouble() * 86400_000L)));
                o.remove("daysAgo");
            }
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    void handle(HttpExchange ex) {
        try {
            Reply r;
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                r = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders(), body);
            }
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    Reply route(String method, String path, Map<String, String> query, Headers headers, byte[] body) throws Exception {
        if (path.equals("/stub/reset")) {
            load();
            return text("ok");
        }
        if (path.equals("/stub/code")) return text(codes.getOrDefault(query.get("phone"), ""));
        if (path.endsWith("/oss/get")) return file(query.get("fileid"));
        if (path.startsWith("/nspay/api/")) return pay(method, path.substring(11), query, body);
        if (path.startsWith("/api/")) {
            String ep = path.substring(5);
            if (ep.startsWith("oss/upload")) return upload(headers.getFirst("Content-Type"), body, query);
            JsonObject r = api(ep, headers.getFirst("Authorization"), body);
            return json(i(r, "code") == 404 ? 404 : 200, r);
        }
        if (path.endsWith("captcha.html")) return new Reply(200, "text/html;charset=utf-8", CAPTCHA.getBytes(StandardCharsets.UTF_8));
        if (path.startsWith("/res/")) return content(path.substring(5));
        return json(404, env(404, "访问的资源不存在！", null));
    }

    static final String CAPTCHA = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>captcha</title></head>"
            + "<body><p>向右滑动完成验证</p><input type=\"range\" min=\"0\" max=\"100\" value=\"0\" onchange=\"if(this.value==100)"
            + "window.testWebView.getSlideData(JSON.stringify({sig:'stub-' + Date.now()}))\"></body></html>";

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    Reply json(int status, JsonElement e) {
        return new Reply(status, "application/json;charset=utf-8", gson.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(String s) {
        return new Reply(200, "text/plain;charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    // ---- content server -------------------------------------------------------------------------

    Reply content(String rel) throws Exception {
        Path p = DATA.resolve("res").resolve(rel).normalize();
        if (p.startsWith(DATA.resolve("res")) && Files.isRegularFile(p))
            return new Reply(200, rel.endsWith(".json") ? "application/json;charset=utf-8" : "application/octet-stream", Files.readAllBytes(p));
        String lower = rel.toLowerCase();
        if (lower.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)")) return image(rel);
        // Only a 24-byte ftyp box is sent. A real MP4 file also carries a moov box and media data,
        // so a player finds no track to decode in this one.
        if (lower.matches(".*\\.(mp4|video|mov|3gp)"))            // a bare MP4 header: the smallest stand-in video
            return new Reply(200, "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        return json(404, env(404, "访问的资源不存在！", null));
    }

    /** A plain placeholder: one solid shape on a light ground, its colour and form taken from the name. */
    Reply image(String name) throws Exception {
        byte[] png = pngs.get(name);
        if (png == null) {
            System.setProperty("java.awt.headless", "true");
            int h = name.hashCode();
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xF2F2F2));
            g.fillRect(0, 0, 160, 120);
            g.setColor(Color.getHSBColor((h & 0xFFFF) / 65535f, 0.6f, 0.8f));
            switch (Math.floorMod(h >> 16, 3)) {
                case 0: g.fillOval(40, 20, 80, 80); break;
                case 1: g.fillRect(35, 25, 90, 70); break;
                default: g.fillPolygon(new int[]{80, 125, 35}, new int[]{18, 100, 100}, 3);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            pngs.put(name, png = out.toByteArray());
        }
        return new Reply(200, "image/png", png);
    }

    Reply file(String id) throws Exception {
        Object[] f = id == null ? null : files.get(id);
        return f != null ? new Reply(200, (String) f[1], (byte[]) f[0]) : image("oss/" + id);
    }

    /** The three oss/upload* endpoints: multipart with a file part; answers the new file id. */
    Reply upload(String contentType, byte[] body, Map<String, String> query) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return json(200, env(400, "没有文件。", null));
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);     // byte for byte
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("filename=")) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String id = "f" + (++seq);
            files.put(id, new Object[]{data.getBytes(StandardCharsets.ISO_8859_1), m.find() ? m.group(1) : "application/octet-stream",
                    query.get("refid"), query.get("usetype")});
            return json(200, env(200, "上传成功", new com.google.gson.JsonPrimitive(id)));
        }
        return json(200, env(400, "没有文件。", null));
    }

    // ---- billing service: creating a payment answers, a check always says unpaid -----------------

    Reply pay(String method, String way, Map<String, String> query, byte[] body) {
        JsonObject r = new JsonObject();
        Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
        boolean check = method.equals("PUT") || (method.equals("GET") && !query.containsKey("TotlePrice"));
        if (check) {
            r.addProperty("return_code", way.equals("wxpay") ? "SUCCESS" : "FAIL");
            r.addProperty("return_msg", "未支付");
            r.addProperty("trade_state", "NOTPAY");
            return json(200, r);
        }
        Map<String, String> in = method.equals("GET") ? query : form;
        String orderId = in.get("OrderNo");
        if (way.equals("wxpay") && in.containsKey("Param"))
            orderId = s(JsonParser.parseString(in.get("Param")).getAsJsonObject(), "id");
        JsonObject order = find(orders, "id", orderId);
        if (order == null) {
            r.addProperty("return_code", "FAIL");
            r.addProperty("return_msg", "订单不存在。");
            return json(200, r);
        }
        JsonObject p = new JsonObject();      // the amount comes from the order, not from TotlePrice
        p.addProperty("id", "pay" + (++seq));
        p.addProperty("way", way);
        p.addProperty("orderID", orderId);
        p.addProperty("orderNo", in.get("OrderNo"));
        p.addProperty("amount", i(order, "orderState") == 11 ? l(order, "prePayAmount") : l(bill(order, 5), "amountPlan"));
        p.addProperty("state", "NOTPAY");
        payments.add(p);
        r.addProperty("return_code", "SUCCESS");
        r.addProperty("return_msg", "OK");
        if (way.equals("wxpay")) {
            r.addProperty("appid", in.getOrDefault("App", ""));
            r.addProperty("partnerid", "1900000000");
            r.addProperty("prepayid", s(p, "id"));
            r.addProperty("noncestr", Long.toHexString(rnd.nextLong()));
            r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            r.addProperty("package", "Sign=WXPay");
            // In the app-payment parameter set these keys follow, sign is a signature computed
            // over the other fields. Here it is random hex, and partnerid is one fixed value
            // whatever the order.
            r.addProperty("sign", Long.toHexString(rnd.nextLong()).toUpperCase());
        } else {
            r.addProperty("data", way + ":" + s(p, "id") + ":" + l(p, "amount"));
        }
        return json(200, r);
    }

    // ---- REST API -------------------------------------------------------------------------------

    static JsonObject env(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("errMsg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return env(200, "操作成功", data);
    }

    static JsonObject fail(String msg) {
        return env(400, msg, null);
    }

    JsonObject api(String ep, String token, byte[] body) {
        JsonElement in = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        JsonObject q = in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
        JsonObject me = null;
        if (TOKEN_PATHS.stream().anyMatch(ep::startsWith) || (ep.startsWith("shop/") && token != null && !token.isEmpty())
                || (ep.equals("user/forgetpass") && !q.has("contactorPhone"))) {
            me = member(token);
            if (me == null) return env(401, "登录已过期，请重新登录。", null);
        }
        String myId = me == null ? "" : s(me, "id");
        switch (ep) {
            // members, logins, codes
            case "user/getconfirmcode": {
                String phone = s(q, "contactorPhone");
                if (phone.isEmpty()) return fail("手机号码不能为空。");
                String code = String.format("%06d", rnd.nextInt(1_000_000));
                codes.put(phone, code);
                System.out.println("[stub-server] SMS to " + phone + ": " + code);
                return ok(null);
            }
            case "member/applyregist": {
                if (!codeOk(q, "contactorPhone")) return env(452, "手机验证码无效。", null);
                if (taken("contactorEmail", s(q, "contactorEmail"), null)) return env(451, "此邮箱已被使用。", null);
                for (String f : new String[]{"contactorPhone", "memberName", "nickName", "comName", "taxCode"})
                    if (taken(f, s(q, f), null)) return fail(s(q, f) + " 已被注册。");
                if (s(q, "password").isEmpty() || !s(q, "password").equals(s(q, "confirmPwd"))) return fail("两次输入的密码不一致。");
                JsonObject m = q.deepCopy();
                JsonArray ids = new JsonArray();
                if (q.has("memberBrands"))
                    for (JsonElement b : q.getAsJsonArray("memberBrands")) ids.add(s(b.getAsJsonObject(), "id"));
                for (String f : new String[]{"confirmCode", "confirmPwd", "memberBrands"}) m.remove(f);
                m.addProperty("id", "m" + (++seq));
                m.addProperty("serialNo", members.size() + 1);
                m.addProperty("memberLevel", 1);
                m.addProperty("memberType", 1);
                m.addProperty("isDeleted", 0);
                m.addProperty("pointCurrent", 0);
                m.addProperty("pointHistoryTotal", 0);
                m.addProperty("createTime", now());
                m.add("brandIDs", ids);
                members.add(m);       // the stand-in passes every application at once
                return ok(null);
            }
            case "member/checkdupfields": {
                JsonObject d = new JsonObject();
                for (String f : new String[]{"memberName", "nickName", "comName", "taxCode", "contactorPhone", "contactorEmail"})
                    if (taken(f, s(q, f), null)) d.addProperty(f, s(q, f));
                return ok(d);
            }
            case "member/memberexisted":
                return find(members, "contactorPhone", s(q, "contactorPhone")) != null ? fail("此手机号码已存在！") : ok(null);
            case "user/login": {
                JsonObject m = null;
                for (String f : new String[]{"contactorPhone", "contactorEmail", "memberName"})
                    if (m == null && !s(q, f).isEmpty()) m = find(members, f, s(q, f));
                if (m == null || !s(m, "password").equals(s(q, "password"))) return fail("账号或密码错误。");
                return ok(login(m));
            }
            case "user/loginbyphonecode": {
                if (!codeOk(q, "contactorPhone")) return env(452, "手机验证码无效。", null);
                JsonObject m = find(members, "contactorPhone", s(q, "contactorPhone"));
                return m == null ? fail("此手机号码未注册。") : ok(login(m));
            }
            case "user/refreshtoken": {      // never 401: the app would refresh again from inside the refresh
                String[] t = refreshTokens.remove(s(q, "contactorEmail"));
                JsonObject m = t == null || Long.parseLong(t[1]) < System.currentTimeMillis() ? null : find(members, "id", t[0]);
                return m == null ? fail("刷新令牌无效，请重新登录。") : ok(login(m));
            }
            case "user/forgetpass": {
                if (q.has("contactorPhone")) {
                    if (!codeOk(q, "contactorPhone")) return env(452, "手机验证码无效。", null);
                    me = find(members, "contactorPhone", s(q, "contactorPhone"));
                    if (me == null) return fail("此手机号码未注册。");
                } else if (!s(me, "password").equals(s(q, "password"))) return fail("原密码错误。");
                return setPassword(me, q);
            }
            case "member/changepass":
                if (!s(me, "password").equals(s(q, "password"))) return fail("原密码错误。");
                return setPassword(me, q);
            case "member/profile":
                return ok(profile(me));
            case "member/edit": {
                String phone = s(q, "contactorPhone"), email = s(q, "contactorEmail");
                boolean newPhone = !phone.isEmpty() && !phone.equals(s(me, "contactorPhone"));
                if ((newPhone || q.has("confirmCode")) && !codeOk(q, "contactorPhone")) return env(452, "手机验证码无效。", null);
                if (newPhone && taken("contactorPhone", phone, me)) return fail("此手机号码已存在！");
                if (taken("contactorEmail", email, me)) return env(451, "此邮箱已被使用。", null);
                for (String f : new String[]{"contactor", "contactorTitle", "contactorPhone", "contactorEmail", "comPhone", "comFax", "comWebSite"})
                    if (q.has(f) && !q.get(f).isJsonNull()) me.add(f, q.get(f));
                me.addProperty("lastUpdateTime", now());
                return ok(null);
            }
            // business types and brands
            case "busstype/getbusstype": {
                int level = i(q, "level");
                JsonArray a = new JsonArray();
                for (JsonObject t : bussTypes)
                    if ((s(q, "meta4").isEmpty() || s(q, "meta4").equals(s(t, "meta4")))
                            && (level < 0 ? i(t, "level") <= -level : i(t, "level") == level))   // -3: levels 1..3, -2: 1..2
                        a.add(t);
                return ok(a);
            }
            case "brand/list":
                return ok(page(filter(brands, b -> i(b, "isDeleted") == 0), q));
            case "brand/create": {
                String name = s(q, "brandName").trim();
                if (name.isEmpty()) return fail("品牌名称不能为空。");
                if (brands.stream().anyMatch(b -> s(b, "brandName").trim().equalsIgnoreCase(name))) return fail("品牌名称重复。");
                JsonObject b = q.deepCopy();
                b.addProperty("id", "b" + (++seq));
                b.addProperty("isDeleted", 0);
                brands.add(b);
                return ok(new com.google.gson.JsonPrimitive(s(b, "id")));
            }
            case "brandmembermap/listobjbymemberid":
                return ok(page(myBrands(me), q));
            case "brandmembermap/reset": {
                JsonArray ids = new JsonArray();
                if (in.isJsonArray())
                    for (JsonElement e : in.getAsJsonArray())
                        if (find(brands, "id", s(e.getAsJsonObject(), "brandID")) != null) ids.add(s(e.getAsJsonObject(), "brandID"));
                me.add("brandIDs", ids);
                return ok(null);
            }
            case "brandmembermap/create": {
                if (find(brands, "id", s(q, "brandID")) == null) return fail("品牌不存在。");
                if (!me.has("brandIDs")) me.add("brandIDs", new JsonArray());
                if (!me.getAsJsonArray("brandIDs").contains(q.get("brandID"))) me.getAsJsonArray("brandIDs").add(s(q, "brandID"));
                return ok(null);
            }
            // buildings, shops, search, collections, recommendations
            case "shop/getbuildinfosbyarea": {
                JsonArray a = new JsonArray();
                if (areas.has(s(q, "area")))
                    for (JsonElement b : areas.getAsJsonArray(s(q, "area"))) {
                        List<JsonObject> in1 = filter(shops, s -> s(s, "building").equals(b.getAsString()));
                        List<JsonObject> free = filter(in1, this::rentable);
                        JsonObject o = new JsonObject();
                        o.addProperty("building", b.getAsString());
                        o.addProperty("rentPriceTotalMin", (free.isEmpty() ? in1 : free).stream().mapToLong(s -> l(s, "rentPriceTotal")).min().orElse(0));
                        a.add(o);
                    }
                return ok(a);
            }
            case "shop/listbybuild":
            case "shop/getbyid": {
                String key = ep.equals("shop/getbyid") ? "id" : "building";
                JsonArray a = new JsonArray();
                for (JsonObject s : filter(shops, s -> s(s, key).equals(s(q, "building")))) a.add(shopOut(s, myId));
                return ok(a);
            }
            case "shop/quicksearch": {
                int size = i(q, "buildArea");
                List<JsonObject> found = filter(shops, s -> {
                    long a = l(s, "buildArea");
                    if (size == 1 && a >= 50 || size == 2 && (a < 50 || a > 100) || size == 3 && (a < 100 || a > 200) || size == 4 && a <= 200) return false;
                    if (!s(q, "floor").isEmpty() && !s(q, "floor").equals(s(s, "floor"))) return false;
                    if (q.has("bussType"))
                        for (JsonElement sn : q.getAsJsonArray("bussType")) {
                            JsonObject t = find(bussTypes, "sn", sn.getAsString());
                            if (t != null && i(t, "level") <= 2 && i(s, "bussType" + i(t, "level")) != sn.getAsInt()) return false;
                        }
                    return true;
                });
                return ok(page(shopsOut(found, myId), q));
            }
            case "recommend/get": {     // the rentable shops of the member's first-level business type
                int bt = i(me, "bussType1");
                return ok(page(shopsOut(filter(shops, s -> rentable(s) && (bt == 0 || i(s, "bussType1") == bt)), myId), q));
            }
            case "collection/my": {
                List<JsonObject> mine = filter(collections, c -> s(c, "ownerid").equals(myId));
                mine.sort(Comparator.comparing((JsonObject c) -> s(c, "createtime")).reversed());
                JsonObject p = page(mine, q);
                JsonObject ext = new JsonObject();
                for (JsonElement c : p.getAsJsonArray("records")) {
                    JsonObject s = find(shops, "id", s(c.getAsJsonObject(), "targetid"));
                    if (s != null) ext.add(s(s, "id"), shopOut(s, myId));
                }
                p.add("extRefData", ext);
                return ok(p);
            }
            case "collection/domulti":
            case "collection/do": {
                JsonArray targets = q.has("targetIDs") ? q.getAsJsonArray("targetIDs") : new JsonArray();
                if (q.has("targetid")) targets.add(s(q, "targetid"));
                List<String> ids = new ArrayList<>();
                for (JsonElement t : targets) {
                    if (find(shops, "id", t.getAsString()) == null) return fail("店铺不存在。");
                    ids.add(collect(myId, t.getAsString()));
                }
                if (ep.equals("collection/do")) return ok(new com.google.gson.JsonPrimitive(String.join(",", ids)));
                JsonObject d = new JsonObject();
                d.addProperty("okCollectionIDs", String.join(",", ids));
                return ok(d);
            }
            case "collection/undomulti":
            case "collection/undo": {
                JsonArray ids = q.has("ids") ? q.getAsJsonArray("ids") : new JsonArray();
                collections.removeIf(c -> s(c, "ownerid").equals(myId) && ids.contains(c.get("id")));
                return ok(null);
            }
            // news, videos, wishes, contact
            case "mallnews/list": {
                List<JsonObject> all = new ArrayList<>(news);
                all.sort(Comparator.comparing((JsonObject n) -> s(n, "createtime")).reversed());
                return ok(page(all, q));
            }
            case "mallnews/get": {
                JsonObject n = find(news, "id", s(q, "id"));
                return n == null ? fail("新闻不存在。") : ok(n);
            }
            case "wantnews/apply":
            case "contactus/apply": {
                if (s(q, "email").isEmpty() || s(q, "name").isEmpty()) return fail("请填写姓名和邮箱。");
                JsonObject w = q.deepCopy();
                w.addProperty("createtime", now());
                (ep.startsWith("want") ? wishes : contacts).add(w);
                return ok(null);
            }
            case "microanime/lstmicroanime":
                return ok(page(filter(videos, v -> s(q, "projectId").isEmpty() || s(v, "projectId").equals(s(q, "projectId"))), q));
            case "microanime/onplay": {
                JsonObject v = find(videos, "id", s(q, "id"));
                if (v == null) return fail("视频不存在。");
                v.addProperty("disPlayCount", i(v, "disPlayCount") + 1);
                return ok(null);
            }
            // notifications
            case "notifymsg/mylatestlist": {
                List<JsonObject> mine = filter(notices, n -> s(n, "memberID").equals(myId));
                mine.sort(Comparator.comparing((JsonObject n) -> s(n, "createTime")).reversed());
                return ok(page(mine, q));
            }
            case "notifymsg/setreadmulti":
            case "notifymsg/deletes": {
                List<String> ids = new ArrayList<>();
                if (in.isJsonArray()) for (JsonElement e : in.getAsJsonArray()) ids.add(s(e.getAsJsonObject(), "id"));
                Predicate<JsonObject> hit = n -> s(n, "memberID").equals(myId) && ids.contains(s(n, "id"));
                if (ep.endsWith("deletes")) notices.removeIf(hit);
                else filter(notices, hit).forEach(n -> n.addProperty("isRead", 1));
                return ok(null);
            }
            // orders
            case "order/create":
                return createOrder(me, q);
            case "order/my": {
                List<JsonObject> mine = filter(orders, o -> s(o, "memberID").equals(myId));
                mine.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
                JsonArray all = new JsonArray();
                for (JsonObject o : mine) {
                    JsonObject r = new JsonObject();
                    r.add("order", orderOut(o));
                    r.add("orderTargets", gson.toJsonTree(targets(o)));
                    all.add(r);
                }
                List<JsonObject> recs = new ArrayList<>();
                all.forEach(e -> recs.add(e.getAsJsonObject()));
                return ok(page(recs, q));
            }
            case "order/getpay0expired":
                return ok(new com.google.gson.JsonPrimitive((double) PAY_MINUTES));
            case "order/orderfeedata":
                return ok(new JsonArray());
            default:
        }
        if (ep.startsWith("order/")) {
            JsonObject o = find(orders, "id", s(q, "id"));
            if (o == null || !s(o, "memberID").equals(myId)) return fail("订单不存在。");
            switch (ep) {
                case "order/getfullbyid":
                    return ok(orderFull(o, me));
                case "order/cancel": {
                    int st = i(orderOut(o), "orderState");
                    if (st != 1 && st != 2 && st != 11) return fail("此订单不能取消。");
                    o.addProperty("orderState", 5);
                    o.addProperty("note", s(q, "note"));
                    for (JsonObject s : targets(o)) {
                        s.addProperty("rentState", 0);
                        s.addProperty("onRentting", 0);
                    }
                    notify(myId, "订单合约", "订单已取消", "您的订单 " + s(o, "orderSN") + " 已取消。");
                    return ok(null);
                }
                case "order/get5payamount":
                    return ok(new com.google.gson.JsonPrimitive((double) l(bill(o, 5), "amountPlan")));
                case "order/get5payofflineinfo":
                    return ok(bill(o, 5));
                case "order/getprepayofflineinfo":
                    return ok(bill(o, 1));
                case "order/fill5payofflineinfo":
                case "order/fillprepayofflineinfo": {
                    JsonObject b = bill(o, ep.contains("5pay") ? 5 : 1);
                    for (String f : new String[]{"offlinePayAmount", "offlinePay6Post", "offlinePayNote"}) b.add(f, q.get(f));
                    b.addProperty("lastUpdateTime", now());
                    return ok(b);
                }
                default:
            }
        }
        switch (ep) {
            // points
            case "pointrecord/getbypage":
            case "pointrecord/getstatisticsinfo": {
                long min = q.has("minDate") && !q.get("minDate").isJsonNull() ? parse(s(q, "minDate")) : Long.MIN_VALUE;
                long max = q.has("maxDate") && !q.get("maxDate").isJsonNull() ? parse(s(q, "maxDate")) : Long.MAX_VALUE;
                JsonArray reasons = q.has("reasons") && q.get("reasons").isJsonArray() ? q.getAsJsonArray("reasons") : new JsonArray();
                List<JsonObject> mine = filter(points, p -> s(p, "memberID").equals(myId) && parse(s(p, "createtime")) >= min
                        && parse(s(p, "createtime")) <= max && (reasons.size() == 0 || reasons.contains(p.get("changereasonCode"))));
                mine.sort(Comparator.comparing((JsonObject p) -> s(p, "createtime")).reversed());
                if (ep.endsWith("getbypage")) return ok(page(mine, q));
                Map<Integer, Long> sums = new java.util.TreeMap<>();
                for (JsonObject p : mine) sums.merge(i(p, "changereasonCode"), l(p, "changeval"), Long::sum);
                JsonArray a = new JsonArray();
                sums.forEach((k, v) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("changereasonCode", k);
                    o.addProperty("total", v);
                    a.add(o);
                });
                return ok(a);
            }
            case "pointrecord/applycashout": {
                long v = Math.abs(l(q, "changeval"));
                if (v == 0 || v > l(me, "pointCurrent")) return fail("余额不足。");
                point(me, 6, s(q, "payway"), -v, "");
                return ok(null);
            }
            case "trade/gettoken4receive": {
                String code = String.format("%08d", rnd.nextInt(100_000_000));
                receiveCodes.put(code, myId);
                return ok(new com.google.gson.JsonPrimitive(code));
            }
            case "trade/transfer":         // the request names no receive code, so it can't be matched
                return fail("2");
            case "rechargeaccountinfo/getused": {
                JsonArray a = new JsonArray();
                List<String> seen = new ArrayList<>();
                for (JsonObject p : points)
                    if (s(p, "memberID").equals(myId) && i(p, "changereasonCode") == 1 && !seen.contains(s(p, "payway"))) {
                        seen.add(s(p, "payway"));
                        JsonObject o = new JsonObject();
                        o.addProperty("payWay", s(p, "payway"));
                        o.addProperty("payAccountName", s(me, "comName"));
                        a.add(o);
                    }
                return ok(a);
            }
            default:
                return env(404, "访问的资源不存在！", null);
        }
    }

    // ---- members and tokens ---------------------------------------------------------------------

    JsonObject member(String token) {
        String[] t = token == null ? null : tokens.get(token);
        if (t == null || Long.parseLong(t[1]) < System.currentTimeMillis()) return null;
        return find(members, "id", t[0]);
    }

    JsonObject login(JsonObject m) {
        long now = System.currentTimeMillis();
        String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        String refresh = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(token, new String[]{s(m, "id"), String.valueOf(now + TOKEN_MS)});
        refreshTokens.put(refresh, new String[]{s(m, "id"), String.valueOf(now + REFRESH_MS)});
        m.addProperty("lastLogin", now());
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("refreshToken", refresh);
        return d;
    }

    boolean codeOk(JsonObject q, String phoneField) {
        String sent = codes.get(s(q, phoneField));
        return sent != null && sent.equals(s(q, "confirmCode"));
    }

    boolean taken(String field, String value, JsonObject except) {
        return !value.isEmpty() && members.stream().anyMatch(m -> m != except && s(m, field).equals(value));
    }

    JsonObject setPassword(JsonObject m, JsonObject q) {
        if (s(q, "newPwd").isEmpty() || !s(q, "newPwd").equals(s(q, "confirmPwd"))) return fail("两次输入的密码不一致。");
        m.addProperty("password", s(q, "newPwd"));
        m.addProperty("lastUpdateTime", now());
        return ok(null);
    }

    JsonObject profile(JsonObject m) {
        JsonObject p = m.deepCopy();
        p.remove("password");
        p.remove("brandIDs");
        JsonArray types = new JsonArray();
        for (int k = 1; k <= 3; k++) {
            JsonObject t = find(bussTypes, "sn", s(m, "bussType" + k));
            if (t != null) types.add(t);
        }
        p.add("bustypes", types);
        return p;
    }

    List<JsonObject> myBrands(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        if (m.has("brandIDs"))
            for (JsonElement id : m.getAsJsonArray("brandIDs")) {
                JsonObject b = find(brands, "id", id.getAsString());
                if (b != null) out.add(b);
            }
        return out;
    }

    void notify(String memberId, String tag, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", "n" + (++seq));
        n.addProperty("memberID", memberId);
        n.addProperty("tag", tag);
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("isRead", 0);
        n.addProperty("createTime", now());
        notices.add(n);
    }

    void point(JsonObject m, int reason, String payway, long value, String target) {
        JsonObject p = new JsonObject();
        p.addProperty("id", "p" + (++seq));
        p.addProperty("memberID", s(m, "id"));
        p.addProperty("createtime", now());
        p.addProperty("changereasonCode", reason);
        p.addProperty("payway", payway);
        p.addProperty("changeval", value);
        p.addProperty("targetMemberName", target);
        points.add(p);
        m.addProperty("pointCurrent", l(m, "pointCurrent") + value);
    }

    // ---- shops and collections ------------------------------------------------------------------

    boolean rentable(JsonObject s) {
        return i(s, "rentState") == 0 && i(s, "projSetting") == 0;
    }

    String bussName(int sn) {
        JsonObject t = find(bussTypes, "sn", String.valueOf(sn));
        return t == null ? "" : s(t, "name");
    }

    JsonObject shopOut(JsonObject s, String memberId) {
        JsonObject o = s.deepCopy();
        for (JsonObject c : collections)
            if (s(c, "ownerid").equals(memberId) && s(c, "targetid").equals(s(s, "id"))) o.addProperty("collectionID", s(c, "id"));
        return o;
    }

    List<JsonObject> shopsOut(List<JsonObject> list, String memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list) out.add(shopOut(s, memberId));
        return out;
    }

    String collect(String memberId, String shopId) {
        for (JsonObject c : collections)
            if (s(c, "ownerid").equals(memberId) && s(c, "targetid").equals(shopId)) return s(c, "id");
        JsonObject c = new JsonObject();
        c.addProperty("id", "c" + (++seq));
        c.addProperty("ownerid", memberId);
        c.addProperty("targetid", shopId);
        c.addProperty("targettype", 1);
        c.addProperty("createtime", now());
        collections.add(c);
        return s(c, "id");
    }

    // ---- orders ---------------------------------------------------------------------------------

    List<JsonObject> targets(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : o.getAsJsonArray("shopIDs")) {
            JsonObject s = find(shops, "id", id.getAsString());
            if (s != null) out.add(s);
        }
        return out;
    }

    boolean active(JsonObject o) {
        int st = i(o, "orderState");
        return st == 1 || st == 2 || st == 4 || st == 11 || st == 12;
    }

    /** The deposit (租金保证金): one month's rent of every shop of the order, in fen. */
    long deposit(JsonObject o) {
        return targets(o).stream().mapToLong(s -> l(s, "rentPriceTotal")).sum();
    }

    /** The order as the app reads it; an order left unpaid past PAY_MINUTES is turned into 付款超时. */
    JsonObject orderOut(JsonObject o) {
        if (i(o, "orderState") == 11 && parse(s(o, "createTime")) + PAY_MINUTES * 60_000L < System.currentTimeMillis()) {
            o.addProperty("orderState", 10);
            for (JsonObject s : targets(o)) {
                s.addProperty("rentState", 0);
                s.addProperty("onRentting", 0);
            }
        }
        JsonObject out = o.deepCopy();
        out.remove("shopIDs");
        out.remove("brandIDs");
        out.addProperty("isdeleted", 0);
        out.addProperty("contractID", "ct-" + s(o, "id"));
        out.addProperty("contractSN", "HT" + s(o, "orderSN"));
        return out;
    }

    JsonObject createOrder(JsonObject me, JsonObject q) {
        JsonArray ids = q.has("shopIDs") ? q.getAsJsonArray("shopIDs") : new JsonArray();
        JsonArray brandIds = q.has("brandids") ? q.getAsJsonArray("brandids") : new JsonArray();
        if (ids.size() == 0) return order501(101, null);
        List<JsonObject> wanted = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject s = find(shops, "id", id.getAsString());
            if (s == null) return order501(101, null);
            wanted.add(s);
        }
        for (JsonObject s : wanted) if (!rentable(s) || i(s, "onRentting") == 1) return order501(102, null);
        for (JsonObject s : wanted) {          // a shop of a package goes only with the whole package
            String head = s(s, "bundleTo").isEmpty() ? s(s, "id") : s(s, "bundleTo");
            for (JsonObject other : shops)
                if ((s(other, "id").equals(head) || s(other, "bundleTo").equals(head)) && !ids.contains(other.get("id")))
                    return order501(103, null);
        }
        for (JsonObject s : wanted)
            if (i(me, "bussType1") != 0 && i(s, "bussType1") != i(me, "bussType1")) return order501(104, null);
        List<String> settled = new ArrayList<>();   // brands that already have a shop here
        for (JsonElement b : brandIds)
            for (JsonObject o : orders)
                if (active(o) && o.has("brandIDs") && o.getAsJsonArray("brandIDs").contains(b) && !settled.contains(b.getAsString()))
                    settled.add(b.getAsString());
        if (!settled.isEmpty()) return order501(112, String.join(",", settled));
        JsonObject o = new JsonObject();
        o.addProperty("id", "o" + (++seq));
        o.addProperty("orderSN", "IR" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq);
        o.addProperty("memberID", s(me, "id"));
        o.add("shopIDs", ids.deepCopy());
        o.add("brandIDs", brandIds.deepCopy());
        o.addProperty("rentCount", i(q, "rentMonthCount"));
        o.addProperty("orderState", 11);
        o.addProperty("orderFlowState", 1);
        o.addProperty("createTime", now());
        o.addProperty("prePayAmount", deposit(o));
        orders.add(o);
        for (JsonObject s : wanted) {
            s.addProperty("rentState", 1);
            s.addProperty("onRentting", 1);
        }
        notify(s(me, "id"), "订单合约", "订单已提交", "您的订单 " + s(o, "orderSN") + " 已提交，请在" + PAY_MINUTES + "分钟内完成支付。");
        return ok(new com.google.gson.JsonPrimitive(s(o, "id")));
    }

    static JsonObject order501(int sub, String data) {
        JsonObject r = env(501, "下订失败。", data == null ? null : new com.google.gson.JsonPrimitive(data));
        r.addProperty("subCode", sub);
        return r;
    }

    JsonObject orderFull(JsonObject o, JsonObject me) {
        JsonObject d = new JsonObject();
        JsonObject order = orderOut(o);
        d.add("order", order);
        JsonObject owner = profile(me);
        owner.remove("bustypes");
        d.add("orderOwner", owner);
        JsonArray targets = new JsonArray(), details = new JsonArray(), types = new JsonArray();
        long rent = 0, prop = 0, pos = 0;
        for (JsonObject s : targets(o)) {
            JsonObject t = s.deepCopy();
            t.addProperty("bundleto", s(s, "bundleTo"));
            t.addProperty("rentPriceMonth", l(s, "rentPriceTotal"));
            targets.add(t);
            JsonObject od = new JsonObject();
            od.addProperty("id", s(o, "id") + "-" + s(s, "id"));
            od.addProperty("orderID", s(o, "id"));
            od.addProperty("shopID", s(s, "id"));
            details.add(od);
            rent += l(s, "rentPriceTotal");
            prop += l(s, "propFeeTotal");
            pos += l(s, "posUseFee");
        }
        d.add("orderTargets", targets);
        d.add("orderDetails", details);
        for (int k = 1; k <= 3; k++) {
            JsonObject t = find(bussTypes, "sn", s(me, "bussType" + k));
            if (t != null) types.add(t);
        }
        d.add("bussTypes", types);
        JsonArray brandsOut = new JsonArray();
        for (JsonElement b : o.getAsJsonArray("brandIDs")) {
            JsonObject br = find(brands, "id", b.getAsString());
            if (br != null) brandsOut.add(br);
        }
        d.add("orderBrands", brandsOut);
        JsonObject pre = new JsonObject();
        pre.addProperty("id", s(o, "id") + "-pre");
        pre.addProperty("orderID", s(o, "id"));
        pre.addProperty("prePayType", "租金保证金");
        pre.addProperty("payAmount", l(o, "prePayAmount"));
        pre.addProperty("note", "");
        d.add("orderPrePayInfos", arr(pre));
        int months = Math.max(1, i(o, "rentCount"));
        d.add("orderpayinfos", arr(fee(o, "租金", 1, rent, months), fee(o, "物业费", 1, prop, months), fee(o, "POS使用费", 2, pos, months)));
        JsonObject flow = new JsonObject();
        flow.addProperty("id", s(o, "id") + "-f1");
        flow.addProperty("orderID", s(o, "id"));
        flow.addProperty("orderFlowState", i(o, "orderFlowState"));
        flow.addProperty("orderFlowResult", 1);
        flow.addProperty("orderMsg", "订单已提交");
        flow.addProperty("creator", s(me, "nickName"));
        flow.addProperty("createTime", s(o, "createTime"));
        d.add("orderFlowinfos", arr(flow));
        return d;
    }

    static JsonObject fee(JsonObject o, String type, int accountType, long monthly, int months) {
        JsonObject f = new JsonObject();
        f.addProperty("id", s(o, "id") + "-" + type.hashCode());
        f.addProperty("orderID", s(o, "id"));
        f.addProperty("feeType", type);
        f.addProperty("accountType", accountType);
        f.addProperty("orderRentPrice", monthly);
        f.addProperty("accountMonth", months);
        f.addProperty("orderSubTotal", monthly * months);
        return f;
    }

    /** Bill 1 is the deposit, bill 5 the first period's 5% (房源保留服务费); unpaid until an offline claim fills it. */
    JsonObject bill(JsonObject o, int index) {
        return bills.computeIfAbsent(s(o, "id") + "/" + index, k -> {
            JsonObject b = new JsonObject();
            b.addProperty("id", "bill-" + s(o, "id") + "-" + index);
            b.addProperty("memberID", s(o, "memberID"));
            b.addProperty("contractID", "ct-" + s(o, "id"));
            b.addProperty("billIndex", index);
            b.addProperty("amountPlan", index == 1 ? l(o, "prePayAmount") : Math.round(deposit(o) * Math.max(1, i(o, "rentCount")) * 0.05));
            b.addProperty("billDetail", index == 1 ? "租金保证金" : "房源保留服务费");
            b.addProperty("billTime", s(o, "createTime"));
            b.addProperty("createTime", now());
            b.addProperty("lastUpdateTime", now());
            b.addProperty("isDeleted", 0);
            return b;
        });
    }

    // ---- helpers --------------------------------------------------------------------------------

    static JsonArray arr(JsonElement... es) {
        JsonArray a = new JsonArray();
        for (JsonElement e : es) a.add(e);
        return a;
    }

    /** The app's page: records, total, size (echoed, the app adopts it), current, pages. */
    static JsonObject page(List<JsonObject> all, JsonObject q) {
        int current = Math.max(1, i(q, "current")), size = i(q, "size") > 0 ? i(q, "size") : 10;
        JsonArray recs = new JsonArray();
        for (int k = (current - 1) * size; k < Math.min(all.size(), current * size); k++) recs.add(all.get(k));
        JsonObject p = new JsonObject();
        p.add("records", recs);
        p.addProperty("total", all.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("searchCount", true);
        p.add("orders", new JsonArray());
        return p;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (p.test(o)) out.add(o);
        return out;
    }

    static JsonObject find(List<JsonObject> list, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : list) if (s(o, field).equals(value)) return o;
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e instanceof JsonNull || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static long l(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static SimpleDateFormat fmt() {
        SimpleDateFormat f = new SimpleDateFormat(TIME);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f;
    }

    static String time(long millis) {
        return fmt().format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static long parse(String s) {
        try {
            return fmt().parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
