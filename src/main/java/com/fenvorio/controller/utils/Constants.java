package com.fenvorio.controller.utils;

/**
 * Mutable statics shared by every screen: whatever one screen writes, the next one reads.
 */
public class Constants {

    /**
     * "1" while a result list shows game numbers unpadded; compared before anything sets it, so it
     * starts empty.
     */
    public static String noChk = "";

    /**
     * The results server's base URL, ending in "/". A setting: whoever starts the app points it at
     * the server before the first call.
     */
    public static String BASE_URL;
}
