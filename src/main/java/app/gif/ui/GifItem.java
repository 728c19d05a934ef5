/*
 * Plain holder that pairs a GIF's id with the URL its image loads from.
 */
package app.gif.ui;

public class GifItem {
    public String id;
    public String url;

    public GifItem(String id, String url) {
        this.id = id;
        this.url = url;

    }

    public String getUrl() {
        return url;
    }



}
