/*
 * Provides two network helpers: a blocking GET that reads a whole response body into a string, and
 * a check for a connected active network that callers make before starting a fetch.
 */
package com.example.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class JsonUtils {

    /**
     * The body of an HTTP GET of url, or null when the request fails.
     */
    public static String getJSONString(String url) {
        // Because the call blocks, MainActivity runs it in doInBackground. Any IOException,
        // including a malformed URL or an HTTP error status such as 404, makes the method return
        // null, and the stream is closed on every path.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever charset the server declares.
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which is why it is
        // checked for null.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
