package com.netease.next.tvgame.assist;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

class UriParamsMap extends HashMap<String, String> {
    final AssistMainActivity activity;

    /**
     * Maps each query parameter of uri, decoded as UTF-8. A repeated name keeps its last
     * value. An unparsable URI throws URISyntaxException.
     */
    UriParamsMap(AssistMainActivity activity, String uri) throws URISyntaxException {
        this.activity = activity;
        Iterator iterator = URLEncodedUtils.parse(new URI(uri), "UTF-8").iterator();
        while (iterator.hasNext() ) {
            NameValuePair pair = (NameValuePair)iterator.next();
            put(pair.getName(), pair.getValue());
        }
    }
}
