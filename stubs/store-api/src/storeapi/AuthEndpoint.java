package storeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * POST /auth/refresh with {@code {"refresh_token": ...}}: for a refresh token of a known session,
 * ends that session (its tokens no longer pass) and answers {@code {"data": {"token": ..., "refresh_token": ...}}} with a new
 * one; any other refresh token gets 401. Sessions come from {@code sessions.json}
 * ({@code [{"token", "refresh_token", "expired"}]}) and from earlier refreshes. {@link #check}
 * answers 401 to a request whose bearer token is expired or belongs to an ended session; tokens of
 * no session pass (the stand-in does not know every sign-in).
 */
public final class AuthEndpoint implements StoreApiServer.Endpoint {

    private static final class Session {
        final String token;
        final String refreshToken;
        boolean expired;
        boolean ended;

        Session(String token, String refreshToken, boolean expired) {
            this.token = token;
            this.refreshToken = refreshToken;
            this.expired = expired;
        }
    }

    private final File dataDir;
    private List<Session> sessions;

    public AuthEndpoint(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public synchronized JsonElement answer(StoreApiServer.Request request) throws IOException {
        JsonElement given = request.body != null && request.body.isJsonObject() ? request.body.getAsJsonObject().get("refresh_token") : null;
        for (Session session : sessions()) {
            if (!session.ended && given != null && given.isJsonPrimitive() && session.refreshToken.equals(given.getAsString())) {
                session.ended = true;
                session.expired = true;
                Session next = new Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), false);
                sessions.add(next);
                JsonObject tokens = new JsonObject();
                tokens.addProperty("token", next.token);
                tokens.addProperty("refresh_token", next.refreshToken);
                JsonObject answer = new JsonObject();
                answer.add("data", tokens);
                return answer;
            }
        }
        throw new StoreApiServer.Failure(401, "Invalid refresh token");
    }

    /** Refuses (401) a request signed with an expired token. */
    public synchronized void check(StoreApiServer.Request request) throws IOException {
        String token = request.bearerToken();
        if (token == null) return;
        for (Session session : sessions()) {
            if (session.expired && session.token.equals(token)) throw new StoreApiServer.Failure(401, "Token expired");
        }
    }

    private List<Session> sessions() throws IOException {
        if (sessions == null) {
            sessions = new ArrayList<>();
            File file = new File(dataDir, "sessions.json");
            if (file.isFile()) {
                JsonArray list = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
                for (JsonElement element : list) {
                    JsonObject item = element.getAsJsonObject();
                    sessions.add(new Session(item.get("token").getAsString(), item.get("refresh_token").getAsString(),
                            item.has("expired") && item.get("expired").getAsBoolean()));
                }
            }
        }
        return sessions;
    }
}
