// Replacement for the Fast Android Networking library (not served by any registry here): a small
// working client with the members this app calls.
package com.androidnetworking.error;

/** A failed request: an I/O failure, a non-2xx status, or a reply that is not JSON. */
public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
