// Stand-in for the app's backend and for Qiniu's upload endpoint (the real ones can't be had).
// A small JDK-only HTTP server on loopback: it answers the app's <module>/<action> form posts from
// the halls, classes, coaches, news and carousels in data.json, keeps users, SMS codes and tokens in
// memory, issues upload tokens and takes Qiniu form uploads (multipart POST to "/").
// Start it from the project root: java stubs/server/StubServer.java [port] [data file]

package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String ACCESS_KEY = "StubAccessKey";
    private static final String BUCKET = "yuedao-avatar";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final Pattern PART_NAME = Pattern.compile("(?i)\\bname=\"([^\"]*)\"");
    // The string fields of the app's domain/UserInfo (its expectList and labelList are lists).
    private static final String[] USER_FIELDS = ("accountType address age app birthday cardId certList certification city"
            + " coachId createTime createUser dan deviceId deviceType elegantList email id identityType integral interest"
            + " introduction isSetPayPwd isattestation level name nickName password phone photo price property qrcode"
            + " realPrice receivablesAccount sex sign state statiumId tags tkdNo token updateTime updateUser userId"
            + " username weixinAccount").split(" ");
    private static final List<String> EDITABLE_USER_FIELDS =
            List.of("nickName", "name", "sex", "cardId", "dan", "address", "photo");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secretKey = new byte[20];

    // The data file's content, read once. Each class type gets its "hallId" and each session its "classId".
    private final List<Map<String, Object>> halls;
    private final List<Map<String, Object>> coaches;
    private final List<Map<String, Object>> news;
    private final List<Map<String, Object>> carousels;
    private final Map<String, Map<String, Object>> hallById = new HashMap<>();
    private final Map<String, Map<String, Object>> classById = new HashMap<>();
    private final Map<String, Map<String, Object>> sessionById = new HashMap<>();
    private final Map<String, Map<String, Object>> coachById = new HashMap<>();

    // State made while running; it is only touched while holding this server's lock.
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByToken = new HashMap<>();
    private final Map<String, String> unusedCodes = new HashMap<>();
    private final Map<String, String> smsOutbox = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUserId = 10001;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer stub = start(port, dataFile);
        System.out.println("Stub server listening on http://127.0.0.1:" + stub.port() + "/ (data: " + dataFile + ")");
    }

    /** Starts serving on 127.0.0.1 with fresh state loaded from the data file. */
    public static StubServer start(int port, Path dataFile) {
        try {
            return new StubServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The port it listens on (useful after starting on port 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The last SMS code sent to this phone (the SMS gateway stand-in's outbox), or null. */
    public synchronized String lastCode(String phone) {
        return smsOutbox.get(phone);
    }

    /** The bytes a form upload stored under this key, or null. */
    public synchronized byte[] uploaded(String key) {
        return uploads.get(key);
    }

    @SuppressWarnings("unchecked")
    private StubServer(int port, Path dataFile) throws IOException {
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(dataFile, UTF_8));
        halls = list(data, "halls");
        coaches = list(data, "coaches");
        news = list(data, "news");
        carousels = list(data, "carousels");
        for (Map<String, Object> hall : halls) {
            hallById.put(str(hall, "id"), hall);
            for (Map<String, Object> type : list(hall, "classes")) {
                type.put("hallId", str(hall, "id"));
                classById.put(str(type, "id"), type);
                for (Map<String, Object> session : list(type, "sessions")) {
                    session.put("classId", str(type, "id"));
                    sessionById.put(str(session, "id"), session);
                }
            }
        }
        coaches.forEach(coach -> coachById.put(str(coach, "id"), coach));
        random.nextBytes(secretKey);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            int status;
            try {
                status = path.equals("/") ? upload(exchange, body) : api(exchange, path, body);
            } catch (RuntimeException | GeneralSecurityException e) {
                e.printStackTrace();
                status = 500;
                send(exchange, status, failure("500", "服务器内部错误"));
            }
            System.out.println(exchange.getRequestMethod() + " " + path + " -> " + status);
        }
    }

    private int api(HttpExchange exchange, String path, byte[] body) throws IOException, GeneralSecurityException {
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        params.putAll(parseForm(new String(body, UTF_8)));
        String[] parts = path.substring(1).split("/");
        String name = parts.length < 2 ? path : parts[parts.length - 2] + "/" + parts[parts.length - 1];
        Object reply;
        synchronized (this) {
            reply = call(name, params);
        }
        int status = reply == null ? 404 : 200;
        send(exchange, status, reply == null ? failure("404", "接口不存在") : reply);
        return status;
    }

    private static void send(HttpExchange exchange, int status, Object reply) throws IOException {
        byte[] bytes = Json.write(reply).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private Object call(String name, Map<String, String> p) throws GeneralSecurityException {
        return switch (name) {
            case "statium/carouselList" -> carouselList();
            case "statium/statiumList" -> statiumList(p);
            case "statium/statiumDetail" -> statiumDetail(text(p, "statiumId"));
            case "statium/classInfo" -> classInfo(text(p, "classId"));
            case "statium/classDetail" -> classDetail(text(p, "classInfoId"));
            case "statium/coachList" -> hallCoachList(text(p, "statiumId"), text(p, "type"));
            case "coach/coachList" -> coachList(p);
            case "coach/coachInfo" -> coachInfo(text(p, "coachId"));
            case "news/newsList" -> newsList(p);
            case "user/verificationCode" -> sendCode(text(p, "phone"));
            case "user/login" -> login(text(p, "phone"), text(p, "code"));
            case "user/userInfo" -> userInfo(text(p, "token"));
            case "user/updateUser" -> updateUser(text(p, "token"), text(p, "user"));
            case "user/checkVerificationCode" -> checkCode(text(p, "phone"), text(p, "code"));
            case "user/replaceUserPhone" -> replacePhone(text(p, "token"), text(p, "phone"), text(p, "code"));
            case "image/getToken" -> ok(obj("imageToken", uploadToken()));
            default -> null;
        };
    }

    // ---- Halls, classes, coaches, news ----

    private Object carouselList() {
        List<Map<String, Object>> sorted = new ArrayList<>(carousels);
        sorted.sort(Comparator.comparingLong(carousel -> num(carousel, "sort")));
        List<Object> items = new ArrayList<>();
        List<Object> titles = new ArrayList<>();
        for (Map<String, Object> carousel : sorted) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : List.of("id", "name", "image", "imageNew", "type", "resourceId", "sort", "position",
                    "createTime", "updateTime", "content_wx")) {
                item.put(key, str(carousel, key));
            }
            items.add(item);
            titles.add(str(carousel, "name"));
        }
        return ok(obj("carouselsList", items, "titleList", titles));
    }

    private Object statiumList(Map<String, String> p) {
        String city = text(p, "city");
        String district = text(p, "district");
        String keyword = text(p, "keyword");
        String type = text(p, "type");
        Double lat = parseDouble(text(p, "lat"));
        Double lng = parseDouble(text(p, "lng"));
        boolean byDistance = lat != null && lng != null;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> hall : halls) {
            if ((city.isEmpty() || sameArea(str(hall, "city"), city))
                    && (district.isEmpty() || sameArea(str(hall, "district"), district))
                    && (keyword.isEmpty() || str(hall, "name").contains(keyword) || str(hall, "address").contains(keyword))
                    && (type.isEmpty() || type.equals(str(hall, "type")))) {
                found.add(hallSummary(hall, byDistance ? distanceKm(lat, lng, dbl(hall, "lat"), dbl(hall, "lng")) : 0));
            }
        }
        if (byDistance) {
            found.sort(Comparator.comparingDouble(hall -> (Double) hall.get("dist")));
        }
        int size = pageSize(p);
        int begin = pageBegin(p, size);
        int total = found.size();
        return ok(obj("statiumBean", obj("data", page(found, begin, size), "pageNo", begin / size, "pageSize", size,
                "totalCount", total, "totalPage", (total + size - 1) / size)));
    }

    /** A hall as a list row: prices are the lowest among its class types, discount that of the cheapest discounted one. */
    private Map<String, Object> hallSummary(Map<String, Object> hall, double dist) {
        List<Map<String, Object>> types = list(hall, "classes");
        long minPrice = 0;
        long discount = 0;
        long discountPrice = 0;
        long limitPrice = 0;
        for (Map<String, Object> type : types) {
            minPrice = lowest(minPrice, num(type, "price"));
            limitPrice = lowest(limitPrice, num(type, "limitPrice"));
            long candidate = discountPrice(type);
            if (candidate > 0 && (discountPrice == 0 || candidate < discountPrice)) {
                discount = num(type, "discount");
                discountPrice = candidate;
            }
        }
        return obj("id", str(hall, "id"), "name", str(hall, "name"), "address", str(hall, "address"),
                "geo", str(hall, "lng") + "," + str(hall, "lat"), "grade", num(hall, "grade"), "phone", str(hall, "tel"),
                "photo_list", str(hall, "photos").split(";")[0],
                "statiumPrice", types.isEmpty() ? 0L : num(types.get(0), "price"), "minPrice", minPrice,
                "limitPrice", limitPrice, "discountPrice", discountPrice, "discount", discount,
                "orderTotal", num(hall, "orderTotal"), "dist", dist);
    }

    /** The lower of two prices where 0 means "none". */
    private static long lowest(long current, long candidate) {
        return candidate > 0 && (current == 0 || candidate < current) ? candidate : current;
    }

    private Object statiumDetail(String hallId) {
        Map<String, Object> hall = hallById.get(hallId);
        if (hall == null) {
            return failure("4041", "场馆不存在");
        }
        List<Map<String, Object>> types = list(hall, "classes");
        List<Object> classes = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> type : types) {
            classes.add(obj("id", str(type, "id"), "classTitle", str(type, "title"), "classIntroduce", str(type, "introduce"),
                    "price", num(type, "price"), "discountPrice", discountPrice(type), "discount", num(type, "discount"),
                    "limitPrice", num(type, "limitPrice"), "statiumId", toLong(hallId)));
            titles.add(str(type, "title"));
        }
        List<Object> sessions = new ArrayList<>();
        for (Map<String, Object> session : types.isEmpty() ? List.<Map<String, Object>>of() : list(types.get(0), "sessions")) {
            sessions.add(sessionInfo(session));
        }
        List<Object> hallCoaches = new ArrayList<>();
        for (Map<String, Object> coach : coaches) {
            if (hallId.equals(str(coach, "hallId"))) {
                hallCoaches.add(coachItem(coach));
            }
        }
        Map<String, Object> info = obj("id", hallId, "dgId", hallId, "dgName", str(hall, "name"),
                "address", str(hall, "address"), "province", str(hall, "province"), "city", str(hall, "city"),
                "area", str(hall, "district"), "areacode", str(hall, "areacode"), "tel", str(hall, "tel"),
                "contact", str(hall, "contact"), "starttime", str(hall, "starttime"), "endtime", str(hall, "endtime"),
                "remark", str(hall, "remark"), "logo", str(hall, "logo"), "photos", str(hall, "photos"),
                "lat", dbl(hall, "lat"), "lng", dbl(hall, "lng"), "classNames", String.join("、", titles));
        info.putAll(obj("classes", classes, "classInfoVos", sessions, "coachs", hallCoaches));
        return ok(obj("statiumInfo", info));
    }

    private Object classInfo(String classId) {
        Map<String, Object> type = classById.get(classId);
        if (type == null) {
            return failure("4042", "课程不存在");
        }
        List<Object> sessions = new ArrayList<>();
        for (Map<String, Object> session : list(type, "sessions")) {
            sessions.add(sessionInfo(session));
        }
        return ok(obj("classInfo", sessions));
    }

    private Map<String, Object> sessionInfo(Map<String, Object> session) {
        String date = str(session, "date");
        return obj("id", str(session, "id"), "classId", str(session, "classId"), "classDate", date + " 00:00:00",
                "date", date.substring(5), "week", WEEK_DAYS[LocalDate.parse(date).getDayOfWeek().getValue() - 1],
                "classStartTime", str(session, "start"), "classEndTime", str(session, "end"),
                "coachName", coachName(str(session, "coachId")));
    }

    private Object classDetail(String sessionId) {
        Map<String, Object> session = sessionById.get(sessionId);
        if (session == null) {
            return failure("4042", "课程不存在");
        }
        Map<String, Object> type = classById.get(str(session, "classId"));
        Map<String, Object> hall = hallById.get(str(type, "hallId"));
        // The lesson screen shows discountPrice as the price to pay, so without a discount it is the price.
        long toPay = discountPrice(type) > 0 ? discountPrice(type) : num(type, "price");
        return ok(obj("classDetail", obj("id", sessionId, "classId", str(type, "id"), "className", str(type, "title"),
                "brief", str(type, "introduce"), "classDate", str(session, "date") + " 00:00:00",
                "classStartTime", str(session, "start"), "classEndTime", str(session, "end"),
                "coachId", str(session, "coachId"), "coachName", coachName(str(session, "coachId")),
                "price", str(type, "price"), "discountPrice", String.valueOf(toPay),
                "addr", str(hall, "address"), "tel", str(hall, "tel"))));
    }

    private Object hallCoachList(String hallId, String type) {
        if (!hallById.containsKey(hallId)) {
            return failure("4041", "场馆不存在");
        }
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> coach : coaches) {
            if (hallId.equals(str(coach, "hallId")) && coachType(type).equals(str(coach, "type"))) {
                found.add(coachItem(coach));
            }
        }
        return ok(obj("coachs", found));
    }

    private Object coachList(Map<String, String> p) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> coach : coaches) {
            if (coachType(text(p, "type")).equals(str(coach, "type"))) {
                found.add(obj("id", str(coach, "id"), "name", str(coach, "name"), "logo", str(coach, "logo"),
                        "sex", str(coach, "sex"), "dgId", toLong(str(coach, "hallId")), "dgName", hallName(coach),
                        "specialty", str(coach, "specialty"), "type", str(coach, "type")));
            }
        }
        int size = pageSize(p);
        return ok(obj("list", page(found, pageBegin(p, size), size)));
    }

    private Object coachInfo(String coachId) {
        Map<String, Object> coach = coachById.get(coachId);
        if (coach == null) {
            return failure("4043", "教练不存在");
        }
        // The coach's classes are sessions of the halls' class types, listed by id in the data.
        List<Object> classes = new ArrayList<>();
        for (String sessionId : str(coach, "classes").split(";")) {
            Map<String, Object> session = sessionById.get(sessionId);
            if (session != null) {
                Map<String, Object> type = classById.get(str(session, "classId"));
                classes.add(obj("id", sessionId, "classId", str(type, "id"), "className", str(type, "title"),
                        "classDate", str(session, "date") + " 00:00:00", "classStartTime", str(session, "start"),
                        "classEndTime", str(session, "end"), "coachId", str(session, "coachId"),
                        "coachName", coachName(str(session, "coachId")), "type", str(type, "mode"),
                        "minPeople", str(type, "minPeople"), "maxPeople", str(type, "maxPeople"),
                        "price", num(type, "price"), "discountPrice", discountPrice(type)));
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : List.of("id", "name", "logo", "sex", "phone", "position", "danlevel", "teachyear", "students",
                "helfexper", "tearchexper", "introduce", "specialty", "photos")) {
            info.put(key, str(coach, key));
        }
        info.putAll(obj("dgId", str(coach, "hallId"), "dgName", hallName(coach), "classDetalVos", classes));
        return ok(obj("coachInfo", info));
    }

    private Object newsList(Map<String, String> p) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : news) {
            String date = str(item, "date");
            items.add(obj("id", str(item, "id"), "title", str(item, "title"), "images", str(item, "images"),
                    "url", "http://news.example/yuedao/" + str(item, "id") + ".html",
                    "pDate", date.substring(0, Math.min(10, date.length())), "pubDate", date));
        }
        int size = pageSize(p);
        return ok(obj("list", page(items, pageBegin(p, size), size)));
    }

    private Map<String, Object> coachItem(Map<String, Object> coach) {
        return obj("id", str(coach, "id"), "name", str(coach, "name"), "logo", str(coach, "logo"), "sex", str(coach, "sex"),
                "dgId", str(coach, "hallId"), "dgName", hallName(coach));
    }

    private String coachName(String coachId) {
        return str(coachById.getOrDefault(coachId, Map.of()), "name");
    }

    private String hallName(Map<String, Object> coach) {
        return str(hallById.getOrDefault(str(coach, "hallId"), Map.of()), "name");
    }

    /** "1" asks for personal coaches; anything else for big-name ("0") coaches. */
    private static String coachType(String type) {
        return "1".equals(type) ? "1" : "0";
    }

    /** The price after the class type's discount (8 is 8折), or 0 without a discount. */
    private static long discountPrice(Map<String, Object> type) {
        return num(type, "discount") > 0 ? num(type, "price") * num(type, "discount") / 10 : 0;
    }

    /** "北京" and "北京市" (or "朝阳" and "朝阳区") name the same place. */
    private static boolean sameArea(String a, String b) {
        return a.replaceFirst("[市区]$", "").equals(b.replaceFirst("[市区]$", ""));
    }

    /** Great-circle distance in km, rounded to 2 decimals. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(a))) * 100) / 100.0;
    }

    // ---- Users and SMS codes ----

    private Object sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return failure("4001", "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        unusedCodes.put(phone, code);
        smsOutbox.put(phone, code);
        System.out.println("[SMS] to " + phone + ": " + code);
        return ok(obj("message", "验证码已发送"));
    }

    /** Whether the code is the unused one last sent to this phone. */
    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(unusedCodes.get(phone));
    }

    private Object login(String phone, String code) {
        if (!codeMatches(phone, code)) {
            return failure("4002", "验证码错误");
        }
        unusedCodes.remove(phone);
        Map<String, Object> user = userByPhone(phone);
        if (user == null) {
            user = newUser(phone);
        }
        String token = HexFormat.of().formatHex(randomBytes(16));
        userIdByToken.put(token, str(user, "id"));
        user.put("token", token);
        return ok(obj("token", token, "userId", str(user, "id"), "user", user));
    }

    private Map<String, Object> newUser(String phone) {
        String id = String.valueOf(nextUserId++);
        String now = LocalDateTime.now().format(TIME_FORMAT);
        Map<String, Object> user = new LinkedHashMap<>();
        for (String field : USER_FIELDS) {
            user.put(field, "");
        }
        user.putAll(obj("id", id, "userId", id, "username", phone, "phone", phone,
                "nickName", "用户" + phone.substring(phone.length() - 4), "accountType", "phone", "app", "yuedao",
                "state", "1", "level", "1", "integral", "0", "isattestation", "0", "isSetPayPwd", "0",
                "createTime", now, "updateTime", now, "createUser", id, "updateUser", id,
                "expectList", new ArrayList<>(), "labelList", new ArrayList<>()));
        users.put(id, user);
        return user;
    }

    private Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    private Object userInfo(String token) {
        Map<String, Object> user = users.get(userIdByToken.get(token));
        return user == null ? failure("4011", "请先登录") : ok(obj("user", user));
    }

    private Object updateUser(String token, String userJson) {
        Map<String, Object> user = users.get(userIdByToken.get(token));
        if (user == null) {
            return failure("4011", "请先登录");
        }
        Object changes;
        try {
            changes = Json.parse(userJson);
        } catch (IllegalArgumentException e) {
            changes = null;
        }
        if (!(changes instanceof Map<?, ?> fields)) {
            return failure("4000", "参数错误");
        }
        for (String key : EDITABLE_USER_FIELDS) {
            if (fields.containsKey(key)) {
                user.put(key, fields.get(key) == null ? "" : String.valueOf(fields.get(key)));
            }
        }
        user.put("updateTime", LocalDateTime.now().format(TIME_FORMAT));
        return ok(obj("user", user));
    }

    private Object checkCode(String phone, String code) {
        if (!codeMatches(phone, code)) {
            return failure("4002", "验证码错误");
        }
        unusedCodes.remove(phone);
        return ok(new LinkedHashMap<>());
    }

    private Object replacePhone(String token, String phone, String code) {
        Map<String, Object> user = users.get(userIdByToken.get(token));
        if (user == null) {
            return failure("4011", "请先登录");
        } else if (!codeMatches(phone, code)) {
            return failure("4002", "验证码错误");
        } else if (userByPhone(phone) != null && userByPhone(phone) != user) {
            return failure("4091", "该手机号已被使用");
        }
        unusedCodes.remove(phone);
        user.putAll(obj("phone", phone, "username", phone, "updateTime", LocalDateTime.now().format(TIME_FORMAT)));
        return ok(obj("user", user));
    }

    // ---- Qiniu upload token and form upload ----

    /**
     * A Qiniu upload token, "<access key>:<signature>:<policy>": the policy is the URL-safe base64 of
     * {"scope","deadline"} and the signature the URL-safe base64 of its HMAC-SHA1 under the server's
     * secret. The SDK splits it on ':' into exactly 3 parts and wants a non-empty scope and a deadline.
     */
    private String uploadToken() throws GeneralSecurityException {
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
        String policy = base64(Json.write(obj("scope", BUCKET, "deadline", deadline)).getBytes(UTF_8));
        return ACCESS_KEY + ":" + base64(hmacSha1(policy)) + ":" + policy;
    }

    /** Null when the token is one of ours and not expired, otherwise the error to report. */
    private String tokenError(String token) throws GeneralSecurityException {
        String[] parts = token == null ? new String[0] : token.split(":");
        // Tokens verify only against the fixed access key and this run's random secret, so only
        // tokens this server issued pass; the policy's scope is never checked here, unlike Qiniu,
        // which checks the bucket and any key named in the scope.
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY)
                || !MessageDigest.isEqual(parts[1].getBytes(UTF_8), base64(hmacSha1(parts[2])).getBytes(UTF_8))) {
            return "bad token";
        }
        Object policy = Json.parse(new String(Base64.getUrlDecoder().decode(parts[2]), UTF_8));
        long deadline = policy instanceof Map<?, ?> map && map.get("deadline") instanceof Number n ? n.longValue() : 0;
        return deadline < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    private int upload(HttpExchange exchange, byte[] body) throws IOException, GeneralSecurityException {
        Map<String, byte[]> parts = parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        String tokenError = parts == null ? null : tokenError(partText(parts, "token"));
        int status = 200;
        Map<String, Object> reply;
        if (parts == null) {
            status = 400;
            reply = obj("error", "a multipart/form-data upload is expected");
        } else if (tokenError != null) {
            status = 401;
            reply = obj("error", tokenError);
        } else if (!parts.containsKey("file")) {
            status = 400;
            reply = obj("error", "file not specified in form");
        } else {
            byte[] file = parts.get("file");
            String hash = etag(file);
            String key = parts.containsKey("key") ? partText(parts, "key") : hash;
            synchronized (this) {
                // Any key is stored and an existing one replaced, whereas Qiniu, under a scope
                // that names only the bucket as this token's does, refuses to overwrite an
                // existing key with different content.
                uploads.put(key, file);
            }
            System.out.println("[UPLOAD] stored " + file.length + " bytes as " + key);
            reply = obj("key", key, "hash", hash);
        }
        // The SDK takes a reply as Qiniu's (and a 200 as a success) only with a header named exactly
        // "X-Reqid". Headers.set/add would send "X-reqid"; on JDK 17 putAll keeps the case as given.
        exchange.getResponseHeaders().putAll(Map.of("X-Reqid", List.of(HexFormat.of().formatHex(randomBytes(8))),
                "X-Log", List.of("stub-up")));
        send(exchange, status, reply);
        return status;
    }

    /** Qiniu's etag: URL-safe base64 of 0x16 + SHA-1 (up to 4 MB), or of 0x96 + SHA-1 of the 4 MB blocks' SHA-1s. */
    private static String etag(byte[] data) throws GeneralSecurityException {
        int block = 4 * 1024 * 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (data.length <= block) {
            out.write(0x16);
            out.writeBytes(sha1(data));
        } else {
            ByteArrayOutputStream blockHashes = new ByteArrayOutputStream();
            for (int at = 0; at < data.length; at += block) {
                blockHashes.writeBytes(sha1(Arrays.copyOfRange(data, at, Math.min(data.length, at + block))));
            }
            out.write(0x96);
            out.writeBytes(sha1(blockHashes.toByteArray()));
        }
        return base64(out.toByteArray());
    }

    /** The parts of a multipart/form-data body by field name, or null when it is not one. */
    private static Map<String, byte[]> parseMultipart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0 || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        String delimiter = "--" + contentType.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 turns each byte into one char, so the text can be searched and turned back into the same bytes.
        String text = new String(body, ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = text.indexOf(delimiter);
        while (start >= 0 && !text.startsWith("--", start + delimiter.length())) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = headersEnd < 0 ? -1 : text.indexOf("\r\n" + delimiter, headersEnd);
            if (next < 0) {
                break;
            }
            Matcher name = PART_NAME.matcher(text.substring(start, headersEnd));
            if (name.find()) {
                parts.put(name.group(1), text.substring(headersEnd + 4, next).getBytes(ISO_8859_1));
            }
            start = next + 2;
        }
        return parts;
    }

    private static String partText(Map<String, byte[]> parts, String name) {
        return parts.containsKey(name) ? new String(parts.get(name), UTF_8) : null;
    }

    private byte[] hmacSha1(String text) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
        return mac.doFinal(text.getBytes(UTF_8));
    }

    private static byte[] sha1(byte[] data) throws GeneralSecurityException {
        return MessageDigest.getInstance("SHA-1").digest(data);
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    // ---- Small helpers ----

    private static Map<String, Object> ok(Object entity) {
        return obj("success", true, "entity", entity);
    }

    private static Map<String, Object> failure(String errorCode, String reason) {
        return obj("success", false, "entity", obj("errorCode", errorCode, "reason", reason));
    }

    /** A map of the given key, value pairs, in order. */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return params;
    }

    /** A request parameter, trimmed; "" when absent. */
    private static String text(Map<String, String> params, String name) {
        return params.getOrDefault(name, "").trim();
    }

    private static int pageSize(Map<String, String> params) {
        long size = toLong(text(params, "size"));
        return size > 0 ? (int) size : 10;
    }

    /** The offset "begin"; without it a 1-based "page" number is taken. */
    private static int pageBegin(Map<String, String> params, int size) {
        long page = toLong(text(params, "page"));
        long begin = params.containsKey("begin") || page == 0 ? toLong(text(params, "begin")) : (page - 1) * size;
        return (int) Math.max(0, begin);
    }

    private static <T> List<T> page(List<T> items, int begin, int size) {
        int from = Math.min(begin, items.size());
        return new ArrayList<>(items.subList(from, (int) Math.min(items.size(), (long) from + size)));
    }

    private static Double parseDouble(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A value of the data as text; a list is joined with ";". */
    private static String str(Map<String, ?> map, String key) {
        Object value = map.get(key);
        if (value instanceof List<?> items) {
            StringJoiner joined = new StringJoiner(";");
            items.forEach(item -> joined.add(String.valueOf(item)));
            return joined.toString();
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static long num(Map<String, ?> map, String key) {
        return map.get(key) instanceof Number n ? n.longValue() : toLong(str(map, key));
    }

    private static double dbl(Map<String, ?> map, String key) {
        return map.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, ?> map, String key) {
        return map.get(key) instanceof List<?> items ? (List<Map<String, Object>>) items : new ArrayList<>();
    }

    /** A small JSON reader and writer: Map, List, String, Long or Double, Boolean and null. */
    static final class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            if (json.skipSpace() != 0) {
                throw json.error("unexpected text");
            }
            return value;
        }

        private Object value() {
            char c = skipSpace();
            if (c == '{') {
                return object();
            } else if (c == '[') {
                return array();
            } else if (c == '"') {
                return string();
            } else if (text.startsWith("true", pos)) {
                pos += 4;
                return true;
            } else if (text.startsWith("false", pos)) {
                pos += 5;
                return false;
            } else if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            return number();
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            pos++;
            if (skipSpace() == '}') {
                pos++;
                return map;
            }
            do {
                if (skipSpace() != '"') {
                    throw error("expected a name");
                }
                String key = string();
                expect(':');
                map.put(key, value());
            } while (comma());
            expect('}');
            return map;
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            pos++;
            if (skipSpace() == ']') {
                pos++;
                return list;
            }
            do {
                list.add(value());
            } while (comma());
            expect(']');
            return list;
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            pos++;
            while (pos < text.length()) {
                char c = text.charAt(pos++);
                if (c == '"') {
                    return out.toString();
                } else if (c != '\\' || pos >= text.length()) {
                    out.append(c);
                    continue;
                }
                char escaped = text.charAt(pos++);
                switch (escaped) {
                    case 'n' -> out.append('\n');
                    case 'r' -> out.append('\r');
                    case 't' -> out.append('\t');
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'u' -> {
                        out.append((char) Integer.parseInt(text.substring(pos, Math.min(pos + 4, text.length())), 16));
                        pos += 4;
                    }
                    default -> out.append(escaped);
                }
            }
            throw error("unterminated string");
        }

        private Number number() {
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String number = text.substring(start, pos);
            try {
                if (number.matches("-?\\d+")) {
                    return Long.valueOf(number);
                }
                return Double.valueOf(number);
            } catch (NumberFormatException e) {
                throw error("unexpected character");
            }
        }

        /** Skips white space and returns the next character, or 0 at the end. */
        private char skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        private boolean comma() {
            boolean found = skipSpace() == ',';
            pos += found ? 1 : 0;
            return found;
        }

        private void expect(char c) {
            if (skipSpace() != c) {
                throw error("expected '" + c + "'");
            }
            pos++;
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException("JSON: " + message + " at " + pos);
        }

        static String write(Object value) {
            if (value == null || value instanceof Number || value instanceof Boolean) {
                return String.valueOf(value);
            } else if (value instanceof Map<?, ?> map) {
                StringJoiner members = new StringJoiner(",", "{", "}");
                map.forEach((key, member) -> members.add(quote(String.valueOf(key)) + ":" + write(member)));
                return members.toString();
            } else if (value instanceof List<?> list) {
                StringJoiner items = new StringJoiner(",", "[", "]");
                list.forEach(item -> items.add(write(item)));
                return items.toString();
            }
            return quote(value.toString());
        }

        private static String quote(String text) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : text.toCharArray()) {
                switch (c) {
                    case '"', '\\' -> out.append('\\').append(c);
                    case '\n' -> out.append("\\n");
                    case '\r' -> out.append("\\r");
                    case '\t' -> out.append("\\t");
                    default -> out.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                }
            }
            return out.append('"').toString();
        }
    }
}
