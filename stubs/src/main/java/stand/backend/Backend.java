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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
        goodsByType.clear();
        storageGoods.clear();
        albumCities.clear();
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
        } else if ("union-photog/album/showAlbumRecycleBin".equals(path)) {
            return showRecycleBin(r);
        // mall (J42)
        } else if ("goods/findGoodsByType".equals(path)) {
            return findGoodsByType(r);
        } else if ("library/queryUserLibrary".equals(path)) {
            return queryUserLibrary(r);
        } else if ("library/recommendLibraryGoodsList".equals(path)) {
            return recommendLibraryGoodsList(r);
        } else if ("coupon/findOrderCouponDetail".equals(path)) {
            return findOrderCouponDetail(r);
        } else if ("user/findByUserIdAndType".equals(path)) {
            return findByUserIdAndType(r);
        } else if ("album/findUserLivings".equals(path)) {
            return findUserLivings(r);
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
        JsonObject data = new JsonObject();
        data.add("banners", new JsonArray());
        data.addProperty("linkguide", url() + "guide/connect");
        data.add("livingList", living);
        data.add("logoList", new JsonArray());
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
        } else if ("guide/wechat-cs.png".equals(path) || "guide/wechat-oa.png".equals(path)) {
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

    // ---- mall endpoints

    /** The mall's goods catalog by mall type (1 album, 2 retouch service, 3 cloud storage, 4 device). */
    private final Map<Integer, List<JsonObject>> goodsByType = new HashMap<Integer, List<JsonObject>>();

    /**
     * Operator helper: puts a commodity on sale in the mall tab of that type (1 album, 2 retouch
     * service, 3 cloud storage, 4 device); goodsType is the kind of goods (15 retouch service,
     * 3 retouch overtime fee); price in yuan as text.
     */
    public synchronized void addGoods(int type, int goodsType, long goodsId, String goodsName, String goodsPrice) {
        JsonObject goods = new JsonObject();
        goods.addProperty("id", goodsId);
        goods.addProperty("goodsId", goodsId);
        goods.addProperty("goodsName", goodsName);
        goods.addProperty("goodsPrice", goodsPrice);
        goods.addProperty("goodsDetail", "");
        goods.addProperty("goodsPromotion", "");
        goods.addProperty("goodsUrl", "");
        goods.addProperty("type", goodsType);
        List<JsonObject> list = goodsByType.get(type);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            goodsByType.put(type, list);
        }
        list.add(goods);
    }

    /** Operator helper: takes every commodity of that mall type off sale. */
    public synchronized void clearGoods(int type) {
        goodsByType.remove(type);
    }

    private JsonObject findGoodsByType(Request r) throws Failure {
        int type;
        try {
            type = Integer.parseInt(requireText(r, "type", "goods type"));
        } catch (NumberFormatException e) {
            throw userError("bad goods type");
        }
        JsonArray index = new JsonArray();
        JsonArray items = new JsonArray();
        List<JsonObject> list = goodsByType.get(type);
        if (list != null) {
            for (JsonObject goods : list) {
                index.add(goods.deepCopy());
                JsonObject item = new JsonObject();
                item.add("goodsId", goods.get("goodsId"));
                item.add("goodsName", goods.get("goodsName"));
                item.add("goodsPrice", goods.get("goodsPrice"));
                item.addProperty("goodsType", goods.get("type").getAsString());
                item.add("specItems", new JsonArray());
                items.add(item);
            }
        }
        JsonObject newDto = new JsonObject();
        newDto.add("goodsItemDtos", items);
        JsonArray newDtos = new JsonArray();
        newDtos.add(newDto);
        JsonObject data = new JsonObject();
        data.add("goodsIndexDto", index);
        data.add("goodsNewDto", newDtos);
        return ok(data);
    }

    /** City name and city code of albums (by album code), as their owners set them. */
    private final Map<String, String[]> albumCities = new HashMap<String, String[]>();

    /** Operator helper: the city where the album's event takes place. */
    public synchronized void setAlbumCity(String albumCode, String city, String cityCode) {
        albumCities.put(albumCode, new String[]{city, cityCode});
    }

    /** Cloud storage tiers on sale: one entry per size (num + unit), each with its priced periods. */
    private final List<JsonObject> storageGoods = new ArrayList<JsonObject>();

    /**
     * Operator helper: puts a cloud storage size on sale for a period ("年", "月" or "天") at a price
     * in yuan; sizes are grouped by num and unit ("GB" or "TB").
     */
    public synchronized void addStorageGoods(int num, String unit, String period, long goodsId, String goodsPrice) {
        JsonObject tier = null;
        for (JsonObject t : storageGoods) {
            if (t.get("num").getAsInt() == num && t.get("unit").getAsString().equals(unit)) {
                tier = t;
            }
        }
        if (tier == null) {
            tier = new JsonObject();
            tier.addProperty("num", num);
            tier.addProperty("unit", unit);
            tier.addProperty("status", 0);
            tier.add("libraryGoodsItemDtoList", new JsonArray());
            storageGoods.add(tier);
        }
        JsonObject item = new JsonObject();
        item.addProperty("type", period);
        item.addProperty("goodsId", goodsId);
        item.addProperty("goodsName", num + unit + "/" + period);
        item.addProperty("goodsPrice", goodsPrice);
        tier.getAsJsonArray("libraryGoodsItemDtoList").add(item);
    }

    /** The user's storage in MB: the plan's capacity, what the albums use; no expansion bought. */
    private JsonObject queryUserLibrary(Request r) throws Failure {
        User user = requireUser(r);
        long mb = 1024L * 1024;
        JsonObject data = new JsonObject();
        data.addProperty("capacity", String.valueOf(TOTAL_STORAGE_BYTES / mb));
        data.addProperty("usedCapacity", String.valueOf(usedBytes(user.userId) / mb));
        data.addProperty("fileSizeLimit", "");
        data.addProperty("systemTime", String.valueOf(System.currentTimeMillis()));
        data.add("expandRecords", new JsonArray());
        return ok(data);
    }

    private JsonObject recommendLibraryGoodsList(Request r) throws Failure {
        requireUser(r);
        JsonArray list = new JsonArray();
        for (JsonObject tier : storageGoods) {
            list.add(tier.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** No coupons are issued here: the payable amount (cents) is the price asked. */
    private JsonObject findOrderCouponDetail(Request r) throws Failure {
        requireUser(r);
        String price = requireText(r, "goodsPrice", "goods price");
        long cents;
        try {
            cents = Long.parseLong(price.trim());
        } catch (NumberFormatException e) {
            throw userError("bad goods price");
        }
        JsonObject data = new JsonObject();
        data.addProperty("payableMoney", cents);
        return ok(data);
    }

    /** Album annual card of the user: none is sold here, so no service and no expiry. */
    private JsonObject findByUserIdAndType(Request r) throws Failure {
        requireUser(r);
        JsonObject data = new JsonObject();
        data.addProperty("serviceType", 0);
        data.addProperty("expireDate", "");
        return ok(data);
    }

    /**
     * The user's live albums, newest first, matching topic when given, one page of pageSize. Albums
     * here have no shoot order, so asking for those with a digital ticket gives none.
     */
    private JsonObject findUserLivings(Request r) throws Failure {
        User user = requireUser(r);
        List<Album> all = new ArrayList<Album>();
        String topic = r.str("topic");
        if (!"1".equals(r.str("haveDigitalTicket"))) {
            for (Album a : albumsOf(user.userId, false)) {
                if (topic == null || topic.isEmpty() || a.name.contains(topic)) {
                    all.add(a);
                }
            }
        }
        Collections.sort(all, new Comparator<Album>() {
            @Override
            public int compare(Album x, Album y) {
                return Long.compare(y.createTime, x.createTime);
            }
        });
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JsonArray records = new JsonArray();
        for (Album a : page(all, r.integer("pageNumber", 1), r.integer("pageSize", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("albumId", a.albumId);
            o.addProperty("albumSn", a.albumCode);
            o.addProperty("name", a.name);
            o.addProperty("photoCount", a.photoCount);
            o.addProperty("coverUrl", a.imageUrl);
            o.addProperty("createTime", format.format(new Date(a.createTime)));
            o.addProperty("shootStartTime", format.format(new Date(a.startTime)));
            o.addProperty("shootEndTime", format.format(new Date(a.endTime)));
            o.addProperty("albumOwnerUserId", user.userId);
            String[] city = albumCities.get(a.albumCode);
            o.addProperty("city", city == null ? "" : city[0]);
            o.addProperty("cityCode", city == null ? "" : city[1]);
            o.addProperty("livingType", 1);
            o.addProperty("albumShowType", 2);
            records.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("totalCount", all.size());
        return ok(data);
    }
}
