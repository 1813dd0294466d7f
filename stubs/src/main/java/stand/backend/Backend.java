/*
 * Stand-in for the app's backend (its servers can't be had here): a small HTTP server on
 * 127.0.0.1 that keeps users, SMS codes, login tokens and albums in memory and answers the
 * account calls and the main screen's tab calls with the app's JSON envelope
 * {"code": int, "msg": str, "data": ...} (code 0 = success, 1001 = token invalid, 1112 = token
 * expired, 1005 = user error with a readable msg, 404 = no such endpoint). SMS codes are not sent
 * anywhere: they are printed as "SMS to <phone>: <code>" and can be read with lastVerifyCode.
 */
package stand.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

public final class Backend {

    /** Envelope codes, as the app's HttpConfig defines them. */
    public static final int CODE_OK = 0;
    public static final int CODE_TOKEN_INVALID = 1001;
    public static final int CODE_USER_ERROR = 1005;
    public static final int CODE_TOKEN_EXPIRED = 1112;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NO_SUCH_ENDPOINT = 404;

    /** Verification code types sent by the app. */
    public static final int CODE_TYPE_REGISTER = 1;
    public static final int CODE_TYPE_RESET = 2;

    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final long TOTAL_STORAGE_BYTES = 10L * 1024 * 1024 * 1024;
    private static final long RECYCLE_BIN_KEEP_MS = 30L * 24 * 60 * 60 * 1000;
    private static final int FIRST_USER_ID = 1001;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    private final HttpServer server;
    private final ExecutorService executor;
    private final int port;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();

    // ---- in-memory state, guarded by this ----
    private final Map<String, User> usersByPhone = new LinkedHashMap<String, User>();
    private final Map<String, SmsCode> codes = new HashMap<String, SmsCode>();
    private final Map<String, String> lastCodeByPhone = new HashMap<String, String>();
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();
    private final Set<String> expiredTokens = new HashSet<String>();
    private final List<Album> albums = new ArrayList<Album>();
    private int nextUserId = FIRST_USER_ID;
    private int nextAlbumId = 1;
    private Release release = new Release();

    private Backend(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        this.port = server.getAddress().getPort();
    }

    /**
     * Starts a server on 127.0.0.1; port 0 picks any free port.
     */
    public static Backend start(int port) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
        ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private int count;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-" + (++count));
                t.setDaemon(true);
                return t;
            }
        });
        final Backend backend = new Backend(server, executor);
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public int port() {
        return port;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Forgets every user, code, token, album and release. */
    public synchronized void reset() {
        usersByPhone.clear();
        codes.clear();
        lastCodeByPhone.clear();
        tokens.clear();
        expiredTokens.clear();
        albums.clear();
        nextUserId = FIRST_USER_ID;
        nextAlbumId = 1;
        release = new Release();
        albumSettings.clear();
        resetAlbumPictures();
        resetPurchases();
        tasks.clear();
        nextTaskId = 1;
    }

    /** The last verification code sent to phone (of any type, used or not), or null. */
    public synchronized String lastVerifyCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    /**
     * Operator helper: adds an album owned by the registered user with that phone and returns its
     * album code. Times are epoch milliseconds.
     */
    public synchronized String addAlbum(String phone, String name, long startTime, long endTime) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        Album album = new Album();
        album.albumId = nextAlbumId++;
        album.albumCode = String.format(Locale.ROOT, "AL%06d", album.albumId);
        album.ownerId = user.userId;
        album.name = name;
        album.startTime = startTime;
        album.endTime = endTime;
        album.createTime = System.currentTimeMillis();
        albums.add(album);
        return album.albumCode;
    }

    /**
     * Operator helper: the release the update check reports. Until called, the reported version is
     * "0" with no download URL, so the app offers no update.
     */
    public synchronized void publishRelease(String versionName, String updateInfo, String downloadUrl,
                                            boolean forceUpdate) {
        release = new Release();
        release.versionName = versionName;
        release.updateInfo = updateInfo;
        release.downloadUrl = downloadUrl;
        release.forceUpdate = forceUpdate;
    }

    /** Starts on the port given (default 8080) and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port);
        System.out.println("Backend listening on " + backend.url());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            if (uri.getScheme() == null && uri.getAuthority() != null) {
                // A request line starting with "//" parses as an authority; it is part of the path.
                path = uri.getAuthority() + path;
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("guide/")) {
                serveGuide(exchange, path);
                return;
            }
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            JsonObject reply;
            try {
                Request request = readRequest(exchange);
                reply = dispatch(path, request);
            } catch (Failure f) {
                reply = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            }
            System.out.println("backend: " + path + " -> " + reply.get("code").getAsInt());
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject reply = envelope(500, "server error: " + e, JsonNull.INSTANCE);
            send(exchange, 500, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF8));
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject dispatch(String path, Request r) throws Failure {
        if ("union-photog/login/user/sendVerifyCode".equals(path)) {
            return sendVerifyCode(r);
        } else if ("union-photog/login/user/register".equals(path)) {
            return register(r);
        } else if ("union-photog/login/user/updatePassWord".equals(path)) {
            return updatePassword(r);
        } else if ("union-photog/login/user/loginByPassword".equals(path)) {
            return login(r);
        } else if ("union-photog/login/user/cancelAccount".equals(path)) {
            return cancelAccount(r);
        } else if ("union-photog/myInfo/modifyPassword".equals(path)) {
            return modifyPassword(r);
        } else if ("union-photog/homePage/getHomePage".equals(path)) {
            return homePage(r);
        } else if ("union-photog/homePage/getCustomerServiceInfo".equals(path)) {
            return customerServiceInfo();
        } else if ("union-photog/myInfo/myInfo".equals(path)) {
            return myInfo(r);
        } else if ("union-photog/myInfo/queryStorageInfo".equals(path)) {
            return storageInfo(r);
        } else if ("union-photog/myInfo/updateApp".equals(path)) {
            return updateApp();
        } else if ("union-photog/album/showAlbum".equals(path)) {
            return showAlbum(r);
        // album settings (album manager tiles): basic info, tags, encryption, quality, home switches, browse
        } else if (path.startsWith("union-photog/album/setupAlbum") || path.startsWith("union-photog/tag/")
                || path.startsWith("union-photog/encryption/") || path.startsWith("union-photog/browse/")
                || path.startsWith("union-photog/homePage/getAlbumHomeSwitch")
                || path.startsWith("union-photog/homePage/updateAlbumHomeSwitch")) {
            return albumSetting(path.substring("union-photog/".length()), r);
        // purchase centre, orders, coupons and the pay check
        } else if ("union-photog/shoppingCenter/queryProductItem".equals(path)) {
            return queryProductItem(r);
        } else if ("union-photog/shoppingCenter/queryMyStorage".equals(path)) {
            return queryMyStorage(r);
        } else if ("union-photog/shoppingCenter/getBuyVipPrice".equals(path)) {
            return buyPrice(r, KIND_VIP, false);
        } else if ("union-photog/shoppingCenter/getBuyVipOrderNo".equals(path)) {
            return buyPrice(r, KIND_VIP, true);
        } else if ("union-photog/shoppingCenter/getBuyStoragePrice".equals(path)) {
            return buyPrice(r, KIND_STORAGE, false);
        } else if ("union-photog/shoppingCenter/getBuyStorageOrderNo".equals(path)) {
            return buyPrice(r, KIND_STORAGE, true);
        } else if ("union-photog/shoppingCenter/getBuyUserPropertyPrice".equals(path)) {
            return buyPrice(r, KIND_PROPERTY, false);
        } else if ("union-photog/shoppingCenter/getBuyUserPropertyOrderNo".equals(path)) {
            return buyPrice(r, KIND_PROPERTY, true);
        } else if ("union-photog/shoppingCenter/pay".equals(path)) {
            return pay(r);
        } else if ("union-photog/shoppingCenter/checkAlipay".equals(path)) {
            return checkPay(r, PAY_ALIPAY);
        } else if ("union-photog/shoppingCenter/checkWechatPay".equals(path)) {
            return checkPay(r, PAY_WECHAT);
        } else if ("union-photog/album/showAlbumRecycleBin".equals(path)) {
            return showRecycleBin(r);
        } else if ("library/getTaskList".equals(path)) {
            // upload-task module
            return taskList(r);
        // album settings with pictures: basic info read back, launch page, top banner, watermark, share
        } else if (path.startsWith("union-photog/") && PICTURE_SETTINGS.contains(path.substring("union-photog/".length()))) {
            return albumPictureSetting(path.substring("union-photog/".length()), r);
        }
        System.out.println("backend: no such endpoint: " + path);
        return envelope(CODE_NO_SUCH_ENDPOINT, "no such endpoint: " + path, JsonNull.INSTANCE);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.flush();
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(CODE_OK, "success", data);
    }

    private static JsonObject ok(String data) {
        return ok(new JsonPrimitive(data));
    }

    // ------------------------------------------------------------------ request parsing

    /** One request: the token and all parameters (query, JSON, form or multipart text parts). */
    private static final class Request {
        final JsonObject params = new JsonObject();
        final Map<String, byte[]> files = new HashMap<String, byte[]>();
        String token;

        String str(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int integer(String key, int fallback) throws Failure {
            String s = str(key);
            if (s == null || s.trim().isEmpty()) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                throw new Failure(CODE_BAD_REQUEST, key + " must be a number");
            }
        }

        boolean bool(String key) {
            return "true".equalsIgnoreCase(str(key));
        }
    }

    private static Request readRequest(HttpExchange exchange) throws IOException, Failure {
        Request r = new Request();
        putForm(r.params, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String text = new String(body, UTF8).trim();
        if (type.startsWith("multipart/")) {
            readMultipart(r, body, type);
        } else if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonElement json;
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new Failure(CODE_BAD_REQUEST, "malformed JSON body");
                }
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        r.params.add(e.getKey(), e.getValue());
                    }
                }
            }
        } else {
            putForm(r.params, text);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = r.str("token");
        }
        r.token = token == null || token.isEmpty() || "null".equals(token) ? null : token;
        return r;
    }

    private static void putForm(JsonObject params, String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts become parameters; parts with a filename are kept as files. */
    private static void readMultipart(Request r, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // Latin-1 maps bytes to chars one to one, so indexes in the string are byte offsets.
        String all = new String(body, LATIN1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                String name = headerValue(headers, "name");
                String filename = headerValue(headers, "filename");
                if (name != null) {
                    if (filename != null) {
                        r.files.put(name, content.getBytes(LATIN1));
                    } else {
                        r.params.addProperty(name, new String(content.getBytes(LATIN1), UTF8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = "; " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int start = i + marker.length();
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ state

    private static final class User {
        int userId;
        String phone;
        String password;
        String nickname;
        String name;
        String avatarUrl = "";
        String address = "";
        String birthday = "";
        String email = "";
        int gender;
        int cityId;
    }

    private static final class SmsCode {
        String code;
        long issuedAt;
    }

    private static final class Album {
        int albumId;
        String albumCode;
        int ownerId;
        String name;
        String subtitle = "";
        String imageUrl = "";
        long startTime;
        long endTime;
        long createTime;
        long usedBytes;
        int photoCount;
        /** 0 while live in the workspace; the time it went to the recycle bin otherwise. */
        long recycledAt;
    }

    private static final class Release {
        String versionName = "0";
        String updateInfo = "";
        String downloadUrl = "";
        boolean forceUpdate;
    }

    /** A request that ends with an error envelope. */
    private static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static Failure userError(String msg) {
        return new Failure(CODE_USER_ERROR, msg);
    }

    /** The logged-in user for the request's token, or a token failure. */
    private User requireUser(Request r) throws Failure {
        if (r.token == null) {
            throw new Failure(CODE_TOKEN_INVALID, "Token失效: not logged in");
        }
        Integer userId = tokens.get(r.token);
        if (userId == null) {
            if (expiredTokens.contains(r.token)) {
                throw new Failure(CODE_TOKEN_EXPIRED, "Token过期: please log in again");
            }
            throw new Failure(CODE_TOKEN_INVALID, "Token失效: unknown token");
        }
        for (User u : usersByPhone.values()) {
            if (u.userId == userId) {
                return u;
            }
        }
        tokens.remove(r.token);
        throw new Failure(CODE_TOKEN_INVALID, "Token失效: the account no longer exists");
    }

    private static String requirePhone(Request r) throws Failure {
        String phone = r.str("phone");
        if (phone == null || !phone.trim().matches("\\+?[0-9]{5,20}")) {
            throw userError("invalid phone number");
        }
        return phone.trim();
    }

    private static String requireText(Request r, String key, String what) throws Failure {
        String s = r.str(key);
        if (s == null || s.isEmpty()) {
            throw userError(what + " is required");
        }
        return s;
    }

    /** Checks and uses up the code of that type for the phone. */
    private void useCode(String phone, int type, String given) throws Failure {
        SmsCode code = codes.get(phone + "#" + type);
        if (code == null || System.currentTimeMillis() - code.issuedAt > CODE_LIFETIME_MS) {
            codes.remove(phone + "#" + type);
            throw userError("no valid verification code for this phone, please request a new one");
        }
        if (given == null || !code.code.equals(given.trim())) {
            throw userError("wrong verification code");
        }
        codes.remove(phone + "#" + type);
    }

    /** Moves all tokens of the user to the expired set. */
    private void expireTokens(int userId) {
        Iterator<Map.Entry<String, Integer>> it = tokens.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> e = it.next();
            if (e.getValue() == userId) {
                expiredTokens.add(e.getKey());
                it.remove();
            }
        }
    }

    private List<Album> albumsOf(int userId, boolean recycled) {
        List<Album> list = new ArrayList<Album>();
        for (Album a : albums) {
            if (a.ownerId == userId && (a.recycledAt != 0) == recycled) {
                list.add(a);
            }
        }
        return list;
    }

    private long usedBytes(int userId) {
        long used = 0;
        for (Album a : albums) {
            if (a.ownerId == userId) {
                used += a.usedBytes;
            }
        }
        return used;
    }

    /** offset is the 1-based page number, as the app sends it; 0 is read as page 1. */
    private static <T> List<T> page(List<T> all, int offset, int limit) {
        int page = Math.max(offset, 1);
        int size = limit > 0 ? limit : 20;
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** Size as the app's screens parse it: a number and a unit suffix, e.g. "10GB", "1.5MB". */
    static String formatSize(long bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        BigDecimal value = new BigDecimal(bytes).divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP);
        int unit = 0;
        while (unit < units.length - 1 && value.compareTo(new BigDecimal(1024)) >= 0) {
            value = value.divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP);
            unit++;
        }
        String number = value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
        return number + units[unit];
    }

    // ------------------------------------------------------------------ account endpoints

    private JsonObject sendVerifyCode(Request r) throws Failure {
        String phone = requirePhone(r);
        int type = r.integer("type", 0);
        boolean registered = usersByPhone.containsKey(phone);
        if (type == CODE_TYPE_REGISTER) {
            if (registered) {
                throw userError("this phone number is already registered");
            }
        } else if (type == CODE_TYPE_RESET) {
            if (!registered) {
                throw userError("this phone number is not registered");
            }
        } else {
            throw userError("unknown verification code type " + type);
        }
        SmsCode code = new SmsCode();
        code.code = String.valueOf(100000 + random.nextInt(900000));
        code.issuedAt = System.currentTimeMillis();
        codes.put(phone + "#" + type, code);
        lastCodeByPhone.put(phone, code.code);
        System.out.println("SMS to " + phone + ": " + code.code);
        return ok(new JsonObject());
    }

    private JsonObject register(Request r) throws Failure {
        String phone = requirePhone(r);
        String password = requireText(r, "password", "password");
        String smsCode = requireText(r, "smsCode", "verification code");
        if (usersByPhone.containsKey(phone)) {
            throw userError("this phone number is already registered");
        }
        useCode(phone, CODE_TYPE_REGISTER, smsCode);
        User user = new User();
        user.userId = nextUserId++;
        user.phone = phone;
        user.password = password;
        user.nickname = "user" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        user.name = user.nickname;
        usersByPhone.put(phone, user);
        return ok("registered");
    }

    private JsonObject updatePassword(Request r) throws Failure {
        String phone = requirePhone(r);
        String password = requireText(r, "password", "password");
        String rePassword = requireText(r, "rePassword", "password confirmation");
        String smsCode = requireText(r, "smsCode", "verification code");
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw userError("this phone number is not registered");
        }
        if (!password.equals(rePassword)) {
            throw userError("the two passwords differ");
        }
        useCode(phone, CODE_TYPE_RESET, smsCode);
        user.password = password;
        expireTokens(user.userId);
        return ok("password updated");
    }

    private JsonObject login(Request r) throws Failure {
        String phone = requirePhone(r);
        String password = requireText(r, "password", "password");
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw userError("this phone number is not registered");
        }
        if (!user.password.equals(password)) {
            throw userError("wrong password");
        }
        if (r.bool("resetToken")) {
            expireTokens(user.userId);
        }
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte b : raw) {
            token.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        tokens.put(token.toString(), user.userId);

        JsonObject data = new JsonObject();
        data.addProperty("address", user.address);
        data.addProperty("avatarUrl", user.avatarUrl);
        data.addProperty("birthday", user.birthday);
        data.addProperty("cityId", user.cityId);
        data.addProperty("email", user.email);
        data.addProperty("gender", user.gender);
        data.addProperty("memberExpireDate", "");
        data.addProperty("memberLever", 0);
        data.addProperty("memberLeverName", "");
        data.addProperty("name", user.name);
        data.addProperty("nickname", user.nickname);
        data.addProperty("phone", user.phone);
        data.addProperty("token", token.toString());
        data.addProperty("unionId", "");
        data.addProperty("userId", user.userId);
        return ok(data);
    }

    private JsonObject cancelAccount(Request r) throws Failure {
        User user = requireUser(r);
        usersByPhone.remove(user.phone);
        Iterator<Map.Entry<String, Integer>> it = tokens.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == user.userId) {
                it.remove();
            }
        }
        Iterator<Album> albumIt = albums.iterator();
        while (albumIt.hasNext()) {
            if (albumIt.next().ownerId == user.userId) {
                albumIt.remove();
            }
        }
        codes.remove(user.phone + "#" + CODE_TYPE_REGISTER);
        codes.remove(user.phone + "#" + CODE_TYPE_RESET);
        return ok("account cancelled");
    }

    private JsonObject modifyPassword(Request r) throws Failure {
        User user = requireUser(r);
        String oldPassword = requireText(r, "oldPassword", "old password");
        String newPassword = requireText(r, "newPassword", "new password");
        if (!user.password.equals(oldPassword)) {
            throw userError("wrong old password");
        }
        user.password = newPassword;
        return ok("password updated");
    }

    // ------------------------------------------------------------------ tab endpoints

    private JsonObject homePage(Request r) throws Failure {
        User user = requireUser(r);
        long now = System.currentTimeMillis();
        JsonArray living = new JsonArray();
        for (Album a : albumsOf(user.userId, false)) {
            if (a.startTime <= now && now <= a.endTime) {
                JsonObject o = new JsonObject();
                o.addProperty("albumCode", a.albumCode);
                o.addProperty("endTime", String.valueOf(a.endTime));
                o.addProperty("id", String.valueOf(a.albumId));
                o.addProperty("imageUrl", a.imageUrl);
                o.addProperty("name", a.name);
                o.addProperty("ownerships", 1);
                o.addProperty("startTime", String.valueOf(a.startTime));
                o.addProperty("subtitle", a.subtitle);
                o.addProperty("types", 0);
                o.addProperty("userId", a.ownerId);
                living.add(o);
            }
        }
        // The operator's home-page banners: pictures on this server, each linking to a guide page.
        JsonArray banners = new JsonArray();
        JsonArray logoList = new JsonArray();
        String[] links = {"guide/quick-start", "guide/connect"};
        for (int i = 0; i < links.length; i++) {
            JsonObject banner = new JsonObject();
            banner.addProperty("linkUrl", url() + links[i]);
            banners.add(banner);
            logoList.add(url() + "guide/banner-" + (i + 1) + ".png");
        }
        JsonObject data = new JsonObject();
        data.add("banners", banners);
        data.addProperty("linkguide", url() + "guide/connect");
        data.add("livingList", living);
        data.add("logoList", logoList);
        data.addProperty("quickStartUrl", url() + "guide/quick-start");
        return ok(data);
    }

    private JsonObject customerServiceInfo() {
        JsonObject data = new JsonObject();
        data.addProperty("wechatCs", url() + "guide/wechat-cs.png");
        data.addProperty("wechatOa", url() + "guide/wechat-oa.png");
        return ok(data);
    }

    private JsonObject myInfo(Request r) throws Failure {
        User user = requireUser(r);
        long used = usedBytes(user.userId);
        JsonObject data = new JsonObject();
        data.addProperty("address", user.address);
        data.addProperty("avatarUrl", user.avatarUrl);
        data.addProperty("cityId", user.cityId);
        data.addProperty("gender", user.gender);
        data.addProperty("memberExpireDate", "");
        data.addProperty("memberLever", 0);
        data.addProperty("memberLeverName", "");
        data.addProperty("nickname", user.nickname);
        data.addProperty("phone", user.phone);
        data.addProperty("remainStorage", formatSize(Math.max(0, TOTAL_STORAGE_BYTES - used)));
        data.addProperty("totalStorageSpace", formatSize(TOTAL_STORAGE_BYTES));
        data.addProperty("usedStorageSpace", formatSize(used));
        data.addProperty("vipDays", 0);
        return ok(data);
    }

    private JsonObject storageInfo(Request r) throws Failure {
        User user = requireUser(r);
        List<Album> all = albumsOf(user.userId, false);
        long used = usedBytes(user.userId);
        long recycled = 0;
        for (Album a : albumsOf(user.userId, true)) {
            recycled += a.usedBytes;
        }
        JsonArray list = new JsonArray();
        for (Album a : page(all, r.integer("offset", 1), r.integer("limit", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("albumCode", a.albumCode);
            o.addProperty("endTime", a.endTime);
            o.addProperty("name", a.name);
            o.addProperty("startTime", a.startTime);
            o.addProperty("usedStorage", formatSize(a.usedBytes));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("albumCount", all.size());
        data.addProperty("allStorage", formatSize(TOTAL_STORAGE_BYTES));
        data.add("list", list);
        data.addProperty("rate", (double) used / TOTAL_STORAGE_BYTES);
        data.addProperty("recycleStorage", formatSize(recycled));
        data.addProperty("remainStorage", formatSize(Math.max(0, TOTAL_STORAGE_BYTES - used)));
        // 0: enough space; 1: full (the app then shows its storage warning).
        data.addProperty("status", used >= TOTAL_STORAGE_BYTES ? 1 : 0);
        data.addProperty("time", "");
        data.addProperty("usedStorage", formatSize(used));
        return ok(data);
    }

    private JsonObject updateApp() {
        JsonObject data = new JsonObject();
        data.addProperty("downloadUrl", release.downloadUrl);
        data.addProperty("forceUpdate", release.forceUpdate);
        data.addProperty("updateInfo", release.updateInfo);
        data.addProperty("versionName", release.versionName);
        return ok(data);
    }

    /**
     * Filters: activity 0 all, 1 not started, 2 live, 3 ended; ownership 0 all, 1 created by the
     * user, 2 joined (none: this server has no shared albums); name contains; startTime/endTime
     * (epoch ms) overlap. order 2 live time, 3 create time, otherwise live first, then upcoming,
     * then ended. offset is the 1-based page.
     */
    private JsonObject showAlbum(Request r) throws Failure {
        User user = requireUser(r);
        final long now = System.currentTimeMillis();
        int activity = r.integer("activity", 0);
        int ownership = r.integer("ownership", 0);
        int order = r.integer("order", 1);
        String name = r.str("name");
        Long from = parseMillis(r.str("startTime"));
        Long to = parseMillis(r.str("endTime"));
        List<Album> matching = new ArrayList<Album>();
        if (ownership != 2) {
            for (Album a : albumsOf(user.userId, false)) {
                int state = a.startTime > now ? 1 : (a.endTime < now ? 3 : 2);
                if (activity != 0 && activity != state) {
                    continue;
                }
                if (name != null && !name.isEmpty() && !a.name.contains(name)) {
                    continue;
                }
                if ((from != null && a.endTime < from) || (to != null && a.startTime > to)) {
                    continue;
                }
                matching.add(a);
            }
        }
        Comparator<Album> comparator;
        if (order == 3) {
            comparator = new Comparator<Album>() {
                @Override
                public int compare(Album x, Album y) {
                    return compareDesc(x.createTime, y.createTime, x.albumId, y.albumId);
                }
            };
        } else if (order == 2) {
            comparator = new Comparator<Album>() {
                @Override
                public int compare(Album x, Album y) {
                    return compareDesc(x.startTime, y.startTime, x.albumId, y.albumId);
                }
            };
        } else {
            comparator = new Comparator<Album>() {
                @Override
                public int compare(Album x, Album y) {
                    int rx = rank(x, now);
                    int ry = rank(y, now);
                    if (rx != ry) {
                        return rx - ry;
                    }
                    return compareDesc(x.startTime, y.startTime, x.albumId, y.albumId);
                }
            };
        }
        Collections.sort(matching, comparator);
        boolean needAlbumId = r.bool("needAlbumId");
        JsonArray rows = new JsonArray();
        for (Album a : page(matching, r.integer("offset", 1), r.integer("limit", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("albumCode", a.albumCode);
            if (needAlbumId) {
                o.addProperty("albumId", a.albumId);
            }
            o.addProperty("endTime", String.valueOf(a.endTime));
            o.addProperty("imageUrl", a.imageUrl);
            o.addProperty("name", a.name);
            o.addProperty("ownerships", 1);
            o.addProperty("startTime", String.valueOf(a.startTime));
            o.addProperty("subtitle", a.subtitle);
            o.addProperty("types", 0);
            o.addProperty("userId", a.ownerId);
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("data", rows);
        data.addProperty("total", matching.size());
        return ok(data);
    }

    private JsonObject showRecycleBin(Request r) throws Failure {
        User user = requireUser(r);
        long now = System.currentTimeMillis();
        List<Album> recycled = albumsOf(user.userId, true);
        JsonArray rows = new JsonArray();
        for (Album a : page(recycled, r.integer("offset", 1), r.integer("limit", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("albumCode", a.albumCode);
            o.addProperty("count", a.photoCount);
            // Days left before the album is purged from the bin.
            long left = a.recycledAt + RECYCLE_BIN_KEEP_MS - now;
            o.addProperty("duration", (int) Math.max(0, (left + 86399999L) / 86400000L));
            o.addProperty("imageUrl", a.imageUrl);
            o.addProperty("name", a.name);
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("data", rows);
        data.addProperty("total", recycled.size());
        return ok(data);
    }

    private static int rank(Album a, long now) {
        if (a.startTime <= now && now <= a.endTime) {
            return 0;
        }
        return a.startTime > now ? 1 : 2;
    }

    private static int compareDesc(long x, long y, int idX, int idY) {
        if (x != y) {
            return x > y ? -1 : 1;
        }
        return idY - idX;
    }

    private static Long parseMillis(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ guide pages

    private void serveGuide(HttpExchange exchange, String path) throws IOException {
        if ("guide/quick-start".equals(path)) {
            send(exchange, 200, "text/html; charset=utf-8", html("Quick start",
                    "Create an album in the workspace, connect the camera, and photos upload to the live album.")
                    .getBytes(UTF8));
        } else if ("guide/connect".equals(path)) {
            send(exchange, 200, "text/html; charset=utf-8", html("Connecting a camera",
                    "Connect the camera to the phone with a USB cable (or over Wi-Fi/FTP), then open the album "
                            + "and start shooting.").getBytes(UTF8));
        } else if ("guide/wechat-cs.png".equals(path) || "guide/wechat-oa.png".equals(path)
                || "guide/banner-1.png".equals(path) || "guide/banner-2.png".equals(path)) {
            send(exchange, 200, "image/png", pattern(path));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such page: " + path).getBytes(UTF8));
        }
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    /** A small square block pattern (stands in for a QR code image), derived from the name. */
    private static byte[] pattern(String name) throws IOException {
        int cells = 21;
        int cell = 6;
        BufferedImage image = new BufferedImage(cells * cell, cells * cell, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        int seed = name.hashCode();
        for (int y = 0; y < cells; y++) {
            for (int x = 0; x < cells; x++) {
                seed = seed * 1103515245 + 12345;
                if (((seed >>> 16) & 1) == 1) {
                    g.fillRect(x * cell, y * cell, cell, cell);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- upload-task endpoints

    /** A shooting task that uploads can be linked to (library/getTaskList). */
    private static final class Task {
        int taskId;
        int ownerId;
        String name;
        long startTime;
        long endTime;
        String copyright = "";
    }

    private final List<Task> tasks = new ArrayList<Task>();
    private int nextTaskId = 1;

    /**
     * Operator helper: adds a task for the registered user with that phone and returns its id.
     * Times are epoch milliseconds.
     */
    public synchronized String addTask(String phone, String name, long startTime, long endTime) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        Task task = new Task();
        task.taskId = nextTaskId++;
        task.ownerId = user.userId;
        task.name = name;
        task.startTime = startTime;
        task.endTime = endTime;
        tasks.add(task);
        return String.valueOf(task.taskId);
    }

    /**
     * The user's tasks, newest first, filtered by taskName (contains) and taskId (equals), one page
     * of pageSize rows (pageNumber is 1-based). Row keys are TaskListItemBean's field names.
     */
    private JsonObject taskList(Request r) throws Failure {
        User user = requireUser(r);
        String name = r.str("taskName");
        String id = r.str("taskId");
        List<Task> matching = new ArrayList<Task>();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Task t = tasks.get(i);
            if (t.ownerId != user.userId) {
                continue;
            }
            if (name != null && !name.isEmpty() && !t.name.contains(name)) {
                continue;
            }
            if (id != null && !id.isEmpty() && !id.equals(String.valueOf(t.taskId))) {
                continue;
            }
            matching.add(t);
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        JsonArray list = new JsonArray();
        for (Task t : page(matching, r.integer("pageNumber", 1), r.integer("pageSize", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("tastId", String.valueOf(t.taskId));
            o.addProperty("tastName", t.name);
            o.addProperty("startTime", format.format(new java.util.Date(t.startTime)));
            o.addProperty("endTime", format.format(new java.util.Date(t.endTime)));
            o.addProperty("firstImg", "");
            o.addProperty("copyright", t.copyright);
            o.addProperty("order", String.valueOf(t.taskId));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", matching.size());
        return ok(data);
    }

    // ---- purchase endpoints (price list, coupons, orders, pay and its check)
    //
    // Every order stays unpaid: the pay endpoint only hands out what the Alipay/WeChat SDKs would
    // take, and nothing here talks to a payment provider. An order becomes paid only through
    // markOrderPaid, called by a test in place of the provider's notification.

    private static final String KIND_VIP = "vip";
    private static final String KIND_STORAGE = "storage";
    private static final String KIND_PROPERTY = "property";
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 2;
    /** CheckAlipayResponse trade codes. */
    private static final int TRADE_WAIT_SCAN = -1;
    private static final int TRADE_WAIT_PAY = 0;
    private static final int TRADE_PAID = 2;
    /** Coupon types: 1 takes an amount off, any other a discount (quota 85 = 8.5折 = 85%). */
    public static final int COUPON_CASH = 1;
    public static final int COUPON_DISCOUNT = 0;
    private static final long YEAR_MS = 365L * 24 * 60 * 60 * 1000;

    private static final class Product {
        final String item;
        final int itemType;
        final String itemName;
        final double price;
        /** GB of storage a storage product adds; 0 for other products. */
        final int sizeGb;

        Product(String item, int itemType, String itemName, double price, int sizeGb) {
            this.item = item;
            this.itemType = itemType;
            this.itemName = itemName;
            this.price = price;
            this.sizeGb = sizeGb;
        }
    }

    private static final class Coupon {
        int id;
        int userId;
        String name;
        String desc;
        int couponType;
        double quota;
        long expirationDate;
        /** Set when an order that used it is paid. */
        boolean used;
    }

    private static final class Order {
        String orderNo;
        int userId;
        String kind;
        String name;
        int itemType;
        int buyOrLeverUp;
        int userStorageId = -1;
        int couponId = -1;
        double price;
        double payPrice;
        /** 0 until the app asked to pay; then PAY_ALIPAY or PAY_WECHAT. */
        int payType;
        boolean paid;
    }

    private static final class UserStorage {
        int userStorageId;
        int userId;
        int sizeGb;
        String source;
        long expirationDate;
        int itemType;
    }

    /** The price list, by the app's item names (vip, storage, photoshop, album_function). */
    private static final List<Product> PRODUCTS = new ArrayList<Product>();

    static {
        PRODUCTS.add(new Product("vip", 5, "铜会员", 99, 0));
        PRODUCTS.add(new Product("vip", 10, "银会员", 199, 0));
        PRODUCTS.add(new Product("vip", 20, "金会员", 399, 0));
        PRODUCTS.add(new Product("vip", 30, "铂金会员", 999, 0));
        PRODUCTS.add(new Product("vip", 40, "钻石会员", 1999, 0));
        PRODUCTS.add(new Product("vip", 50, "皇冠会员", 4999, 0));
        PRODUCTS.add(new Product("storage", 1, "100GB 1年", 49.9, 100));
        PRODUCTS.add(new Product("storage", 2, "500GB 1年", 199, 500));
        PRODUCTS.add(new Product("storage", 3, "1TB 1年", 369, 1024));
        PRODUCTS.add(new Product("photoshop", 6, "AI修图券", 9.9, 0));
        PRODUCTS.add(new Product("album_function", 7, "批量水印", 19.9, 0));
        PRODUCTS.add(new Product("album_function", 8, "自定义广告", 29.9, 0));
        PRODUCTS.add(new Product("album_function", 9, "相册分析报告", 9.9, 0));
        PRODUCTS.add(new Product("album_function", 10, "自定义品牌", 39.9, 0));
        PRODUCTS.add(new Product("album_function", 12, "自定义logo品牌", 49.9, 0));
    }

    private final List<Coupon> coupons = new ArrayList<Coupon>();
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private final List<UserStorage> userStorages = new ArrayList<UserStorage>();
    private int nextCouponId = 1;
    private int nextOrderNo = 1;
    private int nextUserStorageId = 1;

    private void resetPurchases() {
        coupons.clear();
        orders.clear();
        userStorages.clear();
        nextCouponId = 1;
        nextOrderNo = 1;
        nextUserStorageId = 1;
    }

    /**
     * Operator helper: grants a coupon to the registered user with that phone (couponType
     * COUPON_CASH takes quota yuan off, COUPON_DISCOUNT pays quota percent), valid for 30 days;
     * returns its id.
     */
    public synchronized int grantCoupon(String phone, String name, int couponType, double quota) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        Coupon c = new Coupon();
        c.id = nextCouponId++;
        c.userId = user.userId;
        c.name = name;
        c.desc = couponType == COUPON_CASH ? "满" + quota + "元可用" : "全场通用";
        c.couponType = couponType;
        c.quota = quota;
        c.expirationDate = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;
        coupons.add(c);
        return c.id;
    }

    /** The order numbers made so far, oldest first. */
    public synchronized List<String> orderNumbers() {
        return new ArrayList<String>(orders.keySet());
    }

    /**
     * What the pay check reports for the order: 2 paid, 0 waiting to pay (the app has asked to
     * pay), -1 not begun; null for an unknown order.
     */
    public synchronized Integer tradeCode(String orderNo) {
        Order o = orders.get(orderNo);
        return o == null ? null : tradeCodeOf(o, o.payType);
    }

    /** The amount the order asks for, or null for an unknown order. */
    public synchronized Double orderPayPrice(String orderNo) {
        Order o = orders.get(orderNo);
        return o == null ? null : o.payPrice;
    }

    /**
     * Stands in for the payment provider's notification: marks the order paid, uses up its
     * coupon and, for storage, adds or renews the space. Only a test's own call does this.
     */
    public synchronized void markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        if (o.paid) {
            return;
        }
        o.paid = true;
        Coupon c = couponOf(o.userId, o.couponId);
        if (c != null) {
            c.used = true;
        }
        if (KIND_STORAGE.equals(o.kind)) {
            UserStorage renewed = null;
            for (UserStorage s : userStorages) {
                if (s.userStorageId == o.userStorageId && s.userId == o.userId) {
                    renewed = s;
                }
            }
            if (renewed != null) {
                renewed.expirationDate = Math.max(renewed.expirationDate, System.currentTimeMillis()) + YEAR_MS;
            } else {
                Product p = product(KIND_STORAGE, o.itemType);
                UserStorage s = new UserStorage();
                s.userStorageId = nextUserStorageId++;
                s.userId = o.userId;
                s.sizeGb = p == null ? 0 : p.sizeGb;
                s.source = "购买";
                s.expirationDate = System.currentTimeMillis() + YEAR_MS;
                s.itemType = o.itemType;
                userStorages.add(s);
            }
        }
    }

    private static Product product(String item, int itemType) {
        for (Product p : PRODUCTS) {
            if (p.item.equals(item) && p.itemType == itemType) {
                return p;
            }
        }
        return null;
    }

    private Coupon couponOf(int userId, int couponId) {
        for (Coupon c : coupons) {
            if (c.id == couponId && c.userId == userId) {
                return c;
            }
        }
        return null;
    }

    private List<Coupon> usableCoupons(int userId) {
        List<Coupon> list = new ArrayList<Coupon>();
        long now = System.currentTimeMillis();
        for (Coupon c : coupons) {
            if (c.userId == userId && !c.used && c.expirationDate > now) {
                list.add(c);
            }
        }
        return list;
    }

    private static double money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private JsonObject queryProductItem(Request r) throws Failure {
        requireUser(r);
        String item = requireText(r, "item", "item");
        JsonArray list = new JsonArray();
        for (Product p : PRODUCTS) {
            if (p.item.equals(item)) {
                JsonObject o = new JsonObject();
                o.addProperty("itemName", p.itemName);
                o.addProperty("itemType", p.itemType);
                o.addProperty("price", p.price);
                o.addProperty("promotion", false);
                o.add("vipLevelPrice", JsonNull.INSTANCE);
                list.add(o);
            }
        }
        if (list.size() == 0) {
            throw userError("no such product kind: " + item);
        }
        return ok(list);
    }

    private JsonObject queryMyStorage(Request r) throws Failure {
        User user = requireUser(r);
        List<UserStorage> mine = new ArrayList<UserStorage>();
        for (UserStorage s : userStorages) {
            if (s.userId == user.userId) {
                mine.add(s);
            }
        }
        long totalGb = TOTAL_STORAGE_BYTES / (1024L * 1024 * 1024);
        JsonArray list = new JsonArray();
        JsonObject free = new JsonObject();
        free.addProperty("userStorageId", 0);
        free.addProperty("size", totalGb);
        free.addProperty("source", "免费");
        free.addProperty("expirationDate", 0L);
        free.addProperty("itemType", 0);
        list.add(free);
        for (UserStorage s : mine) {
            totalGb += s.sizeGb;
            JsonObject o = new JsonObject();
            o.addProperty("userStorageId", s.userStorageId);
            o.addProperty("size", s.sizeGb);
            o.addProperty("source", s.source);
            o.addProperty("expirationDate", s.expirationDate);
            o.addProperty("itemType", s.itemType);
            list.add(o);
        }
        long used = usedBytes(user.userId);
        JsonObject data = new JsonObject();
        data.addProperty("allStorage", totalGb + "GB");
        data.addProperty("useStorage", formatSize(used));
        data.addProperty("rate", (double) used / (totalGb * 1024L * 1024 * 1024));
        data.add("userStoragelist", list);
        data.addProperty("total", list.size());
        return ok(data);
    }

    /**
     * The price of what the request names (a VIP level, a storage kind or a list of album
     * functions) less the coupon it names; with makeOrder, also opens an unpaid order for it.
     */
    private JsonObject buyPrice(Request r, String kind, boolean makeOrder) throws Failure {
        User user = requireUser(r);
        Order o = new Order();
        o.userId = user.userId;
        o.kind = kind;
        BigDecimal price = BigDecimal.ZERO;
        if (KIND_PROPERTY.equals(kind)) {
            JsonElement items = r.params.get("buyItemDTO");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                throw userError("nothing to buy");
            }
            StringBuilder names = new StringBuilder();
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                int itemType = item.has("itemType") ? item.get("itemType").getAsInt() : -1;
                int count = item.has("count") ? item.get("count").getAsInt() : 0;
                Product p = product("photoshop", itemType);
                if (p == null) {
                    p = product("album_function", itemType);
                }
                if (p == null || count < 1) {
                    throw userError("unknown item " + itemType + " or count " + count);
                }
                price = price.add(BigDecimal.valueOf(p.price).multiply(BigDecimal.valueOf(count)));
                names.append(names.length() == 0 ? "" : ",").append(p.itemName).append("*").append(count);
            }
            o.name = names.toString();
        } else {
            o.itemType = r.integer("itemType", -1);
            Product p = product(kind, o.itemType);
            if (p == null) {
                throw userError("unknown " + kind + " item " + o.itemType);
            }
            o.name = p.itemName;
            o.buyOrLeverUp = r.integer(KIND_VIP.equals(kind) ? "buyOrLeverUp" : "buyOrRenew", 1);
            o.userStorageId = r.integer("userStorageId", -1);
            price = BigDecimal.valueOf(p.price);
        }
        o.price = money(price);
        BigDecimal payPrice = price;
        o.couponId = r.integer("userCouponId", -1);
        if (o.couponId != -1) {
            Coupon c = couponOf(user.userId, o.couponId);
            if (c == null || !usableCoupons(user.userId).contains(c)) {
                throw userError("coupon " + o.couponId + " can't be used");
            }
            if (c.couponType == COUPON_CASH) {
                payPrice = payPrice.subtract(BigDecimal.valueOf(c.quota));
            } else {
                payPrice = payPrice.multiply(BigDecimal.valueOf(c.quota)).divide(BigDecimal.valueOf(100));
            }
            // Never below one fen.
            if (payPrice.compareTo(new BigDecimal("0.01")) < 0) {
                payPrice = new BigDecimal("0.01");
            }
        }
        o.payPrice = money(payPrice);
        if (makeOrder) {
            o.orderNo = String.format(Locale.ROOT, "PO%08d", nextOrderNo++);
            orders.put(o.orderNo, o);
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", o.orderNo);
            return ok(data);
        }
        JsonArray couponList = new JsonArray();
        for (Coupon c : usableCoupons(user.userId)) {
            JsonObject co = new JsonObject();
            co.addProperty("couponType", c.couponType);
            co.addProperty("desc", c.desc);
            co.addProperty("expirationDate", String.valueOf(c.expirationDate));
            co.addProperty("id", String.valueOf(c.id));
            co.addProperty("name", c.name);
            co.addProperty("quota", c.quota);
            co.addProperty("status", 0);
            couponList.add(co);
        }
        JsonObject data = new JsonObject();
        data.add("myCouponOutList", couponList);
        data.addProperty("payPrice", o.payPrice);
        if (KIND_PROPERTY.equals(kind)) {
            data.addProperty("totalAmount", o.price);
        } else {
            data.addProperty("item", kind);
            data.addProperty("price", o.price);
        }
        if (KIND_VIP.equals(kind)) {
            data.addProperty("buyOrLeverUp", o.buyOrLeverUp);
            data.addProperty("itemType", o.itemType);
            data.addProperty("itemName", o.name);
            data.addProperty("description", o.name + "*1年");
            data.add("promotion", JsonNull.INSTANCE);
        }
        return ok(data);
    }

    private Order requireOrder(User user, String orderNo) throws Failure {
        Order o = orderNo == null ? null : orders.get(orderNo);
        if (o == null || o.userId != user.userId) {
            throw userError("no such order: " + orderNo);
        }
        return o;
    }

    /**
     * What the app hands to the pay SDK: Alipay's signed order string (payType 1) or WeChat's
     * prepay fields (payType 2). The order stays unpaid.
     */
    private JsonObject pay(Request r) throws Failure {
        User user = requireUser(r);
        Order o = requireOrder(user, r.str("orderNo"));
        if (o.paid) {
            throw userError("order " + o.orderNo + " is already paid");
        }
        int payType = r.integer("payType", 0);
        if (payType == PAY_ALIPAY) {
            o.payType = payType;
            String amount = BigDecimal.valueOf(o.payPrice).setScale(2, RoundingMode.HALF_UP).toPlainString();
            return ok("out_trade_no=" + o.orderNo + "&total_amount=" + amount + "&subject=" + o.name
                    + "&sign=" + Integer.toHexString((o.orderNo + amount).hashCode()));
        } else if (payType == PAY_WECHAT) {
            o.payType = payType;
            long now = System.currentTimeMillis() / 1000;
            String nonce = Long.toHexString(random.nextLong());
            JsonObject data = new JsonObject();
            data.addProperty("prepayId", "wx" + o.orderNo);
            data.addProperty("timestamp", String.valueOf(now));
            data.addProperty("nonceStr", nonce);
            data.addProperty("sign", Integer.toHexString((o.orderNo + now + nonce).hashCode()).toUpperCase(Locale.ROOT));
            return ok(data);
        }
        throw userError("unknown payType " + payType);
    }

    /** The order's state as the provider reports it: paid (2), waiting to pay (0) or not begun (-1). */
    private JsonObject checkPay(Request r, int payType) throws Failure {
        User user = requireUser(r);
        Order o = requireOrder(user, r.str("outTradeno"));
        JsonObject data = new JsonObject();
        data.addProperty("name", o.name);
        data.addProperty("tradeCode", tradeCodeOf(o, payType));
        return ok(data);
    }

    private static int tradeCodeOf(Order o, int payType) {
        if (o.paid) {
            return TRADE_PAID;
        } else if (o.payType != 0 && o.payType == payType) {
            return TRADE_WAIT_PAY;
        }
        return TRADE_WAIT_SCAN;
    }

    // ---- album settings endpoints (album manager tiles: basic info, tags, encryption, picture
    // quality, home-page switches, browse settings)

    /** Home-page switch names, in the order of GetAlbumHomeSwitchResponse. */
    private static final String[] HOME_SWITCHES = {"activityIntroductionTy", "addressTy", "aiFind", "albumShare",
            "appointment", "hotType", "jigsaw", "mine", "photoInformation", "photoShare", "photoTag", "videoTag",
            "sidebar", "thumbUp", "time"};
    private static final int MAX_TAGS = 50;

    private static final class Tag {
        int id;
        String name;
        int tagIndex;
        boolean isShow = true;
    }

    private static final class WhiteListEntry {
        int whiteListId;
        String phoneNum;
    }

    /** The settings of one album, made with its defaults on first use. */
    private static final class AlbumSettings {
        final List<Tag> tags = new ArrayList<Tag>();
        int nextTagId = 1;
        int encryptionType;
        String password = "";
        final List<WhiteListEntry> whiteList = new ArrayList<WhiteListEntry>();
        int nextWhiteListId = 1;
        /** 0 default, 1 custom (definition + resolvingPower), 2 original. */
        int photoQuality;
        int definition = 85;
        int resolvingPower = 1920;
        final Map<String, Boolean> homeSwitches = new LinkedHashMap<String, Boolean>();
        final JsonObject browse = new JsonObject();
        String cityName = "";
        int cityId;
        String address = "";
        String introduction = "";
    }

    private final Map<String, AlbumSettings> albumSettings = new HashMap<String, AlbumSettings>();

    /** The caller's own album named by albumCode (or code). */
    private Album requireOwnAlbum(Request r) throws Failure {
        User user = requireUser(r);
        String code = r.str("albumCode") != null ? r.str("albumCode") : r.str("code");
        for (Album album : albums) {
            if (album.albumCode.equals(code) && album.recycledAt == 0) {
                if (album.ownerId != user.userId) {
                    throw userError("not your album");
                }
                return album;
            }
        }
        throw userError("no such album: " + code);
    }

    private AlbumSettings settingsOf(Album album) {
        AlbumSettings s = albumSettings.get(album.albumCode);
        if (s == null) {
            s = new AlbumSettings();
            // every album starts with the fixed "all" tag (tagIndex 0: it can be hidden, not
            // renamed or deleted)
            Tag all = new Tag();
            all.id = s.nextTagId++;
            all.name = "全部";
            all.tagIndex = 0;
            s.tags.add(all);
            for (String name : HOME_SWITCHES) {
                s.homeSwitches.put(name, Boolean.TRUE);
            }
            s.browse.addProperty("languageSettings", 1);
            s.browse.addProperty("photoBrowsing", 1);
            s.browse.addProperty("photoSort", 1);
            s.browse.addProperty("viewsType", true);
            s.browse.addProperty("viewsAppend", 0);
            s.browse.addProperty("endAppend", 0);
            s.browse.addProperty("hourAppend", 0);
            s.browse.addProperty("esNum", 0);
            s.browse.addProperty("nowNum", 0);
            albumSettings.put(album.albumCode, s);
        }
        return s;
    }

    private JsonObject albumSetting(String endpoint, Request r) throws Failure {
        Album album = requireOwnAlbum(r);
        AlbumSettings s = settingsOf(album);
        if ("album/setupAlbum".equals(endpoint)) {
            return setupAlbum(album, s, r);
        } else if ("tag/getTag".equals(endpoint)) {
            return ok(tagList(s));
        } else if ("tag/addTag".equals(endpoint)) {
            String name = requireTagName(s, r, -1);
            if (s.tags.size() >= MAX_TAGS) {
                throw userError("at most " + MAX_TAGS + " tags");
            }
            Tag tag = new Tag();
            tag.id = s.nextTagId++;
            tag.name = name;
            int last = 0;
            for (Tag t : s.tags) {
                last = Math.max(last, t.tagIndex);
            }
            tag.tagIndex = last + 1;
            s.tags.add(tag);
            return ok(String.valueOf(tag.id));
        } else if ("tag/editTag".equals(endpoint)) {
            Tag tag = requireTag(s, r, true);
            tag.name = requireTagName(s, r, tag.id);
            return ok("success");
        } else if ("tag/deleteTag".equals(endpoint)) {
            s.tags.remove(requireTag(s, r, true));
            return ok("success");
        } else if ("tag/isNotShowTag".equals(endpoint)) {
            requireTag(s, r, false).isShow = r.bool("isShow");
            return ok("success");
        } else if ("tag/moveSort".equals(endpoint)) {
            return moveTags(s, r);
        } else if ("encryption/getLiveEncryptionType".equals(endpoint)) {
            JsonObject data = new JsonObject();
            data.addProperty("encryptionType", s.encryptionType);
            data.addProperty("password", s.password);
            JsonArray list = new JsonArray();
            for (WhiteListEntry e : s.whiteList) {
                JsonObject o = new JsonObject();
                o.addProperty("whiteListId", e.whiteListId);
                o.addProperty("phoneNum", e.phoneNum);
                list.add(o);
            }
            data.add("albumWhiteList", list);
            return ok(data);
        } else if ("encryption/setLiveEncryptionType".equals(endpoint)) {
            int type = r.integer("encryptionType", -1);
            if (type < 0 || type > 3) {
                throw userError("unknown encryption type");
            }
            s.encryptionType = type;
            return ok("success");
        } else if ("encryption/setLiveEncryptionPassword".equals(endpoint)) {
            String password = r.str("password");
            if (password == null || password.trim().isEmpty() || "null".equals(password)) {
                throw userError("请输入相册密码");
            }
            s.password = password;
            return ok("success");
        } else if (endpoint.startsWith("encryption/") && endpoint.endsWith("WhiteList")) {
            return whiteList(endpoint, s, r);
        } else if ("browse/getPhotoQuality".equals(endpoint)) {
            JsonObject data = new JsonObject();
            data.addProperty("photoQuality", s.photoQuality);
            data.addProperty("definition", s.definition);
            data.addProperty("resolvingPower", s.resolvingPower);
            return ok(data);
        } else if ("browse/setPhotoQuality".equals(endpoint)) {
            int quality = r.integer("photoQuality", -1);
            if (quality < 0 || quality > 2) {
                throw userError("unknown photo quality");
            }
            if (r.str("definition") != null) {
                int definition = r.integer("definition", 0);
                int power = r.integer("resolvingPower", 0);
                if (definition < 0 || definition > 100 || power < 1000 || power > 6000) {
                    throw userError("clarity 0-100, resolution 1000-6000");
                }
                s.definition = definition;
                s.resolvingPower = power;
            }
            s.photoQuality = quality;
            return ok("success");
        } else if (endpoint.startsWith("homePage/getAlbumHomeSwitch")) {
            JsonObject data = new JsonObject();
            for (Map.Entry<String, Boolean> e : s.homeSwitches.entrySet()) {
                data.addProperty(e.getKey(), e.getValue());
            }
            return ok(data);
        } else if (endpoint.startsWith("homePage/updateAlbumHomeSwitch")) {
            for (String name : HOME_SWITCHES) {
                if (r.str(name) != null) {
                    s.homeSwitches.put(name, r.bool(name));
                }
            }
            return ok("success");
        } else if ("browse/getBorwseBy".equals(endpoint)) {
            return ok(s.browse.deepCopy());
        } else if ("browse/setBorwseBy".equals(endpoint)) {
            int ob = r.integer("ob", 0);
            String[] keys = {null, "languageSettings", "photoBrowsing", "photoSort"};
            if (ob < 1 || ob > 3) {
                throw userError("ob must be 1, 2 or 3");
            }
            s.browse.addProperty(keys[ob], r.integer("value", 0));
            return ok("success");
        } else if ("browse/setViewsType".equals(endpoint)) {
            s.browse.addProperty("viewsType", r.bool("viewsType"));
            return ok("success");
        } else if ("browse/setViewsAppend".equals(endpoint)) {
            int append = r.integer("viewsAppend", -1);
            if (append < 0) {
                throw userError("views to add must not be negative");
            }
            s.browse.addProperty("viewsAppend", append);
            return ok("success");
        } else if ("browse/regularIncrease".equals(endpoint)) {
            int end = r.integer("endAppend", -1);
            int hour = r.integer("hourAppend", -1);
            if (end < 0 || hour < 0) {
                throw userError("views to add must not be negative");
            }
            s.browse.addProperty("endAppend", end);
            s.browse.addProperty("hourAppend", hour);
            return ok("success");
        }
        throw new Failure(CODE_NO_SUCH_ENDPOINT, "no such endpoint: union-photog/" + endpoint);
    }

    private JsonObject setupAlbum(Album album, AlbumSettings s, Request r) throws Failure {
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) {
            throw userError("album name must not be empty");
        }
        long start = parseAlbumTime(r.str("startTime"), album.startTime);
        long end = parseAlbumTime(r.str("endTime"), album.endTime);
        if (end < start) {
            throw userError("the end time is before the start time");
        }
        album.name = name.trim();
        album.subtitle = r.str("subtitle") == null ? "" : r.str("subtitle");
        album.startTime = start;
        album.endTime = end;
        s.cityId = r.integer("cityId", s.cityId);
        s.address = r.str("address") == null ? "" : r.str("address");
        s.introduction = r.str("activityIntroduction") == null ? "" : r.str("activityIntroduction");
        return ok("success");
    }

    /** Epoch milliseconds, or "yyyy-MM-dd HH:mm[:ss]" / "yyyy-MM-dd" in the default time zone. */
    private static long parseAlbumTime(String text, long fallback) throws Failure {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        String t = text.trim();
        if (t.matches("[0-9]+")) {
            return Long.parseLong(t);
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy.MM.dd HH:mm", "yyyy.MM.dd"};
        for (String pattern : patterns) {
            try {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern, Locale.ROOT);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (java.text.ParseException e) {
                // try the next form
            }
        }
        throw userError("unreadable time: " + text);
    }

    private JsonArray tagList(AlbumSettings s) {
        JsonArray list = new JsonArray();
        for (Tag t : s.tags) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("name", t.name);
            o.addProperty("tagIndex", t.tagIndex);
            o.addProperty("isShow", t.isShow);
            o.addProperty("status", 0);
            o.addProperty("checked", false);
            list.add(o);
        }
        return list;
    }

    private static Tag requireTag(AlbumSettings s, Request r, boolean editable) throws Failure {
        int id = r.integer("id", -1);
        for (Tag t : s.tags) {
            if (t.id == id) {
                if (editable && t.tagIndex <= 0) {
                    throw userError("this tag cannot be renamed or deleted");
                }
                return t;
            }
        }
        throw userError("no such tag: " + id);
    }

    /** A non-empty tag name that no other tag of the album has. */
    private static String requireTagName(AlbumSettings s, Request r, int selfId) throws Failure {
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) {
            throw userError("分类名称不能为空");
        }
        name = name.trim();
        for (Tag t : s.tags) {
            if (t.id != selfId && t.name.equals(name)) {
                throw userError("分类名称已经存在");
            }
        }
        return name;
    }

    /** Puts the tags in the order of the ids given; each id of the album exactly once. */
    private static JsonObject moveTags(AlbumSettings s, Request r) throws Failure {
        JsonElement e = r.params.get("list");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() != s.tags.size()) {
            throw userError("the list must name every tag once");
        }
        List<Tag> ordered = new ArrayList<Tag>();
        for (JsonElement id : e.getAsJsonArray()) {
            Tag found = null;
            for (Tag t : s.tags) {
                if (t.id == id.getAsInt() && !ordered.contains(t)) {
                    found = t;
                }
            }
            if (found == null) {
                throw userError("the list must name every tag once");
            }
            ordered.add(found);
        }
        s.tags.clear();
        s.tags.addAll(ordered);
        int index = 1;
        for (Tag t : s.tags) {
            if (t.tagIndex > 0) {
                t.tagIndex = index++;
            }
        }
        return ok("success");
    }

    private static JsonObject whiteList(String endpoint, AlbumSettings s, Request r) throws Failure {
        String phone = r.str("phoneNum");
        int id = r.integer("whiteListId", 0);
        WhiteListEntry entry = null;
        for (WhiteListEntry e : s.whiteList) {
            if (e.whiteListId == id) {
                entry = e;
            }
        }
        if (endpoint.endsWith("deleteWhiteList")) {
            if (entry == null) {
                throw userError("no such white-list entry");
            }
            s.whiteList.remove(entry);
            return ok("success");
        }
        if (phone == null || !phone.matches("1[0-9]{10}")) {
            throw userError("invalid phone number");
        }
        for (WhiteListEntry e : s.whiteList) {
            if (e.phoneNum.equals(phone) && e != entry) {
                throw userError("this phone number is already on the white list");
            }
        }
        if (endpoint.endsWith("addWhiteList")) {
            WhiteListEntry added = new WhiteListEntry();
            added.whiteListId = s.nextWhiteListId++;
            added.phoneNum = phone;
            s.whiteList.add(added);
            return ok("success");
        }
        if (entry == null) {
            throw userError("no such white-list entry");
        }
        entry.phoneNum = phone;
        return ok("success");
    }

    // ---- album picture settings endpoints (album manager tiles: basic info read back, launch
    // page, top banner, watermark, share settings). Uploaded pictures and videos are kept in
    // memory under a key and served back at files/<key>.

    private static final Set<String> PICTURE_SETTINGS = new HashSet<String>(java.util.Arrays.asList(
            "album/getAlbum", "launchPage/getlaunchPage", "launchPage/uploadLaunchPage", "banner/getAlbumBanner",
            "banner/isNotShowBanner", "banner/setAlbumBannerShowType", "banner/setliveLink", "banner/uploadBannerUrl",
            "banner/saveOrUpdateBannerPhoto", "banner/saveOrUpdateBannerCover", "banner/deletePhoto",
            "banner/deleteBannerCover", "logo/getLogo", "logo/getLogoListForUser", "logo/addUserLogoList",
            "logo/deleteUserLogoList", "logo/saveAlbumLogo", "share/watermarkPreview", "share/getAlbumShare",
            "share/saveAlbumShare"));
    private static final int MAX_PIC_BANNERS = 5;
    private static final int FILE_PIC = 1;
    private static final int FILE_VIDEO = 2;
    private static final int FILE_LIVE = 3;
    /** Size of the watermark canvas (the background the logos are placed on), in pixels. */
    private static final int CANVAS_WIDTH = 1080;
    private static final int CANVAS_HEIGHT = 720;

    private static final class StoredFile {
        byte[] bytes;
        String type;
    }

    private static final class Banner {
        int bannerId;
        int fileType;
        String key = "";
        String coverKey = "";
        String bannerUrl = "";
        String liveLink = "";
    }

    private static final class PlacedLogo {
        int id;
        String logoKey;
        double logoScale;
        double positionX;
        double positionY;
        double transparency;
    }

    private static final class UserLogo {
        int id;
        int ownerId;
        String key;
        int width;
        int height;
    }

    /** Launch page, banners, watermark and share card of one album. */
    private static final class AlbumPictures {
        boolean launchPageStatus = true;
        String launchPageCopyWriting = "";
        int launchPageType = 1;
        String launchKey = "";
        boolean bannerShow = true;
        int bannerType = FILE_PIC;
        final List<Banner> banners = new ArrayList<Banner>();
        int bgType = 1;
        final List<PlacedLogo> logos = new ArrayList<PlacedLogo>();
        String wxTitle;
        String wxContent = "";
        String shareKey = "";
    }

    private final Map<String, StoredFile> files = new HashMap<String, StoredFile>();
    private final Map<String, AlbumPictures> albumPictures = new HashMap<String, AlbumPictures>();
    private final List<UserLogo> userLogos = new ArrayList<UserLogo>();
    private int nextFileKey = 1;
    private int nextBannerId = 1;
    private int nextLogoId = 1;

    private synchronized void resetAlbumPictures() {
        files.clear();
        albumPictures.clear();
        userLogos.clear();
        nextFileKey = 1;
        nextBannerId = 1;
        nextLogoId = 1;
    }

    private void serveFile(HttpExchange exchange, String key) throws IOException {
        StoredFile file;
        synchronized (this) {
            file = files.get(key);
        }
        if (file == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such file: " + key).getBytes(UTF8));
        } else {
            send(exchange, 200, file.type, file.bytes);
        }
        exchange.close();
    }

    private String fileUrl(String key) {
        return key == null || key.isEmpty() ? "" : url() + "files/" + key;
    }

    private String store(byte[] bytes, String type) {
        StoredFile file = new StoredFile();
        file.bytes = bytes;
        file.type = type;
        String key = String.format(Locale.ROOT, "F%06d", nextFileKey++);
        files.put(key, file);
        return key;
    }

    /** A generated picture kept under a fixed key (defaults and watermark backgrounds). */
    private String fixedPicture(String key, Color color, int width, int height) {
        if (!files.containsKey(key)) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, width, height);
            g.dispose();
            StoredFile file = new StoredFile();
            file.bytes = png(image);
            file.type = "image/png";
            files.put(key, file);
        }
        return key;
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The uploaded part "file" as a picture; a user error when missing or not a picture. */
    private static BufferedImage requirePicture(Request r) throws Failure {
        byte[] bytes = r.files.get("file");
        if (bytes == null || bytes.length == 0) {
            throw userError("请选择图片");
        }
        try {
            BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (image != null) {
                return image;
            }
        } catch (IOException e) {
            // falls through to the error below
        }
        throw userError("请选择JPG或PNG格式的图片");
    }

    private String storePicture(Request r) throws Failure {
        requirePicture(r);
        return store(r.files.get("file"), "image/png");
    }

    private AlbumPictures picturesOf(Album album) {
        AlbumPictures p = albumPictures.get(album.albumCode);
        if (p == null) {
            p = new AlbumPictures();
            p.wxTitle = album.name;
            albumPictures.put(album.albumCode, p);
        }
        return p;
    }

    private JsonObject albumPictureSetting(String endpoint, Request r) throws Failure {
        User user = requireUser(r);
        if ("banner/deletePhoto".equals(endpoint) || "banner/deleteBannerCover".equals(endpoint)) {
            return deleteBannerPart(endpoint, user, r);
        } else if ("logo/getLogoListForUser".equals(endpoint)) {
            return userLogoList(user, r);
        } else if ("logo/deleteUserLogoList".equals(endpoint)) {
            return deleteUserLogo(user, r);
        }
        Album album = requireOwnAlbum(r);
        AlbumPictures p = picturesOf(album);
        if ("album/getAlbum".equals(endpoint)) {
            return albumInfo(album);
        } else if ("launchPage/getlaunchPage".equals(endpoint)) {
            JsonObject data = new JsonObject();
            data.addProperty("defaultUrl", fileUrl(fixedPicture("default-launch", new Color(0x2b, 0x6c, 0xd6), 360, 640)));
            data.addProperty("imageUrl", fileUrl(p.launchKey));
            data.addProperty("key", p.launchKey);
            data.addProperty("launchPageCopyWriting", p.launchPageCopyWriting);
            data.addProperty("launchPageStatus", p.launchPageStatus);
            data.addProperty("launchPageType", p.launchPageType);
            return ok(data);
        } else if ("launchPage/uploadLaunchPage".equals(endpoint)) {
            String text = r.str("launchPageCopyWriting") == null ? "" : r.str("launchPageCopyWriting");
            if (text.length() > 10) {
                throw userError("启动页文案最多10个字");
            }
            int type = r.integer("launchPageType", p.launchPageType);
            if (type != 1 && type != 2) {
                throw userError("unknown launch page type");
            }
            if (r.files.containsKey("file")) {
                String key = storePicture(r);
                files.remove(p.launchKey);
                p.launchKey = key;
            } else if (r.str("key") != null && !r.str("key").isEmpty() && r.str("key").equals(p.launchKey)) {
                // the key of the saved picture without a new file: the picture is removed
                files.remove(p.launchKey);
                p.launchKey = "";
            }
            p.launchPageCopyWriting = text;
            p.launchPageStatus = r.bool("launchPageStatus");
            p.launchPageType = type;
            return ok(new JsonObject());
        } else if ("banner/getAlbumBanner".equals(endpoint)) {
            return ok(bannerData(p));
        } else if ("banner/isNotShowBanner".equals(endpoint)) {
            p.bannerShow = r.bool("bannerShow");
            return ok("success");
        } else if ("banner/setAlbumBannerShowType".equals(endpoint)) {
            int type = r.integer("bannerType", 0);
            if (type < FILE_PIC || type > FILE_LIVE) {
                throw userError("bannerType must be 1, 2 or 3");
            }
            p.bannerType = type;
            return ok("success");
        } else if ("banner/setliveLink".equals(endpoint)) {
            Banner banner = bannerOf(p, r.integer("bannerId", -1));
            if (banner.fileType != FILE_LIVE) {
                throw userError("not a live banner");
            }
            String link = r.str("liveLink") == null ? "" : r.str("liveLink").trim();
            if (!link.isEmpty() && !link.matches("(?i)https?://\\S+")) {
                throw userError("请输入正确的链接");
            }
            banner.liveLink = link;
            return ok("success");
        } else if ("banner/uploadBannerUrl".equals(endpoint)) {
            JsonElement list = r.params.get("banner");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Banner banner = bannerOf(p, o.has("bannerId") ? o.get("bannerId").getAsInt() : -1);
                    JsonElement link = o.get("bannerUrl");
                    banner.bannerUrl = link == null || link.isJsonNull() ? "" : link.getAsString().trim();
                }
            }
            return ok("success");
        } else if ("banner/saveOrUpdateBannerPhoto".equals(endpoint)) {
            return saveBannerPhoto(p, r);
        } else if ("banner/saveOrUpdateBannerCover".equals(endpoint)) {
            return saveBannerCover(p, r);
        } else if ("logo/getLogo".equals(endpoint)) {
            return ok(logoData(p));
        } else if ("logo/addUserLogoList".equals(endpoint)) {
            BufferedImage image = requirePicture(r);
            UserLogo logo = new UserLogo();
            logo.id = nextLogoId++;
            logo.ownerId = user.userId;
            logo.key = store(r.files.get("file"), "image/png");
            logo.width = image.getWidth();
            logo.height = image.getHeight();
            userLogos.add(logo);
            return ok(logoJson(logo));
        } else if ("logo/saveAlbumLogo".equals(endpoint)) {
            List<PlacedLogo> placed = readPlacedLogos(user, r);
            p.logos.clear();
            p.logos.addAll(placed);
            p.bgType = r.integer("bgType", p.bgType) == 2 ? 2 : 1;
            return ok("success");
        } else if ("share/watermarkPreview".equals(endpoint)) {
            List<PlacedLogo> placed = readPlacedLogos(user, r);
            boolean dark = r.integer("bgType", 1) != 2;
            JsonObject data = new JsonObject();
            data.addProperty("ptUrl", fileUrl(store(png(watermarked(placed, dark, CANVAS_HEIGHT, CANVAS_WIDTH)), "image/png")));
            data.addProperty("plUrl", fileUrl(store(png(watermarked(placed, dark, CANVAS_WIDTH, CANVAS_HEIGHT)), "image/png")));
            return ok(data);
        } else if ("share/getAlbumShare".equals(endpoint)) {
            JsonObject data = new JsonObject();
            data.addProperty("defaultUrl", fileUrl(fixedPicture("default-share", new Color(0x1a, 0xad, 0x19), 300, 300)));
            data.addProperty("imageUrl", fileUrl(p.shareKey));
            data.addProperty("key", p.shareKey);
            data.addProperty("wxContent", p.wxContent);
            data.addProperty("wxTitle", p.wxTitle);
            return ok(data);
        } else if ("share/saveAlbumShare".equals(endpoint)) {
            String title = r.str("wxTitle") == null ? "" : r.str("wxTitle").trim();
            if (title.isEmpty()) {
                throw userError("分享标题不能为空");
            }
            if (r.files.containsKey("file")) {
                String key = storePicture(r);
                files.remove(p.shareKey);
                p.shareKey = key;
            } else if (r.str("key") == null || r.str("key").isEmpty()) {
                // no picture and no key of the saved one: back to the default picture
                files.remove(p.shareKey);
                p.shareKey = "";
            }
            p.wxTitle = title;
            p.wxContent = r.str("wxContent") == null ? "" : r.str("wxContent");
            return ok(new JsonObject());
        }
        throw new Failure(CODE_NO_SUCH_ENDPOINT, "no such endpoint: union-photog/" + endpoint);
    }

    /** The album as the album manager and the basic-info screen read it. */
    private JsonObject albumInfo(Album album) {
        AlbumSettings s = settingsOf(album);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JsonObject data = new JsonObject();
        data.addProperty("ccode", album.albumCode);
        data.addProperty("name", album.name);
        data.addProperty("subtitle", album.subtitle);
        data.addProperty("startTime", format.format(new java.util.Date(album.startTime)));
        data.addProperty("endTime", format.format(new java.util.Date(album.endTime)));
        data.addProperty("cityId", s.cityId);
        data.addProperty("cityName", s.cityName);
        data.addProperty("address", s.address);
        data.addProperty("activityIntroduction", s.introduction);
        AlbumPictures p = picturesOf(album);
        data.addProperty("bannerShow", p.bannerShow);
        data.addProperty("wxTitle", p.wxTitle);
        data.addProperty("wxContent", p.wxContent);
        return ok(data);
    }

    private JsonObject bannerData(AlbumPictures p) {
        JsonObject data = new JsonObject();
        data.addProperty("bannerShow", p.bannerShow);
        data.addProperty("bannerType", p.bannerType);
        data.addProperty("defaultBannerKey", fileUrl(fixedPicture("default-banner", new Color(0xe8, 0xee, 0xf8), 750, 300)));
        JsonArray list = new JsonArray();
        for (Banner b : p.banners) {
            JsonObject o = new JsonObject();
            o.addProperty("bannerId", b.bannerId);
            o.addProperty("fileType", b.fileType);
            o.addProperty("key", b.key);
            o.addProperty("bannerImageUrl", fileUrl(b.key));
            o.addProperty("coverKey", b.coverKey);
            o.addProperty("coverImageUrl", fileUrl(b.coverKey));
            o.addProperty("bannerUrl", b.bannerUrl);
            o.addProperty("liveLink", b.liveLink);
            list.add(o);
        }
        data.add("banner", list);
        return data;
    }

    private static Banner bannerOf(AlbumPictures p, int bannerId) throws Failure {
        for (Banner b : p.banners) {
            if (b.bannerId == bannerId) {
                return b;
            }
        }
        throw userError("no such banner: " + bannerId);
    }

    private Banner bannerOfType(AlbumPictures p, int fileType) {
        for (Banner b : p.banners) {
            if (b.fileType == fileType) {
                return b;
            }
        }
        Banner b = new Banner();
        b.bannerId = nextBannerId++;
        b.fileType = fileType;
        p.banners.add(b);
        return b;
    }

    /** A picture banner (new, at most 5, or replaced by bannerId) or the album's one video. */
    private JsonObject saveBannerPhoto(AlbumPictures p, Request r) throws Failure {
        int fileType = r.integer("fileType", 0);
        String key;
        if (fileType == FILE_PIC) {
            key = storePicture(r);
        } else if (fileType == FILE_VIDEO) {
            byte[] video = r.files.get("file");
            if (video == null || video.length == 0) {
                throw userError("请选择视频");
            }
            key = store(video, "video/mp4");
        } else {
            throw userError("fileType must be 1 or 2");
        }
        Banner banner;
        if (r.str("bannerId") != null) {
            banner = bannerOf(p, r.integer("bannerId", -1));
            if (banner.fileType != fileType) {
                throw userError("the banner is of another type");
            }
        } else if (fileType == FILE_PIC) {
            int pictures = 0;
            for (Banner b : p.banners) {
                pictures += b.fileType == FILE_PIC ? 1 : 0;
            }
            if (pictures >= MAX_PIC_BANNERS) {
                files.remove(key);
                throw userError("最多上传" + MAX_PIC_BANNERS + "张图片");
            }
            banner = new Banner();
            banner.bannerId = nextBannerId++;
            banner.fileType = FILE_PIC;
            p.banners.add(banner);
        } else {
            banner = bannerOfType(p, FILE_VIDEO);
        }
        files.remove(banner.key);
        banner.key = key;
        JsonObject data = new JsonObject();
        data.addProperty("bannerId", banner.bannerId);
        data.addProperty("key", key);
        return ok(data);
    }

    /** The cover of the video (fileType 2) or of the live room (fileType 3). */
    private JsonObject saveBannerCover(AlbumPictures p, Request r) throws Failure {
        int fileType = r.integer("fileType", 0);
        if (fileType != FILE_VIDEO && fileType != FILE_LIVE) {
            throw userError("fileType must be 2 or 3");
        }
        String key = storePicture(r);
        Banner banner = r.str("bannerId") != null ? bannerOf(p, r.integer("bannerId", -1)) : bannerOfType(p, fileType);
        files.remove(banner.coverKey);
        banner.coverKey = key;
        JsonObject data = new JsonObject();
        data.addProperty("bannerId", banner.bannerId);
        data.addProperty("coverkey", key);
        return ok(data);
    }

    /** deletePhoto removes a picture banner or the video; deleteBannerCover removes a cover. */
    private JsonObject deleteBannerPart(String endpoint, User user, Request r) throws Failure {
        int bannerId = r.integer("bannerId", -1);
        for (Map.Entry<String, AlbumPictures> e : albumPictures.entrySet()) {
            Album album = null;
            for (Album a : albums) {
                if (a.albumCode.equals(e.getKey()) && a.ownerId == user.userId) {
                    album = a;
                }
            }
            if (album == null) {
                continue;
            }
            AlbumPictures p = e.getValue();
            for (Banner b : p.banners) {
                if (b.bannerId != bannerId) {
                    continue;
                }
                if ("banner/deletePhoto".equals(endpoint)) {
                    files.remove(b.key);
                    b.key = "";
                } else {
                    files.remove(b.coverKey);
                    b.coverKey = "";
                }
                boolean empty = b.fileType == FILE_PIC ? b.key.isEmpty()
                        : b.fileType == FILE_VIDEO ? b.key.isEmpty() && b.coverKey.isEmpty()
                        : b.coverKey.isEmpty() && b.liveLink.isEmpty();
                if (empty) {
                    p.banners.remove(b);
                }
                return ok("success");
            }
        }
        throw userError("no such banner: " + bannerId);
    }

    private JsonObject logoData(AlbumPictures p) {
        JsonObject data = new JsonObject();
        data.addProperty("bgImageUrl", fileUrl(fixedPicture("watermark-dark", new Color(0x33, 0x33, 0x33), CANVAS_WIDTH, CANVAS_HEIGHT)));
        data.addProperty("bgImageUrl2", fileUrl(fixedPicture("watermark-light", new Color(0xee, 0xee, 0xee), CANVAS_WIDTH, CANVAS_HEIGHT)));
        data.addProperty("bgType", p.bgType);
        data.addProperty("width", CANVAS_WIDTH);
        data.addProperty("height", CANVAS_HEIGHT);
        JsonArray list = new JsonArray();
        for (PlacedLogo placed : p.logos) {
            UserLogo logo = logoByKey(placed.logoKey);
            JsonObject o = new JsonObject();
            o.addProperty("id", placed.id);
            o.addProperty("logoKey", placed.logoKey);
            o.addProperty("logoScale", (int) Math.round(placed.logoScale));
            o.addProperty("positionX", (int) Math.round(placed.positionX));
            o.addProperty("positionY", (int) Math.round(placed.positionY));
            o.addProperty("transparency", (int) Math.round(placed.transparency));
            o.addProperty("width", logo == null ? 0 : logo.width);
            o.addProperty("height", logo == null ? 0 : logo.height);
            o.addProperty("imageUrl", fileUrl(placed.logoKey));
            list.add(o);
        }
        data.add("list", list);
        return data;
    }

    private UserLogo logoByKey(String key) {
        for (UserLogo logo : userLogos) {
            if (logo.key.equals(key)) {
                return logo;
            }
        }
        return null;
    }

    /** The user's logo library, newest first, one page (offset is the 1-based page). */
    private JsonObject userLogoList(User user, Request r) throws Failure {
        List<UserLogo> own = new ArrayList<UserLogo>();
        for (int i = userLogos.size() - 1; i >= 0; i--) {
            if (userLogos.get(i).ownerId == user.userId) {
                own.add(userLogos.get(i));
            }
        }
        JsonArray list = new JsonArray();
        for (UserLogo logo : page(own, r.integer("offset", 1), r.integer("limit", 10))) {
            list.add(logoJson(logo));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private JsonObject logoJson(UserLogo logo) {
        JsonObject o = new JsonObject();
        o.addProperty("id", logo.id);
        o.addProperty("key", logo.key);
        o.addProperty("imageUrl", fileUrl(logo.key));
        o.addProperty("width", logo.width);
        o.addProperty("height", logo.height);
        return o;
    }

    /**
     * Deletes a logo of the library. A logo placed on albums is only counted (the count is the
     * reply) unless confirmDelete is true; then it leaves those albums too.
     */
    private JsonObject deleteUserLogo(User user, Request r) throws Failure {
        int id = r.integer("id", -1);
        UserLogo logo = null;
        for (UserLogo l : userLogos) {
            if (l.id == id && l.ownerId == user.userId) {
                logo = l;
            }
        }
        if (logo == null) {
            throw userError("no such logo: " + id);
        }
        int used = 0;
        for (AlbumPictures p : albumPictures.values()) {
            for (PlacedLogo placed : p.logos) {
                if (placed.logoKey.equals(logo.key)) {
                    used++;
                    break;
                }
            }
        }
        if (used > 0 && !r.bool("confirmDelete")) {
            return ok(String.valueOf(used));
        }
        for (AlbumPictures p : albumPictures.values()) {
            Iterator<PlacedLogo> it = p.logos.iterator();
            while (it.hasNext()) {
                if (it.next().logoKey.equals(logo.key)) {
                    it.remove();
                }
            }
        }
        userLogos.remove(logo);
        files.remove(logo.key);
        return ok("0");
    }

    /** albumLogo of a save or preview: logos of the user's library, scale and opacity 1-100. */
    private List<PlacedLogo> readPlacedLogos(User user, Request r) throws Failure {
        List<PlacedLogo> placed = new ArrayList<PlacedLogo>();
        JsonElement list = r.params.get("albumLogo");
        if (list == null || !list.isJsonArray()) {
            return placed;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            PlacedLogo logo = new PlacedLogo();
            logo.logoKey = o.has("logoKey") && !o.get("logoKey").isJsonNull() ? o.get("logoKey").getAsString() : "";
            UserLogo own = logoByKey(logo.logoKey);
            if (own == null || own.ownerId != user.userId) {
                throw userError("no such logo: " + logo.logoKey);
            }
            logo.logoScale = o.has("logoScale") ? o.get("logoScale").getAsDouble() : 100;
            logo.transparency = o.has("transparency") ? o.get("transparency").getAsDouble() : 100;
            logo.positionX = o.has("positionX") ? o.get("positionX").getAsDouble() : 0;
            logo.positionY = o.has("positionY") ? o.get("positionY").getAsDouble() : 0;
            if (logo.logoScale <= 0 || logo.logoScale > 100 || logo.transparency < 0 || logo.transparency > 100) {
                throw userError("logo scale 1-100, transparency 0-100");
            }
            int id = o.has("id") ? o.get("id").getAsInt() : 0;
            logo.id = id > 0 ? id : nextLogoId++;
            placed.add(logo);
        }
        return placed;
    }

    /** A picture of the background with the logos drawn at their places, sizes and opacities. */
    private BufferedImage watermarked(List<PlacedLogo> placed, boolean dark, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(dark ? new Color(0x33, 0x33, 0x33) : new Color(0xee, 0xee, 0xee));
        g.fillRect(0, 0, width, height);
        for (PlacedLogo logo : placed) {
            StoredFile file = files.get(logo.logoKey);
            BufferedImage picture = null;
            try {
                picture = file == null ? null : ImageIO.read(new java.io.ByteArrayInputStream(file.bytes));
            } catch (IOException e) {
                picture = null;
            }
            if (picture == null) {
                continue;
            }
            int w = (int) Math.max(1, picture.getWidth() * logo.logoScale / 100);
            int h = (int) Math.max(1, picture.getHeight() * logo.logoScale / 100);
            int x = (int) Math.min(Math.max(0, logo.positionX), Math.max(0, width - w));
            int y = (int) Math.min(Math.max(0, logo.positionY), Math.max(0, height - h));
            g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER,
                    (float) (logo.transparency / 100)));
            g.drawImage(picture, x, y, w, h, null);
        }
        g.dispose();
        return image;
    }
}
