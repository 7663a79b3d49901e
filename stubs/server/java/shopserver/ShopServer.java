// Stands in for the shop's backend (the HTTP API under shop/app/...), which can't be had here:
// a small server on loopback over an in-memory store seeded from shopserver/seed.json.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every path with the envelope {code, msg, timestamp, data[, popInfo]}; code 0 is success,
 * 100 a lost login. Query string, form, JSON and multipart bodies are merged into one parameter map.
 */
public final class ShopServer {

    /** Handles one call; returns the envelope's data or throws {@link Failure}. */
    public interface Endpoint {
        JsonElement handle(Call call);
    }

    /** An answer with a non-zero code. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path (no leading "/"), merged parameters, JSON body, files and seller. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public JsonObject json;
        public JsonObject seller;
        final HttpExchange exchange;

        Call(String path, HttpExchange exchange) {
            this.path = path;
            this.exchange = exchange;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A required parameter; missing or blank gives code 1001. */
        public String require(String name) {
            String value = params.get(name);
            if (value == null || value.isBlank()) {
                throw new Failure(1001, "缺少参数" + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isBlank() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Failure(1001, "参数错误" + name);
            }
        }
    }

    private static ShopServer shared;

    private final ShopStore store;
    private final Map<String, Endpoint> open = new HashMap<>();
    private final Map<String, Endpoint> signedIn = new HashMap<>();
    private final Map<String, Endpoint> plain = new HashMap<>();
    private HttpServer http;

    public ShopServer(ShopStore store) {
        this.store = store;
        StartEndpoints.register(this);
        SellerEndpoints.register(this);
        PriceEndpoints.register(this);
        ConsignEndpoints.register(this);
        ExpressEndpoints.register(this);
        PayEndpoints.register(this);
        GoodsEndpoints.register(this);
        RecallEndpoints.register(this);
        CouponEndpoints.register(this);
        ReleaseEndpoints.register(this);
    }

    /**
     * The one server of this class loader, started on first use. The app's HTTP clients read the
     * base URL once, so the server outlives each test; {@link ShopStore#reset()} restores the seed.
     */
    public static synchronized ShopServer shared() {
        if (shared == null) {
            shared = new ShopServer(ShopStore.fromSeed());
            shared.start();
        }
        return shared;
    }

    /** A path any caller may use. */
    void route(String path, Endpoint endpoint) {
        open.put(path, endpoint);
    }

    /** A path that needs the token of a logged-in seller; without one it answers code 100. */
    void routeSignedIn(String path, Endpoint endpoint) {
        signedIn.put(path, endpoint);
    }

    /** A path of another service that any caller may use: its answer is the whole body, no envelope. */
    void routePlain(String path, Endpoint endpoint) {
        plain.put(path, endpoint);
    }

    public ShopStore store() {
        return store;
    }

    public synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** "http://127.0.0.1:port", without a trailing "/" (ApiClient appends one). */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                // a stored picture is served under its name with "-s" too, as its thumbnail
                String name = path.substring("files/".length());
                byte[] file = store.file(name);
                if (file == null && name.endsWith("-s")) {
                    file = store.file(name.substring(0, name.length() - 2));
                }
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Call call = new Call(path, exchange);
            readParams(call);
            JsonElement envelope = new JsonObject();
            synchronized (store) {
                if (plain.containsKey(path)) {
                    envelope = plain.get(path).handle(call);
                } else {
                    answer(call, envelope.getAsJsonObject());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(Call call, JsonObject envelope) {
        int code = 0;
        String msg = "成功";
        JsonElement data = null;
        Endpoint endpoint = open.get(call.path);
        try {
            call.seller = store.sellerByToken(call.header("token"));
            if (endpoint == null) {
                endpoint = signedIn.get(call.path);
                if (endpoint == null) {
                    throw new Failure(404, "接口不存在:" + call.path);
                }
                if (call.seller == null) {
                    throw new Failure(100, "登录已失效，请重新登录");
                }
            }
            data = endpoint.handle(call);
        } catch (Failure f) {
            code = f.code;
            msg = f.getMessage();
        }
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.addProperty("timestamp", System.currentTimeMillis());
        if (data != null) {
            envelope.add("data", data);
        }
        JsonObject popInfo = store.takePopInfo(call.path);
        if (popInfo != null) {
            envelope.add("popInfo", popInfo);
        }
    }

    private static void readParams(Call call) throws IOException {
        HttpExchange exchange = call.exchange;
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                call.json = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : call.json.entrySet()) {
                    JsonElement v = e.getValue();
                    call.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, call);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The parts of a multipart/form-data body: files go to {@link Call#files}, fields to params. */
    static final class Multipart {
        static void parse(byte[] body, Call call) {
            String contentType = call.exchange.getRequestHeaders().getFirst("Content-Type");
            int at = contentType.toLowerCase().indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundaryText = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
            byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
            List<Integer> marks = new java.util.ArrayList<>();
            for (int i = indexOf(body, boundary, 0); i >= 0; i = indexOf(body, boundary, i + boundary.length)) {
                marks.add(i);
            }
            for (int m = 0; m + 1 < marks.size(); m++) {
                int start = marks.get(m) + boundary.length + 2;
                int end = marks.get(m + 1) - 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > end) {
                    continue;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headerEnd + 4, end - headerEnd - 4);
                if (fileName != null) {
                    call.files.put(name, content.toByteArray());
                    call.fileNames.put(name, fileName);
                } else if (name != null) {
                    call.params.put(name, content.toString(StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String headers, String name) {
            int at = headers.indexOf(" " + name + "=\"");
            if (at < 0) {
                at = headers.indexOf(";" + name + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int from = at + name.length() + 3;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
                for (int j = 0; j < part.length; j++) {
                    if (data[i + j] != part[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
