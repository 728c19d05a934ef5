/*
 * Mutable wrapper around a single string value, with no behavior of its own.
 */
package app.gif.ui;

public class TextHolder {
    public String value;
}
