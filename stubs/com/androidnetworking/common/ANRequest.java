// Replacement for the Fast Android Networking library (not served by any registry here): a small
// working client with the members this app calls.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A GET request. It runs on a background thread and reports to its listener on the main looper.
 */
public class ANRequest {

    private final String url;

    ANRequest(String url) {
        this.url = url;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = fetch();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result instanceof JSONObject) {
                            listener.onResponse((JSONObject) result);
                        } else {
                            listener.onError((ANError) result);
                        }
                    }
                });
            }
        }, "ANRequest").start();
    }

    /** The parsed reply, or the ANError that ended the request. */
    private Object fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    return new ANError("HTTP status " + status, null);
                }
                try (InputStream in = connection.getInputStream()) {
                    return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            return new ANError(e.getMessage(), e);
        }
    }

    /** Collects a GET request's address and its query parameters, given as plain text. */
    public static class GetRequestBuilder {
        private final String address;
        private final StringBuilder query = new StringBuilder();

        public GetRequestBuilder(String url) {
            int mark = url.indexOf('?');
            address = mark < 0 ? url : url.substring(0, mark);
            for (String pair : mark < 0 ? new String[0] : url.substring(mark + 1).split("&")) {
                int equals = pair.indexOf('=');
                addQueryParameter(equals < 0 ? pair : pair.substring(0, equals), equals < 0 ? "" : pair.substring(equals + 1));
            }
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            query.append(query.length() == 0 ? '?' : '&').append(encode(key)).append('=').append(encode(value));
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        /** The address with its path and every query part percent-encoded. */
        public ANRequest build() {
            try {
                URL url = new URL(address);
                return new ANRequest(new URI(url.getProtocol(), url.getAuthority(), url.getPath(), null, null).toASCIIString() + query);
            } catch (MalformedURLException | URISyntaxException e) {
                throw new IllegalArgumentException(e);
            }
        }

        private static String encode(String text) {
            return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
        }
    }
}
