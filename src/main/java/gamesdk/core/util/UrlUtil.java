/*
 * One configured Gson instance for all JSON in and out, plus a single-key lookup.
 */
package gamesdk.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;

/**
 * JSON helpers. Whole numbers read into an Object come back as Long, so {"level":3} gives 3.
 */
public class UrlUtil {
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * The value under key in a JSON object, as text; defValue as text when the key is missing.
     */
    public static String getValue(String json, String key, int defValue) {
        // Throws when the text is not a JSON object.
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        // For {"missionId":"m4"} with key isStop and defValue 0 this gives "0"; a number comes
        // back as its text, so {"isStop":1} gives "1".
        return value == null ? String.valueOf(defValue) : value.getAsString();
    }
}
