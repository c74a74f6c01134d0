// Stand-in for the Umeng push SDK's UMessage (a vendor push service; the served push 6.0.1 lacks
// members the app calls, and no push service is reachable from here).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A pushed message, read from its JSON: display_type and extra at the top level, text in "body".
 */
public class UMessage {
    public String display_type;
    public String text;
    public String title;
    public Map<String, String> extra;

    public UMessage(JSONObject json) {
        display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            text = body.optString("text");
            title = body.optString("title");
        }
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }
}
