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
        livePhotos.clear();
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
        resetPhotos();
        resetTabScreens();
        albumSettings.clear();
        resetAlbumPictures();
        resetPurchases();
        tasks.clear();
        nextTaskId = 1;
        resetAlbumPeople();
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
        } else if (path.startsWith("union-photog/tag/")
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
        // mall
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
        // photo management and uploads (object storage, tags, photo lists)
        } else if ("union-oss/preUpload".equals(path)) {
            return preUpload(r);
        } else if ("union-oss/getVOSSSecurityToken".equals(path)) {
            return securityToken(r);
        } else if ("union-oss/uploadSuccess".equals(path)) {
            return uploadSuccess(r);
        } else if ("union-photog/album/notifyUploadSuccess".equals(path)) {
            return notifyUploadSuccess(r);
        } else if ("union-photog/photoManage/queryPhotoList".equals(path)) {
            return queryPhotoList(r);
        } else if ("union-photog/photoManage/deletePhotoBatch".equals(path)) {
            return deletePhotoBatch(r);
        } else if ("union-photog/photoManage/getExtractListByAlbumId".equals(path)) {
            return extractList(r);
        // tab screens: albums (create, edit, recycle bin), city, profile, assets, feedback
        } else if ("union-photog/album/createAlbum".equals(path)) {
            return createAlbum(r);
        } else if ("union-photog/album/setupAlbum".equals(path)) {
            return setupAlbum(r);
        } else if ("union-photog/album/getAlbum".equals(path)) {
            return getAlbum(r);
        } else if ("union-photog/deleteAlbum".equals(path)) {
            return deleteAlbum(r);
        } else if ("union-photog/album/resumeAlbum".equals(path)) {
            return resumeAlbum(r);
        } else if ("union-photog/album/deleteRecycleBinAlbum".equals(path)) {
            return deleteRecycleBinAlbum(r);
        } else if ("union-photog/album/getCityForIP".equals(path)) {
            return cityForIp(r);
        } else if ("union-photog/myInfo/modifyUserInfo".equals(path)) {
            return modifyUserInfo(r);
        } else if ("union-photog/myInfo/queryMyAsset".equals(path)) {
            return queryMyAsset(r);
        } else if ("union-photog/myInfo/queryMycoupon".equals(path)) {
            return queryMyCoupon(r);
        } else if ("union-photog/myInfo/suggest".equals(path)) {
            return suggest(r);
        } else if ("library/getTaskList".equals(path)) {
            // upload-task module
            return taskList(r);
        // album settings with pictures: basic info read back, launch page, top banner, watermark, share
        } else if (path.startsWith("union-photog/") && PICTURE_SETTINGS.contains(path.substring("union-photog/".length()))) {
            return albumPictureSetting(path.substring("union-photog/".length()), r);
        // album people and marketing: photographers, retouchers and AI retouch, auditors, organizers and guests, brand
        } else if (path.startsWith("union-photog/invitation/") || path.startsWith("union-photog/ai/")
                || path.startsWith("union-photog/guestAndSponsor/") || path.startsWith("union-photog/customBrand/")) {
            return albumPeople(path.substring("union-photog/".length()), r);
        }
        // album manager: exit, copy, client download links, public preview links, spending a purchase, statistics
        if ("union-photog/album/exitAlbum".equals(path)) {
            return exitAlbum(r);
        } else if ("union-photog/copyAlbum".equals(path)) {
            return copyAlbum(r);
        } else if ("union-photog/getQrcodeAndDownloadUrl".equals(path)) {
            return downloadUrls(r);
        } else if ("union-photog/preview".equals(path)) {
            return previewLinks(r);
        } else if ("union-photog/logo/albumConsume".equals(path)) {
            return albumConsume(r);
        } else if ("union-photog/checkAlbumDataStatistics".equals(path)) {
            return checkAlbumDataStatistics(r);
        }
        // camera upload: publishing photos to an album's live album and taking them out
        if ("union-photog/albumPhoto/sendToLiveAlbum".equals(path)) {
            return sendToLiveAlbum(r);
        } else if ("union-photog/albumPhoto/deleteFromLiveAlbum".equals(path)) {
            return deleteFromLiveAlbum(r);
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
        /** VIP level (0 free, else the vip product's itemType) and its expiry, from paid VIP orders. */
        int memberLever;
        long memberExpireDate;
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
            // Tokens carry no lifetime here: a token reaches expiredTokens only through
            // expireTokens, which runs on a password reset or a login with resetToken. So 1112
            // never comes from a token's age alone, and any other token stays valid until reset()
            // or cancelAccount.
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
            throw userError("手机号格式不正确");
        }
        return phone.trim();
    }

    private static String requireText(Request r, String key, String what) throws Failure {
        String s = r.str(key);
        if (s == null || s.isEmpty()) {
            throw userError("请输入" + what);
        }
        return s;
    }

    /** Checks and uses up the code of that type for the phone. */
    private void useCode(String phone, int type, String given) throws Failure {
        SmsCode code = codes.get(phone + "#" + type);
        if (code == null || System.currentTimeMillis() - code.issuedAt > CODE_LIFETIME_MS) {
            codes.remove(phone + "#" + type);
            throw userError("验证码错误或已过期");
        }
        if (given == null || !code.code.equals(given.trim())) {
            throw userError("验证码错误");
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
                throw userError("该手机号已注册");
            }
        } else if (type == CODE_TYPE_RESET) {
            if (!registered) {
                throw userError("该手机号未注册");
            }
        } else {
            throw userError("验证码类型不正确");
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
        String password = requireText(r, "password", "密码");
        String smsCode = requireText(r, "smsCode", "验证码");
        if (usersByPhone.containsKey(phone)) {
            throw userError("该手机号已注册");
        }
        useCode(phone, CODE_TYPE_REGISTER, smsCode);
        User user = new User();
        user.userId = nextUserId++;
        user.phone = phone;
        user.password = password;
        user.nickname = "user" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        user.name = user.nickname;
        usersByPhone.put(phone, user);
        return ok("注册成功");
    }

    private JsonObject updatePassword(Request r) throws Failure {
        String phone = requirePhone(r);
        String password = requireText(r, "password", "密码");
        String rePassword = requireText(r, "rePassword", "确认密码");
        String smsCode = requireText(r, "smsCode", "验证码");
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw userError("该手机号未注册");
        }
        if (!password.equals(rePassword)) {
            throw userError("两次输入的密码不一致");
        }
        useCode(phone, CODE_TYPE_RESET, smsCode);
        user.password = password;
        expireTokens(user.userId);
        return ok("密码已重置");
    }

    private JsonObject login(Request r) throws Failure {
        String phone = requirePhone(r);
        String password = requireText(r, "password", "密码");
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw userError("该手机号未注册");
        }
        if (!user.password.equals(password)) {
            throw userError("密码错误");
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
        addMembership(data, user);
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
        long total = storageBytes(user.userId);
        JsonObject data = new JsonObject();
        data.addProperty("address", user.address);
        data.addProperty("avatarUrl", user.avatarUrl);
        data.addProperty("cityId", user.cityId);
        data.addProperty("gender", user.gender);
        addMembership(data, user);
        data.addProperty("nickname", user.nickname);
        data.addProperty("phone", user.phone);
        data.addProperty("remainStorage", formatSize(Math.max(0, total - used)));
        data.addProperty("totalStorageSpace", formatSize(total));
        data.addProperty("usedStorageSpace", formatSize(used));
        long day = 24L * 60 * 60 * 1000;
        data.addProperty("vipDays", Math.max(0, (user.memberExpireDate - System.currentTimeMillis() + day - 1) / day));
        return ok(data);
    }

    /** The VIP level of the user-info replies: free (0) until a paid VIP order. */
    private static void addMembership(JsonObject data, User user) {
        Product p = product(KIND_VIP, user.memberLever);
        data.addProperty("memberExpireDate", p == null ? "" : String.valueOf(user.memberExpireDate));
        data.addProperty("memberLever", user.memberLever);
        data.addProperty("memberLeverName", p == null ? "" : p.itemName);
    }

    /** The free space plus the space of the user's paid storage orders. */
    private long storageBytes(int userId) {
        long bytes = TOTAL_STORAGE_BYTES;
        for (UserStorage s : userStorages) {
            if (s.userId == userId) {
                bytes += s.sizeGb * 1024L * 1024 * 1024;
            }
        }
        return bytes;
    }

    private JsonObject storageInfo(Request r) throws Failure {
        User user = requireUser(r);
        List<Album> all = albumsOf(user.userId, false);
        long used = usedBytes(user.userId);
        long total = storageBytes(user.userId);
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
        data.addProperty("allStorage", formatSize(total));
        data.add("list", list);
        data.addProperty("rate", (double) used / total);
        data.addProperty("recycleStorage", formatSize(recycled));
        data.addProperty("remainStorage", formatSize(Math.max(0, total - used)));
        // 0: enough space; 1: full (the app then shows its storage warning).
        data.addProperty("status", used >= total ? 1 : 0);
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
            // pattern fills cells from a hash of the path, not from a QR encoding. A scanner that
            // looks for QR finder patterns therefore reads nothing from these pictures, unlike the
            // scannable codes such pictures would normally carry.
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
        /** Album functions and AI retouch counts bought, with their counts. */
        final Map<Product, Integer> items = new LinkedHashMap<Product, Integer>();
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
     * coupon and grants what it bought: the VIP level, album function purchases, AI retouch
     * counts, or storage (added or renewed). Only a test's own call does this.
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
        for (User u : usersByPhone.values()) {
            if (u.userId == o.userId && KIND_VIP.equals(o.kind)) {
                // A renewal adds a year to the level's expiry; a new level runs a year from now.
                long now = System.currentTimeMillis();
                u.memberExpireDate = (o.itemType == u.memberLever ? Math.max(u.memberExpireDate, now) : now) + YEAR_MS;
                u.memberLever = o.itemType;
            }
        }
        for (Map.Entry<Product, Integer> e : o.items.entrySet()) {
            if ("photoshop".equals(e.getKey().item)) {
                Integer had = aiCounts.get(o.userId);
                aiCounts.put(o.userId, (had == null ? 0 : had) + e.getValue());
            } else {
                addAsset(o.userId, e.getKey().itemName, e.getValue());
            }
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
                o.items.put(p, count);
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
            couponList.add(couponJson(c, 0, String.valueOf(c.expirationDate)));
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
            // Alipay's SDK takes an order string with app_id, method, biz_content and an RSA
            // signature made with the merchant key. This one carries only out_trade_no,
            // total_amount, subject and the hex of a Java hash code, so the app can pass it on but
            // the SDK cannot start a payment with it.
            return ok("out_trade_no=" + o.orderNo + "&total_amount=" + amount + "&subject=" + o.name
                    + "&sign=" + Integer.toHexString((o.orderNo + amount).hashCode()));
        } else if (payType == PAY_WECHAT) {
            o.payType = payType;
            long now = System.currentTimeMillis() / 1000;
            String nonce = Long.toHexString(random.nextLong());
            JsonObject data = new JsonObject();
            // WeChat Pay issues prepay ids from its own unified-order call and checks a sign made
            // with the merchant key. Here prepayId is "wx" plus the order number, and sign is the
            // upper-cased hex hash code of order number, time and nonce, so the WeChat SDK cannot
            // pay with these fields.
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
            all.id = 0;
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

    // ---- tab screens endpoints: create/edit albums, recycle bin, city, profile, assets, feedback

    /** City ids and names, as the app's city.json lists them (id = index + 1). */
    private static final String[] CITY_NAMES = {"北京市", "天津市", "上海市", "重庆市", "石家庄市", "太原市", "呼和浩特市", "沈阳市", "长春市", "哈尔滨市", "南京市", "杭州市", "合肥市", "福州市", "南昌市", "济南市", "郑州市", "武汉市", "长沙市", "广州市", "南宁市", "海口市", "成都市", "贵阳市", "昆明市", "拉萨市", "西安市", "兰州市", "西宁市", "银川市", "乌鲁木齐市", "深圳市", "苏州市", "青岛市", "厦门市", "大连市", "宁波市", "无锡市", "东莞市", "佛山市"};
    /** The city the IP lookup answers for users with no city of their own (the server's region). */
    private static final int HOME_CITY_ID = 3;
    private static final String ALBUM_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** What the album form holds beyond the list fields, by album id. */
    private final Map<Integer, AlbumForm> albumForms = new HashMap<Integer, AlbumForm>();
    /** Files served under files/: avatars and release packages. */
    private final Map<Integer, Map<String, String>> assets = new HashMap<Integer, Map<String, String>>();
    private final List<String> feedback = new ArrayList<String>();

    private static final class AlbumForm {
        String address = "";
        String introduction = "";
        int cityId = HOME_CITY_ID;
    }

    private void resetTabScreens() {
        albumForms.clear();
        files.clear();
        assets.clear();
        albumConsumed.clear();
        feedback.clear();
    }

    /** Operator helper: the feedback texts users sent, oldest first, as "phone: text". */
    public synchronized List<String> feedback() {
        return new ArrayList<String>(feedback);
    }

    /** Operator helper: gives the user a coupon; expiresAt is epoch ms. Returns its id. */
    public synchronized int grantCoupon(String phone, String name, String desc, double quota, int couponType,
                                        long expiresAt) {
        Coupon c = new Coupon();
        c.id = nextCouponId++;
        c.userId = userByPhone(phone).userId;
        c.name = name;
        c.desc = desc;
        c.quota = quota;
        c.couponType = couponType;
        c.expirationDate = expiresAt;
        coupons.add(c);
        return c.id;
    }

    /** Operator helper: marks a coupon used (as a paid order would). */
    public synchronized void useCoupon(int couponId) {
        for (Coupon c : coupons) {
            if (c.id == couponId) {
                c.used = true;
            }
        }
    }

    /** Adds n to an asset of the user (an album function bought, by its product name). */
    private void addAsset(int userId, String name, int n) {
        Map<String, String> own = assets.get(userId);
        if (own == null) {
            own = new LinkedHashMap<String, String>();
            assets.put(userId, own);
        }
        String had = own.get(name);
        own.put(name, String.valueOf((had == null ? 0 : Integer.parseInt(had.trim())) + n));
    }

    /** Operator helper: publishes a release whose package this server serves. */
    public synchronized void publishReleaseFile(String versionName, String updateInfo, byte[] apk, boolean force) {
        String key = store(apk, "application/vnd.android.package-archive");
        publishRelease(versionName, updateInfo, fileUrl(key), force);
    }

    /** The avatar the user uploaded last, or null. */
    public synchronized byte[] avatarOf(String phone) {
        String avatar = userByPhone(phone).avatarUrl;
        StoredFile file = avatar == null || !avatar.startsWith(url() + "files/") ? null
                : files.get(avatar.substring((url() + "files/").length()));
        return file == null ? null : file.bytes;
    }

    private User userByPhone(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        return user;
    }

    private static String cityName(int cityId) {
        return cityId >= 1 && cityId <= CITY_NAMES.length ? CITY_NAMES[cityId - 1] : "";
    }

    private static long parseAlbumTime(String s, String what) throws Failure {
        if (s == null || s.trim().isEmpty()) {
            throw userError(what + " is required");
        }
        try {
            return new java.text.SimpleDateFormat(ALBUM_TIME_FORMAT, Locale.ROOT).parse(s.trim()).getTime();
        } catch (java.text.ParseException e) {
            throw userError(what + " must look like " + ALBUM_TIME_FORMAT);
        }
    }

    private static String albumTime(long millis) {
        return new java.text.SimpleDateFormat(ALBUM_TIME_FORMAT, Locale.ROOT).format(new java.util.Date(millis));
    }

    /** Reads and checks the album form fields into album and form. */
    private static void readAlbumForm(Request r, Album album, AlbumForm form) throws Failure {
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) {
            throw userError("album name is required");
        }
        long start = parseAlbumTime(r.str("startTime"), "start time");
        long end = parseAlbumTime(r.str("endTime"), "end time");
        if (end < start) {
            throw userError("the album ends before it starts");
        }
        int cityId = r.integer("cityId", 0);
        if (cityName(cityId).isEmpty()) {
            throw userError("unknown city " + cityId);
        }
        album.name = name.trim();
        album.subtitle = r.str("subtitle") == null ? "" : r.str("subtitle");
        album.startTime = start;
        album.endTime = end;
        form.cityId = cityId;
        form.address = r.str("address") == null ? "" : r.str("address");
        form.introduction = r.str("activityIntroduction") == null ? "" : r.str("activityIntroduction");
    }

    /** The user's album with the code in the request, in the workspace or (inBin) the recycle bin. */
    private Album ownAlbum(Request r, User user, boolean inBin) throws Failure {
        String code = r.str("albumCode");
        for (Album a : albumsOf(user.userId, inBin)) {
            if (a.albumCode.equals(code)) {
                return a;
            }
        }
        throw userError(inBin ? "no such album in the recycle bin" : "no such album");
    }

    private JsonObject createAlbum(Request r) throws Failure {
        User user = requireUser(r);
        Album album = new Album();
        AlbumForm form = new AlbumForm();
        readAlbumForm(r, album, form);
        album.albumId = nextAlbumId++;
        album.albumCode = String.format(Locale.ROOT, "AL%06d", album.albumId);
        album.ownerId = user.userId;
        album.createTime = System.currentTimeMillis();
        albums.add(album);
        albumForms.put(album.albumId, form);
        JsonObject data = new JsonObject();
        data.addProperty("code", album.albumCode);
        data.addProperty("name", album.name);
        return ok(data);
    }

    private JsonObject setupAlbum(Request r) throws Failure {
        User user = requireUser(r);
        Album album = ownAlbum(r, user, false);
        Album edited = new Album();
        AlbumForm form = new AlbumForm();
        readAlbumForm(r, edited, form);
        album.name = edited.name;
        album.subtitle = edited.subtitle;
        album.startTime = edited.startTime;
        album.endTime = edited.endTime;
        albumForms.put(album.albumId, form);
        return ok("album updated");
    }

    private JsonObject getAlbum(Request r) throws Failure {
        User user = requireUser(r);
        Album album = ownAlbum(r, user, false);
        AlbumForm form = albumForms.get(album.albumId);
        if (form == null) {
            form = new AlbumForm();
        }
        JsonObject data = new JsonObject();
        data.addProperty("activityIntroduction", form.introduction);
        data.addProperty("address", form.address);
        data.addProperty("albumCode", album.albumCode);
        data.addProperty("cityId", form.cityId);
        data.addProperty("cityName", cityName(form.cityId));
        data.addProperty("endTime", albumTime(album.endTime));
        data.addProperty("name", album.name);
        data.addProperty("startTime", albumTime(album.startTime));
        data.addProperty("subtitle", album.subtitle);
        return ok(data);
    }

    /** Moves the album to the recycle bin; cname would name a collection holding it (none here). */
    private JsonObject deleteAlbum(Request r) throws Failure {
        User user = requireUser(r);
        Album album = ownAlbum(r, user, false);
        album.recycledAt = System.currentTimeMillis();
        JsonObject data = new JsonObject();
        data.add("cname", JsonNull.INSTANCE);
        return ok(data);
    }

    private JsonObject resumeAlbum(Request r) throws Failure {
        User user = requireUser(r);
        ownAlbum(r, user, true).recycledAt = 0;
        return ok("album restored");
    }

    private JsonObject deleteRecycleBinAlbum(Request r) throws Failure {
        User user = requireUser(r);
        Album album = ownAlbum(r, user, true);
        albums.remove(album);
        albumForms.remove(album.albumId);
        return ok("album deleted");
    }

    /** The user's own city when set, otherwise the server's region (all callers are local). */
    private JsonObject cityForIp(Request r) {
        int cityId = HOME_CITY_ID;
        if (r.token != null && tokens.containsKey(r.token)) {
            for (User u : usersByPhone.values()) {
                if (u.userId == tokens.get(r.token) && !cityName(u.cityId).isEmpty()) {
                    cityId = u.cityId;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("first", false);
        data.addProperty("firstLetter", "");
        data.addProperty("id", cityId);
        data.addProperty("name", cityName(cityId));
        return ok(data);
    }

    private JsonObject modifyUserInfo(Request r) throws Failure {
        User user = requireUser(r);
        String nickname = r.str("nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            throw userError("nickname is required");
        }
        int cityId = r.integer("cityId", 0);
        if (cityName(cityId).isEmpty()) {
            throw userError("unknown city " + cityId);
        }
        int gender = r.integer("gender", 0);
        if (gender < 0 || gender > 2) {
            throw userError("unknown gender " + gender);
        }
        byte[] avatar = r.files.get("file");
        user.nickname = nickname.trim();
        user.cityId = cityId;
        user.address = cityName(cityId);
        user.gender = gender;
        if (avatar != null && avatar.length > 0) {
            user.avatarUrl = fileUrl(store(avatar, "image/png"));
        }
        return ok("user info updated");
    }

    private JsonObject queryMyAsset(Request r) throws Failure {
        User user = requireUser(r);
        List<JsonObject> all = new ArrayList<JsonObject>();
        JsonObject storage = new JsonObject();
        storage.addProperty("count", formatSize(storageBytes(user.userId)));
        storage.addProperty("name", "存储空间");
        all.add(storage);
        Map<String, String> own = assets.get(user.userId);
        if (own != null) {
            for (Map.Entry<String, String> e : own.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("count", e.getValue());
                o.addProperty("name", e.getKey());
                all.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(all, r.integer("offset", 1), r.integer("limit", 10))) {
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** A coupon as the app's coupon lists read it; status 0 unused, 1 used, 2 expired. */
    private static JsonObject couponJson(Coupon c, int status, String expirationDate) {
        JsonObject o = new JsonObject();
        o.addProperty("couponType", c.couponType);
        o.addProperty("desc", c.desc);
        o.addProperty("expirationDate", expirationDate);
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("name", c.name);
        o.addProperty("quota", c.quota);
        o.addProperty("status", status);
        return o;
    }

    /** status 0 unused, 1 used, 2 expired. */
    private JsonObject queryMyCoupon(Request r) throws Failure {
        User user = requireUser(r);
        int status = r.integer("status", 0);
        long now = System.currentTimeMillis();
        List<JsonObject> matching = new ArrayList<JsonObject>();
        for (Coupon c : coupons) {
            int state = c.used ? 1 : (c.expirationDate < now ? 2 : 0);
            if (c.userId != user.userId || state != status) {
                continue;
            }
            matching.add(couponJson(c, state,
                    new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(c.expirationDate))));
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(matching, r.integer("offset", 1), r.integer("limit", 10))) {
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("myCouponOutList", list);
        return ok(data);
    }

    private JsonObject suggest(Request r) throws Failure {
        User user = requireUser(r);
        String content = r.str("content");
        if (content == null || content.trim().isEmpty() || "null".equals(content)) {
            throw userError("feedback text is required");
        }
        feedback.add(user.phone + ": " + content.trim());
        return ok(new JsonObject());
    }

    // ---- photo management and upload endpoints

    /** Error code of notifyUploadSuccess when the user's storage is full. */
    public static final int CODE_STORAGE_FULL = 12003;
    /** vossType of S3-compatible storage in the preUpload reply. */
    private static final int VOSS_TYPE_S3 = 2;
    private static final int STORAGE_INSTANCE_ID = 1;

    /** Object storage the uploads go to; null until configureObjectStorage. */
    private ObjectStorage storage;
    /** Keys handed out by preUpload, by key. */
    private final Map<String, StoredObject> objects = new HashMap<String, StoredObject>();
    /** Photos and videos of each album (album code to its files, oldest first). */
    private final Map<String, List<Photo>> photosByAlbum = new HashMap<String, List<Photo>>();
    private int nextPhotoId = 1;
    /** Camera files the photo server asked the albums' apps for (the camera feed), oldest first. */
    private final List<JsonObject> extracts = new ArrayList<JsonObject>();

    private static final class ObjectStorage {
        String endpoint;
        String bucket;
        String accessKeyId;
        String secretKey;
    }

    private static final class StoredObject {
        int userId;
        int purpose;
        /** Length reported by uploadSuccess; -1 while the upload has not been reported. */
        long length = -1;
        boolean used;
    }

    private static final class Photo {
        int id;
        String logicId;
        String name;
        String key;
        long size;
        String md5;
        int fileType;
        int tagId;
        long time;
    }

    /**
     * Operator setting: the S3-compatible object storage (endpoint URL, bucket and the keys the
     * security-token endpoint hands out) that preUpload sends the app to.
     */
    public synchronized void configureObjectStorage(String endpoint, String bucket, String accessKeyId, String secretKey) {
        ObjectStorage s = new ObjectStorage();
        s.endpoint = endpoint;
        s.bucket = bucket;
        s.accessKeyId = accessKeyId;
        s.secretKey = secretKey;
        storage = s;
    }

    /** The storage keys of an album's files, oldest first (what an operator sees in the bucket). */
    public synchronized List<String> photoKeys(String albumCode) {
        List<String> keys = new ArrayList<String>();
        List<Photo> photos = photosByAlbum.get(albumCode);
        if (photos != null) {
            for (Photo p : photos) {
                keys.add(p.key);
            }
        }
        return keys;
    }

    private void resetPhotos() {
        objects.clear();
        photosByAlbum.clear();
        extracts.clear();
        nextPhotoId = 1;
    }

    /**
     * The photo server asks the album's app for a camera file (MQTT feed, topic LMQ_PhotogApp).
     * Returns the request as the feed carries it; it stays in the album's extract list.
     */
    public synchronized String requestExtract(String albumCode, String fileName) {
        JsonObject e = new JsonObject();
        e.addProperty("id", "EX" + (extracts.size() + 1));
        e.addProperty("fileName", fileName);
        e.addProperty("albumCode", albumCode);
        e.addProperty("logicId", "T" + (extracts.size() + 1));
        extracts.add(e);
        // Nothing is published to any broker here. The caller has to deliver the returned JSON
        // text to the app itself, and extractList later returns the same object for the album.
        return e.toString();
    }

    /** The album's extract requests, which the app fetches after each feed connect: {extractList}. */
    private JsonObject extractList(Request r) throws Failure {
        Album album = requireOwnAlbum(requireUser(r), requireText(r, "albumCode", "albumCode"));
        JsonArray list = new JsonArray();
        for (JsonObject e : extracts) {
            if (album.albumCode.equals(e.get("albumCode").getAsString())) {
                list.add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("extractList", list);
        return ok(data);
    }

    private ObjectStorage requireStorage() throws Failure {
        if (storage == null) {
            throw new Failure(CODE_BAD_REQUEST, "object storage is not configured");
        }
        return storage;
    }

    /** The album with that code owned by the user, or a user error. */
    private Album requireOwnAlbum(User user, String albumCode) throws Failure {
        for (Album a : albums) {
            if (a.albumCode.equals(albumCode) && a.ownerId == user.userId && a.recycledAt == 0) {
                return a;
            }
        }
        throw userError("no such album: " + albumCode);
    }

    /** Chooses the bucket for a new object key: {bucketName, vossType, endpoint, instanceId}. */
    private JsonObject preUpload(Request r) throws Failure {
        User user = requireUser(r);
        ObjectStorage s = requireStorage();
        String key = requireText(r, "key", "key");
        int purpose = r.integer("purpose", 0);
        if (purpose < 1 || purpose > 4) {
            throw userError("unknown purpose " + purpose);
        }
        StoredObject known = objects.get(key);
        if (known != null && known.userId != user.userId) {
            throw userError("key is taken: " + key);
        }
        StoredObject o = new StoredObject();
        o.userId = user.userId;
        o.purpose = purpose;
        objects.put(key, o);
        JsonObject data = new JsonObject();
        data.addProperty("bucketName", s.bucket);
        data.addProperty("vossType", VOSS_TYPE_S3);
        data.addProperty("endpoint", s.endpoint);
        data.addProperty("wanendpoint", "");
        data.addProperty("instanceId", STORAGE_INSTANCE_ID);
        return ok(data);
    }

    /** Temporary storage credentials for the bucket of a storage instance. */
    private JsonObject securityToken(Request r) throws Failure {
        requireUser(r);
        ObjectStorage s = requireStorage();
        if (r.integer("instanceId", -1) != STORAGE_INSTANCE_ID || !s.bucket.equals(r.str("bucketName"))) {
            throw userError("no such bucket: " + r.str("bucketName"));
        }
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder sessionToken = new StringBuilder();
        for (byte b : raw) {
            sessionToken.append(String.format(Locale.ROOT, "%02x", b));
        }
        JsonObject data = new JsonObject();
        // These are the long-lived keys given to configureObjectStorage, and securityToken is
        // random hex made on this server. A temporary-credential service issues its own
        // short-lived key pair together with a session token the storage checks; here nothing ties
        // the token to the keys, and it never expires.
        data.addProperty("accessKeyId", s.accessKeyId);
        data.addProperty("secretKey", s.secretKey);
        data.addProperty("securityToken", sessionToken.toString());
        data.addProperty("bucketName", s.bucket);
        data.addProperty("instanceId", STORAGE_INSTANCE_ID);
        return ok(data);
    }

    /** The app reports a finished upload of a key that preUpload gave it. */
    private JsonObject uploadSuccess(Request r) throws Failure {
        User user = requireUser(r);
        String key = requireText(r, "vossKey", "vossKey");
        StoredObject o = objects.get(key);
        if (o == null || o.userId != user.userId) {
            throw userError("no upload was prepared for " + key);
        }
        long length = Long.parseLong(requireText(r, "fileLength", "fileLength").trim());
        if (length < 0) {
            throw userError("fileLength must not be negative");
        }
        // The length is only what the app reports. Nothing here asks the object storage whether
        // the key exists or how big it is, so notifyUploadSuccess charges the user's storage with
        // the reported number (e.g. fileLength 5000 adds 5000 bytes even if nothing was uploaded).
        o.length = length;
        return ok(JsonNull.INSTANCE);
    }

    /** Puts an uploaded file into an album: {code, msg, data: {status, remainStorage, usedStorage}}. */
    private JsonObject notifyUploadSuccess(Request r) throws Failure {
        User user = requireUser(r);
        Album album = requireOwnAlbum(user, requireText(r, "albumCode", "albumCode"));
        String key = requireText(r, "key", "key");
        StoredObject o = objects.get(key);
        if (o == null || o.userId != user.userId || o.length < 0) {
            throw userError("the file was not uploaded: " + key);
        }
        if (o.used) {
            throw userError("the file is already in an album: " + key);
        }
        int tagId = r.integer("tagId", 0);
        if (tagId > 0 && findTag(album.albumCode, tagId) == null) {
            throw userError("no such tag: " + tagId);
        }
        long size = o.length;
        long total = storageBytes(user.userId);
        if (usedBytes(user.userId) + size > total) {
            throw new Failure(CODE_STORAGE_FULL, "storage is full");
        }
        Photo p = new Photo();
        p.id = nextPhotoId++;
        p.logicId = "PH" + p.id;
        p.name = requireText(r, "fileName", "fileName");
        p.key = key;
        p.size = size;
        p.md5 = r.str("originalMd5");
        p.fileType = r.integer("fileType", 1) == 2 ? 2 : 1;
        p.tagId = Math.max(tagId, 0);
        p.time = System.currentTimeMillis();
        o.used = true;
        List<Photo> photos = photosByAlbum.get(album.albumCode);
        if (photos == null) {
            photos = new ArrayList<Photo>();
            photosByAlbum.put(album.albumCode, photos);
        }
        photos.add(p);
        album.usedBytes += size;
        album.photoCount++;
        long used = usedBytes(user.userId);
        JsonObject data = new JsonObject();
        data.addProperty("status", used >= total ? 1 : 0);
        data.addProperty("remainStorage", formatSize(Math.max(0, total - used)));
        data.addProperty("usedStorage", formatSize(used));
        return ok(data);
    }

    private Tag findTag(String albumCode, int tagId) {
        AlbumSettings settings = albumSettings.get(albumCode);
        if (settings != null) {
            for (Tag t : settings.tags) {
                if (t.id == tagId) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Files of an album of one type (1 photo, 2 video), of one tag (0 = all), newest first. */
    private JsonObject queryPhotoList(Request r) throws Failure {
        User user = requireUser(r);
        Album album = requireOwnAlbum(user, requireText(r, "albumCode", "albumCode"));
        int fileType = r.integer("fileType", 1);
        int tagId = r.integer("tagId", 0);
        int limit = r.integer("limit", 200);
        List<Photo> matching = new ArrayList<Photo>();
        List<Photo> photos = photosByAlbum.get(album.albumCode);
        if (photos != null) {
            for (Photo p : photos) {
                if (p.fileType == fileType && (tagId <= 0 || p.tagId == tagId)) {
                    matching.add(p);
                }
            }
        }
        if (r.integer("order", 1) == 1) {
            Collections.reverse(matching);
        }
        String url = storage == null ? "" : storage.endpoint.replaceAll("/+$", "") + "/" + storage.bucket + "/";
        JsonArray list = new JsonArray();
        for (Photo p : matching.subList(0, Math.min(matching.size(), limit > 0 ? limit : 200))) {
            JsonObject image = new JsonObject();
            // All three sizes point at the one uploaded object, because no thumbnails or smaller
            // copies are made here. Screens that ask for thumb or small therefore load the full
            // file from the bucket.
            image.addProperty("large", url + p.key);
            image.addProperty("small", url + p.key);
            image.addProperty("thumb", url + p.key);
            JsonObject out = new JsonObject();
            out.addProperty("id", String.valueOf(p.id));
            out.addProperty("logicId", p.logicId);
            out.add("photoImageUrl", image);
            out.addProperty("photoName", p.name);
            out.addProperty("titleName", p.name);
            JsonObject before = new JsonObject();
            before.addProperty("fileSize", p.size);
            before.addProperty("logicId", p.logicId);
            before.addProperty("photoName", p.name);
            before.addProperty("photoTime", String.valueOf(p.time));
            before.addProperty("small", url + p.key);
            // No retouching here: the version shown ("after") is the uploaded file itself.
            JsonObject after = new JsonObject();
            after.addProperty("fileSize", p.size);
            after.addProperty("photoName", p.name);
            after.addProperty("photoTime", String.valueOf(p.time));
            after.addProperty("small", url + p.key);
            JsonObject item = new JsonObject();
            item.add("photoOutDTO", out);
            item.add("before", before);
            item.add("after", after);
            item.addProperty("checked", false);
            item.addProperty("play", false);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return ok(data);
    }

    /** Removes the files named by logicIds or photoIds from the album. */
    private JsonObject deletePhotoBatch(Request r) throws Failure {
        User user = requireUser(r);
        Album album = requireOwnAlbum(user, requireText(r, "albumCode", "albumCode"));
        Set<String> ids = new HashSet<String>();
        for (String field : new String[]{"logicIds", "photoIds"}) {
            JsonElement e = r.params.get(field);
            if (e != null && e.isJsonArray()) {
                for (JsonElement id : e.getAsJsonArray()) {
                    if (!id.isJsonNull()) {
                        ids.add(id.getAsString());
                    }
                }
            }
        }
        if (ids.isEmpty()) {
            throw userError("no files chosen");
        }
        int removed = 0;
        List<Photo> photos = photosByAlbum.get(album.albumCode);
        if (photos != null) {
            Iterator<Photo> it = photos.iterator();
            while (it.hasNext()) {
                Photo p = it.next();
                if (ids.contains(p.logicId) || ids.contains(String.valueOf(p.id))) {
                    // Only this server's record of the file goes. The object stays in the bucket
                    // under p.key, since nothing here talks to the object storage, and the
                    // StoredObject entry in objects also stays (still marked used).
                    it.remove();
                    album.usedBytes -= p.size;
                    album.photoCount--;
                    removed++;
                }
            }
        }
        if (removed == 0) {
            throw userError("no such files in the album");
        }
        return ok(String.valueOf(removed));
    }

    // ---- album people and marketing endpoints (album manager tiles: photographers, retouchers and
    // AI retouch, auditors, organizers and guests, custom brand)

    private static final int ROLE_PHOTOGRAPHER = 0;
    private static final int ROLE_RETOUCHER = 1;
    private static final int ROLE_AUDITOR = 2;
    /** Ids of invited phones that have no account yet. */
    private static final int FIRST_GUEST_MEMBER_ID = 900001;

    private static final class Member {
        int id;
        String phone;
        String nickname;
        String avatarUrl = "";
    }

    private static final class Sponsor {
        int id;
        String name;
        String profile = "";
        String details = "";
        String imageKey = "";
        String qrCodeKey = "";
    }

    private static final class Preset {
        int id;
        String name;
        JsonObject setting;
    }

    /** The people, organizers, guests, brand and AI retouch state of one album. */
    private static final class AlbumPeople {
        final List<List<Member>> roles = new ArrayList<List<Member>>();
        boolean openRevision = true;
        boolean openAudit;
        final List<Sponsor> sponsors = new ArrayList<Sponsor>();
        final List<Sponsor> guests = new ArrayList<Sponsor>();
        boolean guestSponsorShow = true;
        boolean bottomBrandShow = true;
        String customTitle = "";
        String customBrand = "";
        String brandIntroduction = "";
        String brandLogoKey = "";
        JsonObject aiSetting;
        int presetId = -1;
        /** 0 not started, 1 running, 2 done (RetoucherActivity's AI states). */
        int aiState;
        long aiStartedAt;
        int aiPages;

        AlbumPeople() {
            for (int i = 0; i < 3; i++) {
                roles.add(new ArrayList<Member>());
            }
        }
    }

    private final Map<String, AlbumPeople> albumPeople = new HashMap<String, AlbumPeople>();
    /** Per owner user id and role: everyone ever invited into the owner's albums, newest first. */
    private final Map<String, List<Member>> usedMembers = new HashMap<String, List<Member>>();
    private final Map<Integer, List<Preset>> presetsByUser = new HashMap<Integer, List<Preset>>();
    /** AI retouch counts bought per user; none until a test's own markOrderPaid pays an order. */
    private final Map<Integer, Integer> aiCounts = new HashMap<Integer, Integer>();
    private int nextMemberId = FIRST_GUEST_MEMBER_ID;
    private int nextSponsorId = 1;
    private int nextPresetId = 1;
    private int nextImageId = 1;

    private void resetAlbumPeople() {
        albumPeople.clear();
        usedMembers.clear();
        presetsByUser.clear();
        aiCounts.clear();
        nextMemberId = FIRST_GUEST_MEMBER_ID;
        nextSponsorId = 1;
        nextPresetId = 1;
        nextImageId = 1;
    }

    private AlbumPeople peopleOf(Album album) {
        AlbumPeople p = albumPeople.get(album.albumCode);
        if (p == null) {
            p = new AlbumPeople();
            // the owner shoots the album: the first photographer
            for (User u : usersByPhone.values()) {
                if (u.userId == album.ownerId) {
                    p.roles.get(ROLE_PHOTOGRAPHER).add(memberOf(u));
                }
            }
            albumPeople.put(album.albumCode, p);
        }
        return p;
    }

    private static Member memberOf(User u) {
        Member m = new Member();
        m.id = u.userId;
        m.phone = u.phone;
        m.nickname = u.nickname != null && !u.nickname.isEmpty() ? u.nickname : u.phone;
        m.avatarUrl = u.avatarUrl;
        return m;
    }

    private List<Member> usedOf(Album album, int role) {
        String key = album.ownerId + "/" + role;
        List<Member> used = usedMembers.get(key);
        if (used == null) {
            used = new ArrayList<Member>();
            usedMembers.put(key, used);
        }
        return used;
    }

    private JsonObject albumPeople(String endpoint, Request r) throws Failure {
        if ("ai/getDefaultAiRevision".equals(endpoint)) {
            requireUser(r);
            return ok(defaultAiSamples());
        } else if ("ai/uploadAiPhoto".equals(endpoint)) {
            requireUser(r);
            byte[] photo = r.files.get("file");
            if (photo == null || photo.length == 0) {
                throw userError("no photo");
            }
            JsonObject o = new JsonObject();
            // The uploaded bytes are only checked for being non-empty, not kept. The key from
            // newImageKey has nothing stored under it, so a GET of beforeUrl reaches serveFile and
            // gets its 404 "no such file" reply.
            o.addProperty("beforeUrl", imageUrl(newImageKey("ai")));
            return ok(o);
        } else if (endpoint.startsWith("ai/") && r.str("presetId") != null && r.str("albumCode") == null) {
            return presetById(endpoint, r);
        }
        Album album = requireOwnAlbum(r);
        AlbumPeople p = peopleOf(album);
        if ("invitation/getLivePhotographer".equals(endpoint)) {
            return ok(memberList(p.roles.get(ROLE_PHOTOGRAPHER), null, false));
        } else if ("invitation/getUsedPhotographer".equals(endpoint)) {
            return ok(usedList(album, p, ROLE_PHOTOGRAPHER));
        } else if ("invitation/addPhotographer".equals(endpoint)) {
            return invite(album, p, ROLE_PHOTOGRAPHER, r);
        } else if ("invitation/deletePhotographer".equals(endpoint)) {
            return removeMember(album, p, ROLE_PHOTOGRAPHER, r.integer("userId", -1));
        } else if ("invitation/getLiveCartographer".equals(endpoint)) {
            return ok(memberList(p.roles.get(ROLE_RETOUCHER), "openRevision", p.openRevision));
        } else if ("invitation/getUsedCartographer".equals(endpoint)) {
            return ok(usedList(album, p, ROLE_RETOUCHER));
        } else if ("invitation/addCartographer".equals(endpoint)) {
            return invite(album, p, ROLE_RETOUCHER, r);
        } else if ("invitation/deleteCartographer".equals(endpoint)) {
            return removeMember(album, p, ROLE_RETOUCHER, r.integer("userId", -1));
        } else if ("invitation/setRevisionType".equals(endpoint)) {
            p.openRevision = r.bool("openRevision");
            return ok("success");
        } else if ("invitation/getAuditor".equals(endpoint)) {
            return ok(memberList(p.roles.get(ROLE_AUDITOR), "openAudit", p.openAudit));
        } else if ("invitation/addAuditor".equals(endpoint)) {
            return invite(album, p, ROLE_AUDITOR, r);
        } else if ("invitation/deleteAuditor".equals(endpoint)) {
            return removeMember(album, p, ROLE_AUDITOR, r.integer("userId", -1));
        } else if ("invitation/setAuditType".equals(endpoint)) {
            p.openAudit = r.bool("openAudit");
            return ok("success");
        } else if (endpoint.startsWith("guestAndSponsor/")) {
            return guestAndSponsor(endpoint, p, r);
        } else if (endpoint.startsWith("customBrand/")) {
            return customBrand(endpoint, album, p, r);
        } else if (endpoint.startsWith("ai/")) {
            return aiRetouch(endpoint, album, p, r);
        }
        throw new Failure(CODE_NO_SUCH_ENDPOINT, "no such endpoint: union-photog/" + endpoint);
    }

    private static JsonObject memberList(List<Member> members, String flag, boolean value) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (Member m : members) {
            JsonObject item = new JsonObject();
            item.addProperty("id", m.id);
            item.addProperty("phone", m.phone);
            item.addProperty("nickname", m.nickname);
            item.addProperty("avatarUrl", m.avatarUrl);
            list.add(item);
        }
        o.add("list", list);
        if (flag != null) {
            o.addProperty(flag, value);
        }
        return o;
    }

    /** deleted 1: not in this album now (can be invited again); 0: in it. */
    private JsonArray usedList(Album album, AlbumPeople p, int role) {
        JsonArray list = new JsonArray();
        for (Member m : usedOf(album, role)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", m.id);
            item.addProperty("name", m.nickname);
            item.addProperty("phone", m.phone);
            item.addProperty("avatarUrl", m.avatarUrl);
            item.addProperty("deleted", findMember(p.roles.get(role), m.id) == null ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    private static Member findMember(List<Member> members, int id) {
        for (Member m : members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** By phoneNum, or (phone empty) by uid from the owner's recently invited. */
    private JsonObject invite(Album album, AlbumPeople p, int role, Request r) throws Failure {
        List<Member> members = p.roles.get(role);
        List<Member> used = usedOf(album, role);
        String phone = r.str("phoneNum");
        Member m;
        if (phone == null || phone.isEmpty() || "null".equals(phone)) {
            m = findMember(used, r.integer("uid", -1));
            if (m == null) {
                throw userError("no such recently invited member");
            }
        } else {
            if (!phone.matches("1[0-9]{10}")) {
                throw userError("手机号码格式不正确");
            }
            m = null;
            for (Member u : used) {
                if (u.phone.equals(phone)) {
                    m = u;
                }
            }
            if (m == null) {
                User user = usersByPhone.get(phone);
                if (user != null) {
                    m = memberOf(user);
                } else {
                    m = new Member();
                    m.id = nextMemberId++;
                    m.phone = phone;
                    m.nickname = phone;
                }
            }
        }
        if (findMember(members, m.id) != null) {
            throw userError("该手机号已被邀请");
        }
        members.add(m);
        Member old = findMember(used, m.id);
        if (old != null) {
            used.remove(old);
        }
        used.add(0, m);
        return ok("success");
    }

    private JsonObject removeMember(Album album, AlbumPeople p, int role, int id) throws Failure {
        if (role == ROLE_PHOTOGRAPHER && id == album.ownerId) {
            throw userError("the album owner can't be removed");
        }
        Member m = findMember(p.roles.get(role), id);
        if (m == null) {
            throw userError("not a member of this album");
        }
        p.roles.get(role).remove(m);
        return ok("success");
    }

    // organizers ("sponsors") and guests

    private JsonObject guestAndSponsor(String endpoint, AlbumPeople p, Request r) throws Failure {
        if ("guestAndSponsor/getGuestAndSponsor".equals(endpoint)) {
            JsonObject o = new JsonObject();
            o.addProperty("guestSponsorShow", p.guestSponsorShow);
            JsonArray sponsors = new JsonArray();
            for (int i = 0; i < p.sponsors.size(); i++) {
                Sponsor s = p.sponsors.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", s.id);
                item.addProperty("name", s.name);
                item.addProperty("sponsorProfile", s.profile);
                item.addProperty("sponsorIndex", i);
                item.addProperty("sponsorKey", s.imageKey);
                item.addProperty("sponsorUrl", imageUrl(s.imageKey));
                item.addProperty("qrCodeKey", s.qrCodeKey);
                item.addProperty("qrCodeUrl", imageUrl(s.qrCodeKey));
                sponsors.add(item);
            }
            JsonArray guests = new JsonArray();
            for (int i = 0; i < p.guests.size(); i++) {
                Sponsor g = p.guests.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", g.id);
                item.addProperty("name", g.name);
                item.addProperty("guestProfile", g.profile);
                item.addProperty("guestDetails", g.details);
                item.addProperty("guestIndex", i);
                item.addProperty("guestKey", g.imageKey);
                item.addProperty("guestUrl", imageUrl(g.imageKey));
                guests.add(item);
            }
            o.add("sponsorList", sponsors);
            o.add("guestList", guests);
            return ok(o);
        } else if ("guestAndSponsor/isNotShowGuestAndSponspor".equals(endpoint)) {
            p.guestSponsorShow = r.bool("guestSponsorShow");
            return ok("success");
        } else if ("guestAndSponsor/addSponsor".equals(endpoint) || "guestAndSponsor/addGuest".equals(endpoint)) {
            boolean sponsor = endpoint.endsWith("Sponsor");
            Sponsor s = new Sponsor();
            s.id = nextSponsorId++;
            fillSponsor(s, sponsor, r, true);
            (sponsor ? p.sponsors : p.guests).add(s);
            return ok("success");
        } else if ("guestAndSponsor/editSponsor".equals(endpoint) || "guestAndSponsor/editGuest".equals(endpoint)) {
            boolean sponsor = endpoint.endsWith("Sponsor");
            Sponsor s = findSponsor(sponsor ? p.sponsors : p.guests, r.integer("id", -1));
            fillSponsor(s, sponsor, r, false);
            return ok("success");
        } else if ("guestAndSponsor/deleteSponsor".equals(endpoint) || "guestAndSponsor/deleteGuest".equals(endpoint)) {
            List<Sponsor> list = endpoint.endsWith("Sponsor") ? p.sponsors : p.guests;
            list.remove(findSponsor(list, r.integer("id", -1)));
            return ok("success");
        } else if ("guestAndSponsor/moveSponsor".equals(endpoint) || "guestAndSponsor/moveGuest".equals(endpoint)) {
            List<Sponsor> list = endpoint.endsWith("Sponsor") ? p.sponsors : p.guests;
            JsonElement ids = r.params.get("idList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() != list.size()) {
                throw userError("idList must name every entry once");
            }
            List<Sponsor> moved = new ArrayList<Sponsor>();
            for (JsonElement id : ids.getAsJsonArray()) {
                Sponsor s = findSponsor(list, id.getAsInt());
                if (moved.contains(s)) {
                    throw userError("idList must name every entry once");
                }
                moved.add(s);
            }
            list.clear();
            list.addAll(moved);
            return ok("success");
        }
        throw new Failure(CODE_NO_SUCH_ENDPOINT, "no such endpoint: union-photog/" + endpoint);
    }

    private static Sponsor findSponsor(List<Sponsor> list, int id) throws Failure {
        for (Sponsor s : list) {
            if (s.id == id) {
                return s;
            }
        }
        throw userError("no such entry: " + id);
    }

    /** Name and picture are required on add; a new picture part replaces the kept key. */
    private void fillSponsor(Sponsor s, boolean sponsor, Request r, boolean adding) throws Failure {
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) {
            throw userError("名称不能为空");
        }
        byte[] picture = r.files.get("file");
        if (adding && (picture == null || picture.length == 0)) {
            throw userError("请上传图片");
        }
        s.name = name.trim();
        String profile = r.str(sponsor ? "sponsorProfile" : "guestProfile");
        s.profile = profile == null ? "" : profile;
        if (!sponsor) {
            String details = r.str("guestDetails");
            s.details = details == null ? "" : details;
        }
        if (picture != null && picture.length > 0) {
            // Only a new key is drawn for an uploaded picture or QR code part. The bytes are not
            // put into files, so sponsorUrl, guestUrl and qrCodeUrl built from these keys answer
            // 404 from serveFile.
            s.imageKey = newImageKey(sponsor ? "sponsor" : "guest");
        }
        byte[] qr = r.files.get("code");
        if (sponsor && qr != null && qr.length > 0) {
            s.qrCodeKey = newImageKey("qrcode");
        } else if (sponsor && !adding) {
            String kept = r.str("qrCodeKey");
            s.qrCodeKey = kept == null ? "" : kept;
        }
    }

    private String newImageKey(String kind) {
        return kind + "/" + (nextImageId++) + ".png";
    }

    private String imageUrl(String key) {
        return key == null || key.isEmpty() ? "" : url() + "files/" + key;
    }

    // custom brand

    private JsonObject customBrand(String endpoint, Album album, AlbumPeople p, Request r) throws Failure {
        if ("customBrand/getCustomBrand".equals(endpoint)) {
            JsonObject o = new JsonObject();
            o.addProperty("bottomBrandShow", p.bottomBrandShow);
            o.addProperty("customTitle", p.customTitle.isEmpty() ? album.name : p.customTitle);
            o.addProperty("customBrand", p.customBrand);
            o.addProperty("brandIntroduction", p.brandIntroduction);
            o.addProperty("brandLogoKey", p.brandLogoKey);
            o.addProperty("brandLogoUrl", imageUrl(p.brandLogoKey));
            return ok(albumFunction(requireUser(r), album, 1, o));
        } else if ("customBrand/isNotShowBottomBrand".equals(endpoint)) {
            p.bottomBrandShow = r.bool("bottomBrandShow");
            return ok("success");
        } else if ("customBrand/saveCustomBrand".equals(endpoint)) {
            String title = r.str("customTitle");
            if (title == null || title.trim().isEmpty()) {
                throw userError("标题不能为空");
            }
            p.customTitle = title.trim();
            p.customBrand = r.str("customBrand") == null ? "" : r.str("customBrand");
            p.brandIntroduction = r.str("brandIntroduction") == null ? "" : r.str("brandIntroduction");
            byte[] logo = r.files.get("file");
            if (logo != null && logo.length > 0) {
                // As with sponsors, the logo bytes are not stored: brandLogoKey names nothing in
                // files, so brandLogoUrl answers 404 from serveFile.
                p.brandLogoKey = newImageKey("brand");
            } else {
                String kept = r.str("brandLogoKey");
                p.brandLogoKey = kept == null ? "" : kept;
            }
            return ok("success");
        }
        throw new Failure(CODE_NO_SUCH_ENDPOINT, "no such endpoint: union-photog/" + endpoint);
    }

    // AI retouch: settings, presets (per user), start/stop, counts

    private JsonArray defaultAiSamples() {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject item = new JsonObject();
            // No picture is ever stored under these sample keys, so both URLs of each sample
            // answer 404 from serveFile.
            item.addProperty("beforeUrl", imageUrl("ai/sample" + i + "-before.png"));
            item.addProperty("afterUrl", imageUrl("ai/sample" + i + "-after.png"));
            item.addProperty("checked", i == 1);
            list.add(item);
        }
        return list;
    }

    private static JsonObject aiSettingOf(Request r) {
        JsonObject setting = new JsonObject();
        setting.addProperty("currentSex", r.params.has("currentSex") ? r.params.get("currentSex").getAsInt() : 1);
        setting.addProperty("personalize", r.bool("personalize"));
        JsonElement edit = r.params.get("editPhoto");
        setting.add("editPhoto", edit != null && edit.isJsonArray() ? edit.deepCopy() : new JsonArray());
        return setting;
    }

    private static JsonObject emptyAiSetting() {
        JsonObject setting = new JsonObject();
        setting.addProperty("currentSex", 1);
        setting.addProperty("personalize", false);
        JsonArray edit = new JsonArray();
        edit.add(defaultEditPhoto(1));
        edit.add(defaultEditPhoto(2));
        setting.add("editPhoto", edit);
        return setting;
    }

    /** An album's starting retouch values for one sex (1 woman, 2 man): every tool on, mid strength. */
    private static JsonObject defaultEditPhoto(int sex) {
        JsonObject o = new JsonObject();
        o.addProperty("sex", sex);
        o.addProperty("skin", true);
        o.addProperty("faceShape", true);
        o.addProperty("local", true);
        String[] twenty = {"bigeye", "faceBuffing", "smallFace", "vface"};
        String[] thirty = {"face", "faceQb", "faceWhite", "jaw", "lighteye", "redmouth", "toothwhite"};
        for (String name : twenty) {
            o.addProperty(name, 20);
        }
        for (String name : thirty) {
            o.addProperty(name, 30);
        }
        return o;
    }

    private List<Preset> presetsOf(int userId) {
        List<Preset> list = presetsByUser.get(userId);
        if (list == null) {
            list = new ArrayList<Preset>();
            presetsByUser.put(userId, list);
        }
        return list;
    }

    private Preset findPreset(User user, int id) throws Failure {
        for (Preset preset : presetsOf(user.userId)) {
            if (preset.id == id) {
                return preset;
            }
        }
        throw userError("no such preset: " + id);
    }

    private static String presetName(Request r) throws Failure {
        String name = r.str("presetName");
        if (name == null || name.trim().isEmpty()) {
            throw userError("预设名称不能为空");
        }
        return name.trim();
    }

    /** Calls that name a preset but no album: read, rename, delete. */
    private JsonObject presetById(String endpoint, Request r) throws Failure {
        User user = requireUser(r);
        Preset preset = findPreset(user, r.integer("presetId", -1));
        if ("ai/getPresetAiEditPhoto".equals(endpoint)) {
            return ok(preset.setting.deepCopy());
        } else if ("ai/updatePresetName".equals(endpoint)) {
            preset.name = presetName(r);
            return ok("success");
        } else if ("ai/deletePreset".equals(endpoint)) {
            presetsOf(user.userId).remove(preset);
            return ok("success");
        }
        throw new Failure(CODE_NO_SUCH_ENDPOINT, "no such endpoint: union-photog/" + endpoint);
    }

    private JsonObject aiRetouch(String endpoint, Album album, AlbumPeople p, Request r) throws Failure {
        User user = requireUser(r);
        if ("ai/getAiEditPhoto".equals(endpoint)) {
            return ok(p.aiSetting == null ? emptyAiSetting() : p.aiSetting.deepCopy());
        } else if ("ai/updateAiEditPhoto".equals(endpoint)) {
            p.aiSetting = aiSettingOf(r);
            p.presetId = r.integer("presetId", -1);
            return ok("success");
        } else if ("ai/savePresetAiEditPhoto".equals(endpoint)) {
            String name = presetName(r);
            int id = r.integer("presetId", -1);
            Preset preset = null;
            for (Preset each : presetsOf(user.userId)) {
                if (each.id == id || each.name.equals(name)) {
                    preset = each;
                }
            }
            if (preset == null) {
                preset = new Preset();
                preset.id = nextPresetId++;
                presetsOf(user.userId).add(preset);
            }
            preset.name = name;
            preset.setting = aiSettingOf(r);
            p.aiSetting = preset.setting.deepCopy();
            p.presetId = preset.id;
            return ok("success");
        } else if ("ai/getPresetList".equals(endpoint)) {
            JsonArray list = new JsonArray();
            for (Preset preset : presetsOf(user.userId)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", preset.id);
                item.addProperty("name", preset.name);
                item.addProperty("checked", preset.id == p.presetId);
                list.add(item);
            }
            return ok(list);
        } else if ("ai/aiPhotoPreview".equals(endpoint)) {
            String before = r.str("beforeUrl");
            if (before == null || before.isEmpty()) {
                throw userError("no photo to preview");
            }
            JsonObject o = new JsonObject();
            o.addProperty("beforeUrl", before);
            // No retouching happens here. beforeUrl comes back unchanged, and afterUrl is built
            // from a fresh key with no stored bytes, so fetching it gives 404.
            o.addProperty("afterUrl", imageUrl(newImageKey("ai-preview")));
            return ok(o);
        } else if ("ai/startAiRevision".equals(endpoint)) {
            Integer left = aiCounts.get(user.userId);
            if (left == null || left <= 0) {
                throw userError("AI修图次数不足");
            }
            aiCounts.put(user.userId, left - 1);
            int presetId = r.integer("presetId", -1);
            if (presetId != -1) {
                p.aiSetting = findPreset(user, presetId).setting.deepCopy();
                p.presetId = presetId;
            }
            p.aiState = 1;
            p.aiStartedAt = System.currentTimeMillis();
            // Nothing retouches photos here, so aiPages stays 0 and the run only ends through
            // stopAiRevision. getAiRevisionDurationAndNum then reports the elapsed seconds with
            // num 0.
            p.aiPages = 0;
            return ok("success");
        } else if ("ai/stopAiRevision".equals(endpoint)) {
            if (p.aiState != 1) {
                throw userError("AI修图未开始");
            }
            p.aiState = 2;
            return ok("success");
        } else if ("ai/getAiRevisionDurationAndNum".equals(endpoint)) {
            Integer left = aiCounts.get(user.userId);
            JsonObject o = new JsonObject();
            o.addProperty("presetId", p.presetId);
            o.addProperty("aiRevisionNum", left == null ? 0 : left);
            o.addProperty("duration", p.aiState == 1 ? (System.currentTimeMillis() - p.aiStartedAt) / 1000 : 0);
            o.addProperty("num", p.aiPages);
            o.addProperty("type", p.aiState);
            return ok(o);
        }
        throw new Failure(CODE_NO_SUCH_ENDPOINT, "no such endpoint: union-photog/" + endpoint);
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

    // ---- album picture settings endpoints (album manager tiles: basic info read back, launch
    // page, top banner, watermark, share settings). Uploaded pictures and videos are kept in
    // memory under a key and served back at files/<key>.

    private static final Set<String> PICTURE_SETTINGS = new HashSet<String>(java.util.Arrays.asList(
            "launchPage/getlaunchPage", "launchPage/uploadLaunchPage", "banner/getAlbumBanner",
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
        // requirePicture only checks that ImageIO can decode the bytes. The original bytes are
        // stored and always served as image/png, even when the upload was a JPEG.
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
            return ok(albumFunction(user, album, 2, logoData(p)));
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

    // ---- album manager endpoints

    /** Purchases spent on albums: album code to the spent types (1 brand, 2 watermark, 3 statistics). */
    private final Map<String, java.util.Set<Integer>> albumConsumed = new HashMap<String, java.util.Set<Integer>>();

    /** The asset (queryMyAsset name) that each albumConsume type spends. */
    private static String consumeAsset(int type) {
        return type == 1 ? "自定义品牌" : type == 2 ? "批量水印" : "相册分析报告";
    }

    private Album anyAlbum(String code) throws Failure {
        for (Album a : albums) {
            if (a.albumCode.equals(code) && a.recycledAt == 0) {
                return a;
            }
        }
        throw userError("相册不存在");
    }

    /** A member leaves an album; its creator can't (the creator deletes it instead). */
    private synchronized JsonObject exitAlbum(Request r) throws Failure {
        User user = requireUser(r);
        Album album = anyAlbum(r.str("albumCode"));
        if (album.ownerId == user.userId) {
            throw userError("创建者不能退出相册");
        }
        // No state changes here: a non-owner gets "success" but stays in any role list of the
        // album's AlbumPeople, and the album itself is untouched.
        return ok("success");
    }

    /** A new album of the same owner with the same name, times and form; answers its code. */
    private synchronized JsonObject copyAlbum(Request r) throws Failure {
        User user = requireUser(r);
        Album source = ownAlbum(r, user, false);
        Album copy = new Album();
        copy.albumId = nextAlbumId++;
        copy.albumCode = String.format(Locale.ROOT, "AL%06d", copy.albumId);
        copy.ownerId = user.userId;
        copy.name = source.name;
        copy.subtitle = source.subtitle;
        copy.imageUrl = source.imageUrl;
        copy.startTime = source.startTime;
        copy.endTime = source.endTime;
        copy.createTime = System.currentTimeMillis();
        albums.add(copy);
        AlbumForm form = albumForms.get(source.albumId);
        if (form != null) {
            albumForms.put(copy.albumId, form);
        }
        JsonObject data = new JsonObject();
        data.addProperty("albumCode", copy.albumCode);
        return ok(data);
    }

    /** Where the desktop clients are downloaded. */
    private JsonObject downloadUrls(Request r) throws Failure {
        requireUser(r);
        JsonObject data = new JsonObject();
        // These paths are not guide/ or files/ paths, so a request for them reaches dispatch and
        // gets the JSON 404 envelope. No client installer is served.
        data.addProperty("windows", url() + "client/windows");
        data.addProperty("mac", url() + "client/mac");
        return ok(data);
    }

    /** The album's public page links (1 live, 2 without watermark) and a QR code picture of each. */
    private synchronized JsonObject previewLinks(Request r) throws Failure {
        User user = requireUser(r);
        Album album = ownAlbum(r, user, false);
        // album/<code> likewise falls through to dispatch and answers the 404 envelope. There is
        // no public album page behind either link, with or without the watermark parameter.
        String url1 = url() + "album/" + album.albumCode;
        String url2 = url1 + "?watermark=0";
        JsonObject data = new JsonObject();
        data.addProperty("url1", url1);
        data.addProperty("url2", url2);
        try {
            // pattern(url1) draws blocks from a hash of the URL, not a QR encoding. Scanning
            // qrcode1 or qrcode2 does not give back url1 or url2, unlike a QR code of those links,
            // which would decode to them. Each call also stores two new files.
            data.addProperty("qrcode1", fileUrl(store(pattern(url1), "image/png")));
            data.addProperty("qrcode2", fileUrl(store(pattern(url2), "image/png")));
        } catch (IOException e) {
            throw userError("二维码生成失败");
        }
        return ok(data);
    }

    /** Spends one of the user's purchases of that type on the album; once per album and type. */
    private synchronized JsonObject albumConsume(Request r) throws Failure {
        User user = requireUser(r);
        Album album = ownAlbum(r, user, false);
        int type = r.integer("type", 0);
        if (type < 1 || type > 3) {
            throw userError("类型错误");
        }
        java.util.Set<Integer> spent = albumConsumed.get(album.albumCode);
        if (spent != null && spent.contains(type)) {
            return ok("success");
        }
        Map<String, String> own = assets.get(user.userId);
        String left = own == null ? null : own.get(consumeAsset(type));
        int count = left == null ? 0 : Integer.parseInt(left.trim());
        if (count <= 0) {
            throw userError("剩余次数不足，请购买");
        }
        own.put(consumeAsset(type), String.valueOf(count - 1));
        if (spent == null) {
            spent = new java.util.HashSet<Integer>();
            albumConsumed.put(album.albumCode, spent);
        }
        spent.add(type);
        return ok("success");
    }

    /** Whether the album's statistics are unlocked, and how many reports the user has left. */
    private synchronized JsonObject checkAlbumDataStatistics(Request r) throws Failure {
        User user = requireUser(r);
        return ok(albumFunction(user, ownAlbum(r, user, false), 3, new JsonObject()));
    }

    /**
     * Adds to data whether the album has the function of that albumConsume type unlocked (a
     * purchase was spent on it) and how many purchases of it the user has left.
     */
    private synchronized JsonObject albumFunction(User user, Album album, int type, JsonObject data) {
        java.util.Set<Integer> spent = albumConsumed.get(album.albumCode);
        Map<String, String> own = assets.get(user.userId);
        String left = own == null ? null : own.get(consumeAsset(type));
        data.addProperty("accessPermissions", spent != null && spent.contains(type));
        data.addProperty("count", left == null ? 0 : Integer.parseInt(left.trim()));
        return data;
    }

    /**
     * Device helper: bytes of photos a camera has put into an album (as notifyUploadSuccess
     * counts them), for a user whose storage is near or at its limit.
     */
    public synchronized void addUploadedBytes(String albumCode, long bytes) {
        for (Album a : albums) {
            if (a.albumCode.equals(albumCode)) {
                a.usedBytes += bytes;
                return;
            }
        }
        throw new IllegalArgumentException("no album " + albumCode);
    }

    // ---- live album endpoints (camera upload: publish to / take out of an album's live album)

    /** Album id to the library keys / photo ids published to its live album. */
    private final Map<Integer, java.util.Set<String>> livePhotos = new HashMap<Integer, java.util.Set<String>>();

    private Album albumById(Request r) throws Failure {
        int albumId = r.integer("albumId", -1);
        for (Album a : albums) {
            if (a.albumId == albumId && a.recycledAt == 0) {
                return a;
            }
        }
        throw userError("相册不存在");
    }

    /** The JSON array text of a form field as strings (empty when absent). */
    private static List<String> jsonList(Request r, String key) {
        List<String> list = new ArrayList<String>();
        String text = r.str(key);
        if (text == null || text.isEmpty()) {
            return list;
        }
        for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static JsonObject result(boolean done) {
        JsonObject data = new JsonObject();
        data.addProperty("result", done);
        return ok(data);
    }

    /** Publishes library keys to the live album: result false when no key is given or all were in. */
    private synchronized JsonObject sendToLiveAlbum(Request r) throws Failure {
        requireUser(r);
        Album album = albumById(r);
        java.util.Set<String> live = livePhotos.get(album.albumId);
        if (live == null) {
            live = new java.util.LinkedHashSet<String>();
            livePhotos.put(album.albumId, live);
        }
        boolean added = false;
        for (String key : jsonList(r, "libraryKeys")) {
            added |= live.add(key);
        }
        return result(added);
    }

    /** Takes photos out of the live album: result false when none of them was in it. */
    private synchronized JsonObject deleteFromLiveAlbum(Request r) throws Failure {
        requireUser(r);
        Album album = albumById(r);
        java.util.Set<String> live = livePhotos.get(album.albumId);
        boolean removed = false;
        for (String id : jsonList(r, "photoIds")) {
            removed |= live != null && live.remove(id);
        }
        return result(removed);
    }

    // ---- camera feed (MQTT broker logins)

    /** Whether the token is a login token currently given out: the MQTT broker's check of a client's password. */
    public synchronized boolean isLoginToken(String token) {
        return tokens.containsKey(token);
    }
}
