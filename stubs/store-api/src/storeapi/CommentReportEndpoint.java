package storeapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /comments/report with {@code {"comment_id": <id>}}: counts the reports of a comment of
 * {@code comments.json} and answers {@code {"data": {"comment_id": <id>, "reports": <count>}}}; an
 * id of no comment gets 404.
 */
public final class CommentReportEndpoint implements StoreApiServer.Endpoint {
    private final StoreApiServer server;
    /** The number of reports by comment id. */
    public final Map<Long, Integer> reports = new ConcurrentHashMap<>();

    public CommentReportEndpoint(StoreApiServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(StoreApiServer.Request request) throws IOException {
        if (!request.method.equals("POST")) throw new StoreApiServer.Failure(405, "Report a comment with POST");
        JsonElement given = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject().get("comment_id") : null;
        long id = given != null && given.isJsonPrimitive() ? given.getAsLong() : -1;
        StoreApiServer.Request lookup = new StoreApiServer.Request("GET", "comments", Map.of("id", String.valueOf(id)), request.headers, null, request.language);
        if (server.data("comments", lookup).getAsJsonObject().getAsJsonArray("data").size() == 0) throw new StoreApiServer.Failure(404, "No comment " + id);
        JsonObject data = new JsonObject();
        data.addProperty("comment_id", id);
        data.addProperty("reports", reports.merge(id, 1, Integer::sum));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
