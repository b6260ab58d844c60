/*
 * Builds an HTTP Basic authorization header value from a Base64-encoded user:password pair.
 */
package com.app.bluemena.data.model.constants;

import android.util.Base64;

public class Constant {

    protected final String basicAuth = "Basic " + Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP);

}
