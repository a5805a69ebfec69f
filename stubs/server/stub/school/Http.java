// Stand-in for the school's server (not the real one), for running and testing the app on this machine.
package stub.school;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Request reading (query, form and multipart bodies) and response writing for the stand-in server. */
final class Http {
    private Http() {
    }

    /** One incoming request: method, path segments and the query and form parameters together. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final List<String> segs = new ArrayList<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            for (String s : ex.getRequestURI().getPath().split("/")) {
                if (!s.isEmpty()) segs.add(s);
            }
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            this.body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = ct == null ? "" : ct;
            if (contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        /** First value of a parameter, or null when it is absent or empty. */
        String p(String key) {
            List<String> v = params.get(key);
            if (v == null) return null;
            for (String s : v) {
                if (s != null && !s.isEmpty()) return s;
            }
            return null;
        }

        /** All non-empty values of a repeated parameter. */
        List<String> all(String key) {
            List<String> out = new ArrayList<>();
            List<String> v = params.get(key);
            if (v != null) {
                for (String s : v) {
                    if (s != null && !s.isEmpty()) out.add(s);
                }
            }
            return out;
        }

        int intParam(String key, int def) {
            String v = p(key);
            if (v == null) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Неверное значение параметра " + key);
            }
        }

        String last() {
            return segs.isEmpty() ? "" : segs.get(segs.size() - 1);
        }
    }

    /** A part of a multipart body. */
    static final class Part {
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** An error answered in the envelope's error field with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static void parseUrlEncoded(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    // The app's part header has no closing quote after the file name, so the name runs to a quote or the line end.
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"\\r\\n]*)", Pattern.CASE_INSENSITIVE);

    /** Finds the multipart part with the given field name, or null. */
    static Part multipartPart(Req r, String field) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (!bm.find()) return null;
        byte[] body = r.body;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            while (start < body.length && (body[start] == '\r' || body[start] == '\n')) start++;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int dataStart = headersEnd + 4;
            int end = indexOf(body, next, dataStart);
            if (end < 0) break;
            String name = null;
            String filename = null;
            String type = null;
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String h = line.substring(0, colon).trim().toLowerCase();
                String v = line.substring(colon + 1).trim();
                if (h.equals("content-disposition")) {
                    Matcher m = NAME.matcher(v);
                    if (m.find()) name = m.group(1);
                    Matcher f = FILENAME.matcher(v);
                    if (f.find()) filename = f.group(1).trim();
                } else if (h.equals("content-type")) {
                    type = v;
                }
            }
            if (field.equals(name)) {
                return new Part(filename, type, Arrays.copyOfRange(body, dataStart, end));
            }
            pos = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body, Map<String, String> headers)
            throws IOException {
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
