/*
 * Stand-in (stubs/) for the app's server, which can't be had here. It answers, on one port, what the
 * app asks of http://config.example (the index) and of the API host that the index names, with its
 * data in data/ beside this file. The app reaches it through the JVM's proxy settings
 * (http.proxyHost / http.proxyPort). Run alone: ApiServer PORT [DATA_DIR].
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * userIds and adEvents are the only state that changes while requests arrive. They are read and
 * written only inside synchronized methods, so adEvents(String) can be called from another thread
 * while the server runs.
 */
public final class ApiServer {
    /** The key and IV of the app's AesDecrypt: answers other than the index are sent encrypted with them. */
    private static final byte[] KEY = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "1269571569321021".getBytes(StandardCharsets.UTF_8);

    /** One quotation of data/quotations.json. */
    static final class Quotation {
        /**
         * Gson fills these fields by matching their names to the JSON keys. pic is a file name
         * that listQuotations turns into a URL under /pics/, which handle serves from data/pics.
         */
        String title;
        String pic;
        String category;
    }

    private final Gson gson = new Gson();
    private final File dataDir;
    private final String index;
    private final String apiUrl;
    private final List<Quotation> quotations;
    /**
     * Maps a device number to the user id it was given. Ids are assigned in order of first
     * registration, starting at 1001.
     */
    private final Map<String, String> userIds = new LinkedHashMap<>();
    /**
     * Keyed by the userId string inside each posted event. An event without userId is filed under
     * the empty string.
     */
    private final Map<String, List<JsonObject>> adEvents = new LinkedHashMap<>();
    private final HttpServer http;

    private ApiServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        index = new String(Files.readAllBytes(new File(dataDir, "index.json").toPath()), StandardCharsets.UTF_8);
        // A missing "url" key makes get return null and getAsString throw, so the constructor
        // fails before the server starts.
        apiUrl = gson.fromJson(index, JsonObject.class).get("url").getAsString();
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(dataDir, "quotations.json").toPath()), StandardCharsets.UTF_8)) {
            quotations = gson.fromJson(reader, new TypeToken<List<Quotation>>() { }.getType());
        }
        // Binds to loopback only. A backlog of 0 lets the system choose its default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The one context on "/" sends every path to handle, which dispatches on the path itself.
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on port (0: any free one) with the data in dataDir. */
    public static ApiServer start(int port, File dataDir) throws IOException {
        return new ApiServer(port, dataDir);
    }

    public static void main(String[] args) throws IOException {
        // Without a second argument, the data folder is resolved against the working directory.
        ApiServer server = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("ApiServer listening on 127.0.0.1:" + server.port() + "; point http.proxyHost/http.proxyPort at it");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The ad events that the user has posted, oldest first. */
    public synchronized List<JsonObject> adEvents(String userId) {
        // Returns a copy so the caller can iterate or change it after the lock is released without
        // touching the stored list.
        return new ArrayList<>(adEvents.getOrDefault(userId, new ArrayList<JsonObject>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if ("/index.php/Home/Index/getApi".equals(path)) {
                send(exchange, 200, index.getBytes(StandardCharsets.UTF_8));
            } else if ("/user/devnum2".equals(path)) {
                // first throws IllegalArgumentException when deviceNumber is absent, and the catch
                // below turns that into a 500.
                sendEncrypted(exchange, registerDevice(first(query, "deviceNumber")));
            } else if ("/quotations/list".equals(path)) {
                sendEncrypted(exchange, listQuotations(query));
            } else if ("/notes/ad".equals(path) && "POST".equals(exchange.getRequestMethod())) {
                JsonObject event;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    event = gson.fromJson(reader, JsonObject.class);
                }
                recordAdEvent(event);
                sendEncrypted(exchange, "{\"code\":0}");
            } else if (path != null && path.startsWith("/pics/") && new File(dataDir, path.substring(1)).isFile()) {
                send(exchange, 200, Files.readAllBytes(new File(dataDir, path.substring(1)).toPath()));
            } else {
                // Unknown paths, and a non-POST request to /notes/ad, end here.
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Any failure becomes a 500 with the exception text as its body. This covers bad JSON,
            // missing or non-numeric query values, and an empty event body, which Gson parses to
            // null so that recordAdEvent throws.
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The same device keeps its id; click is the number of ad clicks that its user has posted. */
    private synchronized String registerDevice(String deviceNumber) {
        String id = userIds.get(deviceNumber);
        if (id == null) {
            // The id is built from the map's size, which is safe because entries are never
            // removed. The first device gets 1001, the second 1002, and a returning device keeps
            // its id.
            id = String.valueOf(1001 + userIds.size());
            userIds.put(deviceNumber, id);
        }
        int clicks = 0;
        for (JsonObject event : adEvents.getOrDefault(id, new ArrayList<JsonObject>())) {
            // Only events whose behavior is 1 count as clicks. A behavior that is not a number
            // makes getAsInt throw, which yields a 500.
            if (event.has("behavior") && event.get("behavior").getAsInt() == 1) clicks++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("click", clicks);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private synchronized void recordAdEvent(JsonObject event) {
        String userId = event.has("userId") ? event.get("userId").getAsString() : "";
        adEvents.computeIfAbsent(userId, k -> new ArrayList<>()).add(event);
    }

    /** The quotations of the asked categories, paged by offset and limit. */
    private String listQuotations(Map<String, List<String>> query) {
        // Without categoryNames nothing matches, and data is an empty list.
        List<String> categories = query.getOrDefault("categoryNames", new ArrayList<String>());
        List<Map<String, String>> matching = new ArrayList<>();
        for (Quotation quotation : quotations) {
            if (categories.contains(quotation.category)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("title", quotation.title);
                row.put("pic_url", apiUrl + "/pics/" + quotation.pic);
                matching.add(row);
            }
        }
        // The offset is clamped to the match count, and end is clamped the same way. With 5
        // matches, offset 3 and limit 10 give end 5 and rows 3 to 4, while offset 7 becomes 5 and
        // gives an empty page. A negative offset, or an offset plus limit that overflows to a
        // negative number, makes subList throw.
        int offset = Math.min(Integer.parseInt(first(query, "offset")), matching.size());
        int end = Math.min(offset + Integer.parseInt(first(query, "limit")), matching.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", matching.subList(offset, end));
        return gson.toJson(answer);
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        if (values == null || values.isEmpty()) throw new IllegalArgumentException("missing " + key);
        return values.get(0);
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) throws IOException {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        // "a=1&a=2&b" gives a:[1,2] and b:[""]. Repeated keys keep every value in order, and
        // URLDecoder turns + into a space.
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static void sendEncrypted(HttpExchange exchange, String json) throws Exception {
        // A new Cipher is made on each call, so requests share no cipher state. PKCS5 padding
        // rounds up to 16-byte blocks: the 10-byte {"code":0} encrypts to 16 bytes, which is 24
        // Base64 characters.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        byte[] encrypted = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        send(exchange, 200, Base64.getEncoder().encode(encrypted));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        // A body of length 0, such as an empty index.json, makes HttpServer switch to chunked
        // encoding instead of a fixed length.
        exchange.sendResponseHeaders(status, body.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
