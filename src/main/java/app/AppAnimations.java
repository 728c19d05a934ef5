package app;

import com.elveria.telugu.gif.telugugif.R;

/**
 * The anim resources that the promotion adapters use.
 */
public class AppAnimations {
    public static final int zoomout = R.anim.zoomout;
}
