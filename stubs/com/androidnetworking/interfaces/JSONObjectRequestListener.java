// Replacement for the Fast Android Networking library (not served by any registry here): a small
// working client with the members this app calls.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/** Receives a request's JSON reply or its failure, on the main looper. */
public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
