package app.model;

/**
 * One promoted app: its name, icon, store link, and whether its row is animated (1).
 */
public class AdItem {
    public String appName;
    public String appIcon;
    public String url;
    public int animated;
}
