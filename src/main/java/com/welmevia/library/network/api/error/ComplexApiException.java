package com.welmevia.library.network.api.error;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-field error lists parsed from a body shaped like {"errors": {"field": ["msg", ...]}}.
 */
public class ComplexApiException extends RuntimeException {

    private Map<String, List<String>> errors;


    public ComplexApiException(String body) {
        try {

            // If the body or its "errors" object is not valid JSON, the constructor throws, and
            // ErrorProcessor answers with its generic message instead.
            JSONObject root = new JSONObject(body).getJSONObject("errors");
            errors = new HashMap<>();
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value must be an array of strings. A non-array value stops parsing with
                // the same failure.
                JSONArray jsonMessages = root.getJSONArray(key);
                List<String> messages = new ArrayList<>(jsonMessages.length());
                for (int i = 0; i < jsonMessages.length(); i++) {
                    messages.add(jsonMessages.getString(i));
                }
                errors.put(key, messages);
            }

        } catch (JSONException e) {
            // body is not JSON of the expected shape
            throw new IllegalArgumentException(e);
        }
    }

    public Collection<String> getByTag(String tag) {
        return errors.get(tag);
    }

    public Collection<String> getTags() {
        return errors != null ? errors.keySet() : Collections.emptySet();
    }

    @Override
    public String getMessage() {
        return getFirstError();
    }

    /**
     * "First" follows HashMap iteration order, which can differ from the order in the response.
     */
    private String getFirstError() {
        Iterator<String> tagsIterator = getTags().iterator();
        if (tagsIterator.hasNext()) {
            Iterator<String> errorIterator = getByTag(tagsIterator.next()).iterator();
            if (errorIterator.hasNext()) {
                return errorIterator.next();
            }
        }
        // Returns an empty message when there are no tags or the first tag has an empty list.
        return "";
    }
}
