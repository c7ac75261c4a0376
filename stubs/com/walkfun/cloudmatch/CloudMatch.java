// Stand-in for the CloudMatch remote-config SDK (com.walkfun.cloudmatch), which no registry serves.
// It serves each key's value from a JSON settings file, stubs/cloudmatch.json unless the system
// property cloudmatch.config names another, read on every call so that a run can switch features
// on; a key the file lacks gives the caller's default. An object or array value is served as its
// JSON text, as the callers parse it.
package com.walkfun.cloudmatch;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CloudMatch {
    private static final CloudMatch INSTANCE = new CloudMatch();

    public static CloudMatch get() {
        return INSTANCE;
    }

    public void init(Context context, String channel, String alias) {
    }

    public String getCloudConfig(String key, String defaultValue) {
        File file = new File(System.getProperty("cloudmatch.config", "stubs/cloudmatch.json"));
        try {
            JSONObject settings = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return settings.has(key) ? settings.get(key).toString() : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
