// Stand-in for Minecraft 1.18.2: typed reads from JSON objects.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static boolean m_13855_(JsonObject json, String key, boolean fallback) {
        if (!json.has(key)) return fallback;
        JsonElement e = json.get(key);
        // Rejects string and number primitives too, where Minecraft reads any primitive as a
        // boolean.
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) throw new JsonSyntaxException("Expected " + key + " to be a boolean");
        return e.getAsBoolean();
    }

    public static JsonObject m_13930_(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject");
        return json.getAsJsonObject(key);
    }
}
