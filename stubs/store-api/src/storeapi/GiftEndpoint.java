package storeapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POST /gifts with {@code {"image": "<url or null>", "message": "<text>"}}: keeps the gift and
 * answers {@code {"path": "<server>/gifts/<n>"}}, n counting the gifts. A gift needs an image or a
 * message, and a message of at most 150 characters; otherwise a 422.
 */
public final class GiftEndpoint implements StoreApiServer.Endpoint {
    public static final int MAX_MESSAGE = 150;
    private final StoreApiServer server;
    private final AtomicInteger count = new AtomicInteger();
    /** The gifts by their path. */
    public final Map<String, JsonObject> gifts = new ConcurrentHashMap<>();

    public GiftEndpoint(StoreApiServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(StoreApiServer.Request request) {
        if (!request.method.equals("POST")) throw new StoreApiServer.Failure(405, "Send a gift with POST");
        JsonObject body = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
        String image = text(body, "image");
        String message = text(body, "message");
        if (image.isEmpty() && message.isEmpty()) throw new StoreApiServer.Failure(422, "A gift needs an image or a message");
        if (message.length() > MAX_MESSAGE) throw new StoreApiServer.Failure(422, "The message is longer than " + MAX_MESSAGE);
        String path = server.url() + "gifts/" + count.incrementAndGet();
        gifts.put(path, body);
        JsonObject answer = new JsonObject();
        answer.addProperty("path", path);
        return answer;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
