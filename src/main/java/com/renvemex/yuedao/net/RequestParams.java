/*
 * Collects one API call. Module and action form the path that is appended to the base address, and
 * the key/value pairs form the form-encoded POST body.
 */
package com.renvemex.yuedao.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to one module and action of the API, with its parameters as text.
 */
public class RequestParams {
    private String module;
    private String action;
    /**
     * LinkedHashMap keeps insertion order, so the body lists the parameters in the order put was
     * called; putting a key again replaces its value where it stands.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public void setModule(String module) {
        this.module = module;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Null values are left out; numbers and JSON objects are sent as their text.
     */
    public void put(String key, Object value) {
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
    }

    String path() {
        // A module or action that was never set appears as the text null: module user with no
        // action gives "user/null".
        return module + "/" + action;
    }

    /**
     * The parameters as an application/x-www-form-urlencoded body.
     */
    String encode() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                // Keys and values are escaped one by one, so the value "a b&c" is sent as a+b%26c.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
