package com.smartlook.sdk.smartlook;

/**
 * Stand-in for the Smartlook session-recording SDK 1.x (served only from Smartlook's own
 * repository): setting up with an API key starts recording; nothing is captured or sent.
 */
public class SmartlookBase {
    private static String apiKey;

    public static void setupAndStartRecording(String key) {
        apiKey = key;
    }

    public static boolean isRecording() {
        return apiKey != null;
    }

    public static void stopRecording() {
        apiKey = null;
    }
}
