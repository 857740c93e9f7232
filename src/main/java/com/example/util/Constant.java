/*
 * Gathers the app's shared static settings: a base server address, JSON key names, endpoint URLs
 * built by appending query strings to that address, a shared list of ItemHome records and two ad
 * counters. The class has no instance state, so it is used only through its static members, and
 * any code can change the non-final ones.
 */
package com.example.util;

import com.example.item.ItemHome;

import java.io.Serializable;
import java.util.ArrayList;

public class Constant implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Non-final, yet the URLs below copy its value once when the class initializes, so reassigning
     * it later leaves them on the old address; it must also stay declared above them, since a
     * forward reference would not compile.
     */
    public static String SERVER_URL = "http://videoapp.example/app/";

    public static final String APP_NAME = "app_name";
    public static final String APP_AUTHOR = "app_author";
    public static final String APP_CONTACT = "app_contact";
    public static final String APP_EMAIL = "app_email";
    public static final String APP_WEBSITE = "app_website";
    public static final String APP_VERSION = "app_version";
    public static final String APP_DEVELOP = "app_developed_by";
    public static final String APP_DESC = "app_description";
    public static final String APP_PRIVACY_POLICY = "app_privacy_policy";
    public static final String APP_IMAGE = "app_logo";


    public static final String HOME_LATEST_ARRAY = "latest_videos";
    public static final String HOME_FEATURED_ARRAY = "most_viewed_videos";


    public static final String CATEGORY_CID  = "cid";
    public static final String CATEGORY_NAME ="category_name";
    public static final String CATEGORY_IMAGE ="category_image";

    public static final String VIDEO_ID = "id";
    public static final String VIDEO_TITLE ="video_title";
    /**
     * Holds the same key string as CATEGORY_NAME.
     */
    public static final String VIDEO_CATNAME ="category_name";
    public static final String VIDEO_IMAGE ="video_thumbnail_b";
    public static final String VIDEO_TYPE ="video_type";
    public static final String VIDEO_URL ="video_url";
    public static final String VIDEO_TIME ="video_duration";
    public static final String VIDEO_PLAYID ="video_id";
    public static final String VIDEO_DESC ="video_description";

    public static final String IMAGE_PATH = SERVER_URL + "images/";
    public static final String CATEGORY_URL = SERVER_URL + "api.php?cat_list";
    public static final String LATEST_URL =  SERVER_URL + "api.php?latest";
    public static final String CATEGORY_ITEM_URL =  SERVER_URL + "api.php?cat_id=";
    public static final String ABOUT_URL =  SERVER_URL + "api.php";
    public static final String SEARCH_URL =  SERVER_URL + "api.php?search_text=";
    public static final String HOME_URL =  SERVER_URL + "api.php?home";
    public static final String HOME_BANNER_URL =  SERVER_URL + "api.php?home_banner";
    public static final String MOSTVIEW_URL =  SERVER_URL + "api.php?all_most_viewed";
    public static final String SINGLE_VIDEO_URL =  SERVER_URL + "api.php?video_id=";

    /**
     * One mutable list shared across the whole process; this class neither fills nor synchronizes
     * it.
     */
    public static ArrayList<ItemHome> arrayList = new ArrayList<>();

    public static final String SLIDER_ID = "id";
    public static final String SLIDER_NAME ="banner_name";
    public static final String SLIDER_IMAGE ="banner_image";
    public static final String SLIDER_LINK ="banner_url";

    public static final String ARRAY_NAME = "VIMEO_APP";

    public static int AD_COUNT = 0;
    public static int AD_COUNT_SHOW = 3;
}
