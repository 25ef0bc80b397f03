// Stand-in for the IoT cloud SDK's JSON object (cn.aldevia, outside code no file holds): parsed
// JSON text, without the checked exception of org.json.
package cn.aldevia.sdk.common.json;

import org.json.JSONException;

public final class JSONObject {
    private final org.json.JSONObject json;

    public JSONObject(String text) {
        try {
            json = new org.json.JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a JSON object: " + text, e);
        }
    }

    public org.json.JSONObject toOrgJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
