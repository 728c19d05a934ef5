// Replacement for the Fast Android Networking library (not served by any registry here): a small
// working client with the members this app calls.
package com.androidnetworking.common;

/** A request's priority. */
public enum Priority {
    HIGH
}
