/*
 * A mutable holder that view models and repositories fill before handing it to ApiCall. The url,
 * body and file start as null. Headers start as an empty map and never become null, because
 * ApiCall iterates over them on every request.
 */
package com.app.anydeliver.Utilities.ApiCall;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * InputForAPI
 * <p>What one call of {@link ApiCall} sends: its url, its JSON body, its headers and a file to upload</p>
 */
public class InputForAPI {
    private final Context context;
    private String url;
    private JSONObject jsonObject;
    /**
     * Starts empty, so an input whose headers were never set sends no headers.
     */
    private HashMap<String, String> headers = new HashMap<>();
    private File file;

    public InputForAPI(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        // A null is replaced by an empty map. The map passed in is kept as is, not copied.
        this.headers = headers == null ? new HashMap<>() : headers;
    }

    public File getFile() {
        return file;
    }

    /**
     * Only uploadImage reads the file. GET and POST ignore it.
     */
    public void setFile(File file) {
        this.file = file;
    }
}
