// Stand-in for the app's backend server (its URLs are hidden strings): listens on 127.0.0.1, records what it receives, answers the {code, msg, data} envelope.
package com.nordenia.backend;

import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A local HTTP server for the app's requests. Each request is recorded (method, path, headers, body, and the body
 * decoded from the encoding it came in). The answer is the envelope {code, msg, data} in the form the request used:
 * JSON text for a JSON or form body, Base64 JSON for a Base64 body, Base64 gzip for a Base64 gzip body, and the
 * protobuf envelope (code = 1, msg = 2, data = 3) for a binary body. The code is 0 until a caller sets another.
 */
public final class StandInBackend {

    /** How a request body was encoded, and how the answer is encoded. */
    public enum Encoding { JSON, BASE64, BASE64_GZIP, GZIP, PROTOBUF }

    /** One received request. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final byte[] body;
        public final Encoding encoding;
        /** The body decoded as text (for PROTOBUF: empty). */
        public final String text;

        Received(String method, String path, Map<String, String> headers, byte[] body, Encoding encoding, String text) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.encoding = encoding;
            this.text = text;
        }
    }

    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private volatile int code = 0;
    private volatile String msg = "ok";
    private volatile String dataJson = "{}";
    private volatile byte[] dataBytes = new byte[0];

    public synchronized StandInBackend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Base address, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The answer for the following requests: code (0 = success), message, data as JSON text and as protobuf bytes. */
    public void answer(int code, String msg, String dataJson, byte[] dataBytes) {
        this.code = code;
        this.msg = msg;
        this.dataJson = dataJson;
        this.dataBytes = dataBytes != null ? dataBytes : new byte[0];
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey(), String.join(",", e.getValue()));
        }
        Encoding encoding = Encoding.JSON;
        String text = new String(body, StandardCharsets.UTF_8);
        if (isGzip(body)) {
            encoding = Encoding.GZIP;
            text = new String(gunzip(body), StandardCharsets.UTF_8);
        } else if (body.length > 0 && !isText(body)) {
            encoding = Encoding.PROTOBUF;
            text = "";
        } else if (body.length > 0 && !text.trim().startsWith("{") && !text.trim().startsWith("[")) {
            byte[] raw = base64(text.trim());
            if (raw != null && isGzip(raw)) {
                encoding = Encoding.BASE64_GZIP;
                text = new String(gunzip(raw), StandardCharsets.UTF_8);
            } else if (raw != null && isText(raw)) {
                encoding = Encoding.BASE64;
                text = new String(raw, StandardCharsets.UTF_8);
            } else if (text.contains("=")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
        }
        received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().toString(), headers, body, encoding, text));

        byte[] answer;
        String json = "{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":" + dataJson + "}";
        switch (encoding) {
            case PROTOBUF:
                answer = protobufEnvelope();
                break;
            case BASE64:
                answer = Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8));
                break;
            case BASE64_GZIP:
                answer = Base64.getEncoder().encode(gzip(json.getBytes(StandardCharsets.UTF_8)));
                break;
            default:
                answer = json.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private byte[] protobufEnvelope() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, code);
        out.writeString(2, msg);
        out.writeByteArray(3, dataBytes);
        out.flush();
        return bytes.toByteArray();
    }

    private static String quote(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static boolean isGzip(byte[] b) {
        return b.length >= 2 && (b[0] & 0xff) == 0x1f && (b[1] & 0xff) == 0x8b;
    }

    private static boolean isText(byte[] b) {
        for (byte x : b) {
            int c = x & 0xff;
            if (c < 0x09 || (c > 0x0d && c < 0x20)) {
                return false;
            }
        }
        return true;
    }

    private static byte[] base64(String s) {
        try {
            return Base64.getDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] gunzip(byte[] b) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(b))) {
            return readAll(in);
        }
    }

    private static byte[] gzip(byte[] b) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(b);
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
