package storeapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the store API (the real one cannot be had): a JDK HTTP server on 127.0.0.1.
 *
 * <p>GET {@code /<path>} answers from the data file {@code <dataDir>/<path>.json}, computed from the
 * request: an object whose keys are all languages of {@code languages.json} becomes its entry for
 * the request's language ({@code lang} parameter, else Accept-Language, else the first language);
 * a list is filtered by the query parameters (an item matches when its field of that name has
 * that value) and cut into pages ({@code page}, {@code per_page}), answered as
 * {@code {"data": [...], "pagination": {...}}}. Adding an endpoint is adding a data file; an answer
 * that needs more (a login, a token) is added with {@link #endpoint}.
 */
public final class StoreApiServer implements AutoCloseable {

    /** Computes one endpoint's answer; throw {@link Failure} for an error status. */
    public interface Endpoint {
        JsonElement answer(Request request) throws IOException;
    }

    /** An error answer: {@code status} with {@code {"message": ...}}. */
    public static final class Failure extends RuntimeException {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Headers headers;
        /** The JSON body, or null. */
        public final JsonElement body;
        public final String language;

        Request(String method, String path, Map<String, String> query, Headers headers, JsonElement body, String language) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.language = language;
        }

        /** The token of an {@code Authorization: Bearer <token>} header, or null. */
        public String bearerToken() {
            String value = headers.getFirst("Authorization");
            return value != null && value.startsWith("Bearer ") ? value.substring(7) : null;
        }
    }

    private static final int PER_PAGE = 20;

    private final File dataDir;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final AuthEndpoint auth;
    /** The uploads and gifts that the app sends. */
    public final UploadEndpoint uploads;
    public final GiftEndpoint gifts;
    private HttpServer server;

    public StoreApiServer(File dataDir) {
        this.dataDir = dataDir;
        endpoint("cart", new CartEndpoint(this));
        endpoint("auth/refresh", auth = new AuthEndpoint(dataDir));
        endpoint("comments/report", new CommentReportEndpoint(this));
        endpoint("upload", uploads = new UploadEndpoint(this));
        endpoint("gifts", gifts = new GiftEndpoint(this));
    }

    /** Reads the data files from stubs/store-api/data under the working directory. */
    public StoreApiServer() {
        this(new File("stubs/store-api/data"));
    }

    /** Answers {@code path} (any method) with {@code endpoint} instead of a data file. */
    public StoreApiServer endpoint(String path, Endpoint endpoint) {
        endpoints.put(trim(path), endpoint);
        return this;
    }

    /** Starts on a free port. */
    public StoreApiServer start() throws IOException {
        return start(0);
    }

    public StoreApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** A data file's content for the request: localized, and a list filtered and paged. */
    public JsonElement data(String name, Request request) throws IOException {
        File file = new File(dataDir, name + ".json");
        if (!file.isFile()) throw new Failure(404, "No " + name);
        JsonElement content = localize(read(file), request.language);
        return content.isJsonArray() ? page(filter(content.getAsJsonArray(), request.query), request.query) : content;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            Request request = request(exchange);
            auth.check(request);
            Endpoint endpoint = endpoints.get(request.path);
            if (endpoint != null) {
                answer = endpoint.answer(request);
            } else if (request.method.equals("GET") && !request.path.isEmpty()) {
                answer = data(request.path, request);
            } else {
                throw new Failure(404, "No " + request.method + " /" + request.path);
            }
        } catch (Failure failure) {
            status = failure.status;
            JsonObject message = new JsonObject();
            message.addProperty("message", failure.getMessage());
            answer = message;
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Request request(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        return new Request(exchange.getRequestMethod(), trim(exchange.getRequestURI().getPath()), query,
                exchange.getRequestHeaders(), body, language(query.get("lang"), exchange.getRequestHeaders().getFirst("Accept-Language")));
    }

    private List<String> languages() throws IOException {
        List<String> languages = new ArrayList<>();
        File file = new File(dataDir, "languages.json");
        if (file.isFile()) for (JsonElement language : read(file).getAsJsonArray()) languages.add(language.getAsString());
        return languages;
    }

    /** The asked language when the store has it, else the store's first language. */
    private String language(String param, String acceptLanguage) throws IOException {
        List<String> languages = languages();
        String asked = param != null ? param : acceptLanguage != null && acceptLanguage.length() >= 2 ? acceptLanguage.substring(0, 2) : null;
        if (asked != null && languages.contains(asked.toLowerCase())) return asked.toLowerCase();
        return languages.isEmpty() ? null : languages.get(0);
    }

    private JsonElement localize(JsonElement element, String language) throws IOException {
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) array.add(localize(item, language));
            return array;
        }
        if (!element.isJsonObject()) return element;
        JsonObject object = element.getAsJsonObject();
        List<String> languages = languages();
        if (!object.keySet().isEmpty() && languages.containsAll(object.keySet())) {
            JsonElement value = object.has(language) ? object.get(language) : object.get(object.keySet().iterator().next());
            return localize(value, language);
        }
        JsonObject localized = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) localized.add(entry.getKey(), localize(entry.getValue(), language));
        return localized;
    }

    private static JsonArray filter(JsonArray items, Map<String, String> query) {
        JsonArray matching = new JsonArray();
        for (JsonElement item : items) {
            boolean matches = true;
            for (Map.Entry<String, String> param : query.entrySet()) {
                if (param.getKey().equals("lang") || param.getKey().equals("page") || param.getKey().equals("per_page")) continue;
                JsonElement field = item.isJsonObject() ? item.getAsJsonObject().get(param.getKey()) : null;
                if (field == null || !field.isJsonPrimitive() || !field.getAsString().equals(param.getValue())) matches = false;
            }
            if (matches) matching.add(item);
        }
        return matching;
    }

    private static JsonObject page(JsonArray items, Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("per_page", String.valueOf(PER_PAGE))));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) data.add(items.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("perPage", perPage);
        pagination.addProperty("total", items.size());
        pagination.addProperty("totalPages", (items.size() + perPage - 1) / perPage);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("pagination", pagination);
        return answer;
    }

    private static JsonElement read(File file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    /** Runs the stand-in by hand: port from the first argument (default 8080). */
    public static void main(String[] args) throws IOException {
        StoreApiServer server = new StoreApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Store API stand-in at " + server.url());
    }
}
