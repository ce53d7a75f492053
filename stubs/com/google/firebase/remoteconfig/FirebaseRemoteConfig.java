// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: the config server can't be reached here, so a fetch
// reads the parameters from the JSON file (an object of parameter name -> value) that the system property
// "remote.config" names. Without that setting, or with no such file, a fetch fails as one without network does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads the parameters into the fetched set; activate() makes them the ones getString reads. */
    public synchronized Task<Void> fetch() {
        String file = System.getProperty("remote.config");
        if (file == null || file.isEmpty()) {
            return Tasks.forException(new UnknownHostException("Unable to resolve host \"firebaseremoteconfig.googleapis.com\""));
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement value = e.getValue();
                values.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            fetched = values;
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }

    /** true when fetched parameters became active, false when there was nothing new to activate. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    /** The active value, or "" when the parameter has none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
