package io.intercom.android.sdk;

import android.app.Application;

/**
 * Stand-in for the Intercom support-chat SDK (its AAR needs Compose and newer AndroidX than this
 * build can load): initialize keeps the app's keys and makes the client; no chat is shown.
 */
public class Intercom {
    private static Intercom client;

    public final String apiKey;
    public final String appId;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        return client;
    }

    public static synchronized void reset() {
        client = null;
    }
}
