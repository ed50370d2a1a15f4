package com.meldemex.ymj.utils;

public class ConstantUtil {
    /**
     * The token of a visitor who is not logged in.
     */
    public static final String DEFAULT_TOKEN = "default_token";
    /**
     * Preference key of the app theme that JavaScript sets.
     */
    public static final String THEME_LOCAL_NAME = "theme_local_name";
}
