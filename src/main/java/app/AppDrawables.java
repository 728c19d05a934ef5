package app;

import com.elveria.telugu.gif.telugugif.R;

/**
 * The drawable resources that the promotion adapters use.
 */
public class AppDrawables {
    public static final int sticker_error = R.drawable.sticker_error;
}
