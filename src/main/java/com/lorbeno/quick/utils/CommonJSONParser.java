/*
 * Converts a JSON object string into nested Java maps and lists. parse wraps the text,
 * parseJSONObject and parseJSONArray walk containers, and parseValue recurses into nested
 * containers while passing strings, booleans and integers through.
 */
package com.lorbeno.quick.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonJSONParser {

    public Map<String, Object> parse(String jsonString) {
        // A null string or malformed JSON yields null after the stack trace is printed, so callers
        // must handle a null map.
        if (jsonString != null) {
            try {
                return parseJSONObject(new JSONObject(jsonString));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Any other value type becomes null. For example, {"a":1.5} maps a to null, and long numbers
     * and JSON null are mapped to null the same way.
     */
    private Object parseValue(Object json) throws JSONException {
        if (json != null) {
            if (json instanceof JSONArray) {
                return parseJSONArray((JSONArray) json);
            } else if (json instanceof JSONObject) {
                return parseJSONObject((JSONObject) json);
            } else if (json instanceof String || json instanceof Boolean || json instanceof Integer) {
                return json;
            }
        }
        return null;
    }

    private List<Object> parseJSONArray(JSONArray jsonArray) throws JSONException {
        List<Object> list = null;
        if (jsonArray != null) {
            list = new ArrayList<>();
            // Elements keep their order. Unsupported values are added as null rather than dropped,
            // so list indexes line up with the source array.
            for (int i = 0; i < jsonArray.length(); ++i) {
                Object element = jsonArray.get(i);
                if (element != null) {
                    list.add(parseValue(element));
                }
            }
        }
        return list;
    }

    private Map<String, Object> parseJSONObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // A HashMap does not keep the key order of the source text.
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                Object value = jsonObject.opt(key);
                if (value != null) {
                    map.put(key, parseValue(value));
                }
            }
            return map;
        } else {
            return null;
        }
    }
}
