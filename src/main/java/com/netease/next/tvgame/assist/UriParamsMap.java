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
     * Maps each query parameter of paramString, decoded as UTF-8. A repeated name keeps its last
     * value. An unparsable URI throws URISyntaxException.
     */
    UriParamsMap(AssistMainActivity paramAssistMainActivity, String paramString) throws URISyntaxException {
        this.activity = paramAssistMainActivity;
        Iterator localIterator = URLEncodedUtils.parse(new URI(paramString), "UTF-8").iterator();
        while (localIterator.hasNext() ) {
            NameValuePair localNameValuePair = (NameValuePair)localIterator.next();
            put(localNameValuePair.getName(), localNameValuePair.getValue());
        }
    }
}
