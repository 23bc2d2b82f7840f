/*
 * Collects HTTP request parameters in three maps by kind: plain strings, file streams and
 * repeated-value lists. Callers fill it through the constructors and put methods, then build a
 * body with toHttpEntity. A single stream makes the whole body multipart; otherwise strings and
 * lists become a URL-encoded form. toNameValuePairs feeds both the form body and toEncodedString,
 * and always leaves streams out. Parameter order in every output follows map iteration, so it is
 * not fixed.
 */
package app.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {

    private static String charset = "UTF-8";

    /**
     * Each put writes only to its own map, so one key can sit in more than one map at once; remove
     * clears it from all three.
     */
    protected ConcurrentHashMap<String, String> strings;
    protected ConcurrentHashMap<String, FileEntry> files;
    protected ConcurrentHashMap<String, ArrayList<String>> lists;


    public RequestParams() {
        initMaps();
    }

    public RequestParams(final Map<String, String> source) {
        initMaps();
        for (Map.Entry<String, String> entry : source.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public RequestParams(final String key, final String value) {
        initMaps();
        put(key, value);
    }

    /**
     * Keys and values alternate, and each is converted with String.valueOf, so a null becomes the
     * text null instead of being skipped: ("page", 2, "q", null) stores page=2 and q=null.
     */
    public RequestParams(final Object... keysAndValues) {
        initMaps();
        int len = keysAndValues.length;
        // An odd count would leave the last key without a value at i + 1, so it is rejected before
        // anything is stored.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Supplied arguments must be even");
        }
        for (int i = 0; i < len; i += 2) {
            String key = String.valueOf(keysAndValues[i]);
            String val = String.valueOf(keysAndValues[i + 1]);
            put(key, val);
        }
    }

    /**
     * 参数放到keyvalues对这个数据结构
     *
     * @param key   keys
     * @param value values
     */
    public void put(String key, String value) {
        // ConcurrentHashMap refuses null keys and values, so a null in either is dropped here
        // instead of throwing.
        if (key != null && value != null) {
            strings.put(key, value);
        }
    }

    /**
     * 以文件名作为名称，把文件内容作为流参数加入
     * @throws java.io.FileNotFoundException
     */
    public void putFile(String key, File file) throws FileNotFoundException {
        // The file is opened at once, so a missing file fails here rather than when the body is
        // built.
        putStream(key, new FileInputStream(file), file.getName());
    }

    public void putList(String key, ArrayList list) {
        if (key != null && list != null) {
            lists.put(key, list);
        }
    }


    public void putStream(final String key, final InputStream stream) {
        putStream(key, stream, null);
    }


    public void putStream(String key, InputStream stream, String name) {
        putStream(key, stream, name, null);
    }

    /**
     * Every stream overload ends here; a null name or content type is kept and dealt with when the
     * body is built.
     */
    public void putStream(String key, InputStream stream, String name, String contentType) {
        if (key != null && stream != null) {
            files.put(key, new FileEntry(stream, name, contentType));
        }
    }


    public void remove(String key) {
        strings.remove(key);
        files.remove(key);
        lists.remove(key);
    }

    @Override
    public String toString() {
        // Readable text, not URL-encoded: strings, then each stream as key=FILE, then one
        // key=value per list element. With strings {a=1} and lists {tags=[x,y]} the result is
        // a=1&tags=x&tags=y.
        StringBuilder result = new StringBuilder();

        for (ConcurrentHashMap.Entry<String, String> entry : strings.entrySet()) {
            if (result.length() > 0)
                result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());

        }
        for (ConcurrentHashMap.Entry<String, FileEntry> entry : files.entrySet()) {
            if (result.length() > 0)
                result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append("FILE");

        }

        for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : lists.entrySet()) {
            if (result.length() > 0)
                result.append("&");

            ArrayList<String> values = entry.getValue();
            for (int i = 0; i < values.size(); i++) {
                String value = values.get(i);
                if (i != 0)
                    result.append("&");
                result.append(entry.getKey());
                result.append("=");
                result.append(value);
            }

        }

        return result.toString();
    }

    // 转成 HttpEntity：有文件时为 multipart，否则为 URL 编码表单
    public HttpEntity toHttpEntity() {
        HttpEntity entity = null;
        // Strings and list values go in as plain parts alongside the streams.
        if (!files.isEmpty()) {
            MultipartEntity multipartEntity = new MultipartEntity();
            entity = multipartEntity;
            for (ConcurrentHashMap.Entry<String, String> entry : strings.entrySet()) {
                multipartEntity.addPart(entry.getKey(), entry.getValue());
            }
            // Flags the final stream as last: with two streams lastIndex is 1, so only the second
            // gets isLast true. The counter advances for every entry, keeping it in step with
            // lastIndex.
            int currentIndex = 0;
            int lastIndex = files.entrySet().size() - 1;

            for (ConcurrentHashMap.Entry<String, FileEntry> entry : files.entrySet()) {
                FileEntry file = entry.getValue();
                if (file.stream != null) {
                    boolean isLast = currentIndex == lastIndex;
                    if (file.contentType != null) {
                        multipartEntity.addPart(entry.getKey(), file.getFileName(), file.stream, file.contentType, isLast);
                    } else {
                        multipartEntity.addPart(entry.getKey(), file.getFileName(), file.stream, isLast);
                    }
                }
                currentIndex++;
            }
            for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : lists.entrySet()) {
                ArrayList<String> values = entry.getValue();
                for (String value : values)
                    multipartEntity.addPart(entry.getKey(), value);
            }

        } else {
            try {
                // No streams exist in this branch, so the form holds only strings and expanded
                // lists.
                entity = new UrlEncodedFormEntity(toNameValuePairs(), charset);
            } catch (UnsupportedEncodingException e) {
                // If the encoding is refused, the error is only printed and null is returned.
                e.printStackTrace();
            }
        }
        return entity;
    }


    private void initMaps() {
        strings = new ConcurrentHashMap<String, String>();
        files = new ConcurrentHashMap<String, FileEntry>();
        lists = new ConcurrentHashMap<String, ArrayList<String>>();

    }

    /**
     * Strings come first, then each list element becomes its own pair under the list's key.
     */
    protected List toNameValuePairs() {
        List params = new LinkedList();

        for (ConcurrentHashMap.Entry<String, String> entry : strings.entrySet()) {
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : lists.entrySet()) {
            ArrayList<String> values = entry.getValue();
            for (String value : values)
                params.add(new BasicNameValuePair(entry.getKey(), value));
        }

        return params;
    }

    protected String toEncodedString() {
        return URLEncodedUtils.format(toNameValuePairs(), charset);
    }


    private static class FileEntry {
        public InputStream stream;
        public String fileName;
        public String contentType;

        public FileEntry(InputStream stream, String name, String contentType) {
            this.stream = stream;
            this.fileName = name;
            this.contentType = contentType;
        }

        public String getFileName() {
            // A null name falls back to a fixed placeholder, so every part gets a file name.
            if (fileName != null) {
                return fileName;
            } else {
                return "nofilename";
            }
        }
    }
}
