package storeapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POST /upload with {@code {"name": "photo.jpg", "content": "<base64 bytes>"}}: keeps the file and
 * answers {@code {"url": "<server>/uploads/<n>/<name>"}}, n counting the uploads. A missing name or
 * content, or content that is not base64, is a 422.
 */
public final class UploadEndpoint implements StoreApiServer.Endpoint {
    private final StoreApiServer server;
    private final AtomicInteger count = new AtomicInteger();
    /** The uploaded files by their url. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public UploadEndpoint(StoreApiServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(StoreApiServer.Request request) {
        if (!request.method.equals("POST")) throw new StoreApiServer.Failure(405, "Upload with POST");
        JsonObject body = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject() : new JsonObject();
        if (!body.has("name") || !body.has("content")) throw new StoreApiServer.Failure(422, "A file needs a name and content");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(body.get("content").getAsString());
        } catch (IllegalArgumentException e) {
            throw new StoreApiServer.Failure(422, "The content is not base64");
        }
        String url = server.url() + "uploads/" + count.incrementAndGet() + "/" + body.get("name").getAsString();
        files.put(url, bytes);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", url);
        return answer;
    }
}
