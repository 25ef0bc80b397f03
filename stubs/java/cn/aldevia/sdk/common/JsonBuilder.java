// Stand-in for the IoT cloud SDK's JSON builder (cn.aldevia, outside code no file holds). Enum
// values are written as their names, null as JSON null.
package cn.aldevia.sdk.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    public JsonBuilder put(String key, Object value) {
        Object stored = value;
        if (value == null) {
            stored = JSONObject.NULL;
        } else if (value instanceof Enum) {
            stored = ((Enum<?>) value).name();
        } else if (value instanceof cn.aldevia.sdk.common.json.JSONObject) {
            stored = ((cn.aldevia.sdk.common.json.JSONObject) value).toOrgJson();
        }
        try {
            json.put(key, stored);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
