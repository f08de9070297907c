/*
 * Turns an InputForAPI into an OkHttp request and reports the outcome to a ResponseHandler. GET
 * sends the body's keys as query parameters, POST sends the body as JSON, and uploadImage sends a
 * multipart form with the file. All three copy the headers, share one client and enqueue the call
 * asynchronously. Results are posted to the main thread: data only for a 2xx response whose body
 * parses as a JSON object, and an error message otherwise.
 */
package com.app.anydeliver.Utilities.ApiCall;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * ApiCall
 * <p>Calls the backend on OkHttp and answers on the main thread</p>
 */
public class ApiCall {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client is shared by every call, so its connection pool and dispatcher are shared too.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so the handler's callbacks run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ResponseHandler {
        void setDataResponse(JSONObject response);

        void setResponseError(String error);
    }

    public static void GetMethod(InputForAPI input, ResponseHandler handler) {
        // An unparsable url is reported at once on the caller's thread, not posted, and no request
        // is made.
        HttpUrl url = HttpUrl.parse(input.getUrl());
        if (url == null) {
            handler.setResponseError("Invalid url " + input.getUrl());
            return;
        }
        HttpUrl.Builder builder = url.newBuilder();
        JSONObject params = input.getJsonObject();
        if (params != null) {
            // Each top-level key becomes one query parameter through optString. For example,
            // {"page":2,"q":"tea"} adds page=2&q=tea, and a nested object is sent as its JSON
            // text.
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                builder.addQueryParameter(key, params.optString(key));
            }
        }
        send(request(input).url(builder.build()).get().build(), handler);
    }

    public static void PostMethod(InputForAPI input, ResponseHandler handler) {
        // A missing body is sent as {}.
        JSONObject body = input.getJsonObject() == null ? new JSONObject() : input.getJsonObject();
        send(request(input).url(input.getUrl()).post(RequestBody.create(body.toString(), JSON)).build(), handler);
    }

    public static void uploadImage(InputForAPI input, ResponseHandler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // OkHttp's build() rejects a multipart body with no parts. A call without a file therefore
        // throws on the caller's thread instead of reaching the handler.
        if (input.getFile() != null) {
            body.addFormDataPart("file", input.getFile().getName(),
                    RequestBody.create(input.getFile(), MediaType.get("application/octet-stream")));
        }
        send(request(input).url(input.getUrl()).post(body.build()).build(), handler);
    }

    private static Request.Builder request(InputForAPI input) {
        Request.Builder builder = new Request.Builder();
        // Headers whose value is null are skipped. header() replaces any earlier value with the
        // same name.
        for (Map.Entry<String, String> header : input.getHeaders().entrySet()) {
            if (header.getValue() != null) builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    private static void send(Request request, ResponseHandler handler) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // For failures with no response at all, such as a connection error. The message
                // passed on may be null.
                mainHandler.post(() -> handler.setResponseError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An empty or missing body becomes "", which then fails to parse.
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json;
                try {
                    // Only a top-level JSON object is accepted. An array or plain text leaves json
                    // null.
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    json = null;
                }
                final JSONObject result = json;
                if (response.isSuccessful() && result != null) {
                    mainHandler.post(() -> handler.setDataResponse(result));
                } else {
                    // Without JSON, the message is the status code and reason, for example "502
                    // Bad Gateway", or "200 OK" for a 2xx response that is not JSON. With JSON,
                    // errorMessage is used first, then message, then the HTTP reason.
                    String message = result == null ? response.code() + " " + response.message()
                            : result.optString("errorMessage", result.optString("message", response.message()));
                    mainHandler.post(() -> handler.setResponseError(message));
                }
            }
        });
    }
}
