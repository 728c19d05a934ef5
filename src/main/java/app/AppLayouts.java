package app;

import com.elveria.telugu.gif.telugugif.R;

/**
 * The layout resources that the promotion adapters use.
 */
public class AppLayouts {
    public static final int item_ad = R.layout.item_ad;
    public static final int item_exit_ad = R.layout.item_exit_ad;
}
