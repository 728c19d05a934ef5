package app;

import com.elveria.telugu.gif.telugugif.R;

/**
 * The id resources that the promotion adapters use.
 */
public class AppIds {
    public static final int app_img = R.id.app_img;
    public static final int ll_mainlay = R.id.ll_mainlay;
    public static final int tv_package_name = R.id.tv_package_name;
}
