/*
 * Builds a multipart/form-data body in memory: each addPart appends one boundary-delimited section
 * to the parts buffer, text fields as UTF-8 and files copied from their stream. The closing marker
 * is never stored. body() appends it to a copy of parts each time length or content is asked for,
 * so the marker always comes last even if parts are added later. The constructor sets a
 * Content-Type header carrying the random per-entity boundary.
 */
package app.http;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A multipart/form-data body (RFC 7578) of text fields and streamed files, built in memory.
 */
class MultipartEntity extends AbstractHttpEntity {
    /**
     * Four dashes plus the 32 hex digits of a random UUID, 36 characters; each section line
     * prefixes two more dashes.
     */
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

    MultipartEntity() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    public void addPart(String key, String value) {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n");
    }

    public void addPart(String key, String fileName, InputStream in, boolean isLast) {
        addPart(key, fileName, in, "application/octet-stream", isLast);
    }

    /** Copies in (and closes it). isLast is accepted for callers; the end marker goes last anyway. */
    public void addPart(String key, String fileName, InputStream in, String type, boolean isLast) {
        write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"; filename=\""
                + fileName + "\"\r\nContent-Type: " + type + "\r\n\r\n");
        // A read failure becomes an unchecked IllegalStateException, so addPart declares no
        // IOException; any bytes copied before the failure stay in parts.
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                parts.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the part " + key, e);
        }
        // The CRLF after the file data ends the section before the next boundary line.
        write("\r\n");
    }

    private void write(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        parts.write(bytes, 0, bytes.length);
    }

    /**
     * Example: with 100 bytes of parts, the end marker is 2 + 36 + 2 + 2 = 42 bytes, so
     * getContentLength reports 142.
     */
    private byte[] body() {
        byte[] end = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream all = new ByteArrayOutputStream(parts.size() + end.length);
        all.write(parts.toByteArray(), 0, parts.size());
        all.write(end, 0, end.length);
        return all.toByteArray();
    }

    /**
     * Repeatable because every read rebuilds the bytes from parts, which reading never consumes.
     */
    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        return body().length;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(body());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(body());
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
