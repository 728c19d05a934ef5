// Replacement for the Fast Android Networking library (not served by any registry here): a small
// working client with the members this app calls.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/** Entry point: starts building a request. */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
