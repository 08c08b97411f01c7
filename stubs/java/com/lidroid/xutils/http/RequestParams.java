// Stand-in for xUtils' RequestParams: name/value pairs that HttpUtils sends form-encoded.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds text body pairs only, whereas xUtils' RequestParams also takes headers, query-string
 * parameters and files.
 */
public class RequestParams {

    private List<String[]> bodyParams = new ArrayList<String[]>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[] { name, value });
    }

    /** name=value pairs joined by '&', each part URL-encoded in UTF-8. */
    public String toFormString() {
        StringBuilder builder = new StringBuilder();
        try {
            for (String[] pair : bodyParams) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(pair[0], "UTF-8"));
                builder.append('=');
                builder.append(URLEncoder.encode(pair[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return builder.toString();
    }
}
