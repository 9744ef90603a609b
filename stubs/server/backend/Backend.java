package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;

/**
 * Stand-in for the app's backend (the merchant-payment service that {@link ApiUrls} addresses,
 * which can't be had here): the JDK's HTTP server on 127.0.0.1, one handler per endpoint that a job
 * calls, all state in memory ({@link State}). Each endpoint is registered on the path of its
 * {@code ApiUrls} constant. {@link #start()} binds the port that the system property
 * {@value ApiUrls#BASE_PROPERTY} names when it points at 127.0.0.1, else a free one, and then sets
 * that property to its own address, so that the app's URLs (built once from it) lead here.
 * Parameters are read alike from the query, a JSON body or a form body; the session is the
 * {@code token} header. Every call is logged, and so is every SMS code it makes.
 */
public final class Backend {

    /** What an endpoint does: the reply for a call. */
    interface Endpoint {
        JsonObject answer(Call call);
    }

    /**
     * One request: its path, its parameters (query, JSON, form or multipart body, merged), the files
     * of a multipart body (by field name) and its token.
     */
    static final class Call {
        final String path;
        final JsonObject params;
        final String token;
        final Map<String, byte[]> files = new HashMap<>();

        Call(String path, JsonObject params, String token) {
            this.path = path;
            this.params = params;
            this.token = token;
        }

        /** The parameter as text, "" when absent. */
        String param(String name) {
            if (!params.has(name) || params.get(name).isJsonNull()) {
                return "";
            }
            return params.get(name).isJsonPrimitive() ? params.get(name).getAsString().trim() : params.get(name).toString();
        }

        int intParam(String name, int absent) {
            String value = param(name);
            return value.isEmpty() ? absent : Integer.parseInt(value);
        }
    }

    /** Thrown by an endpoint to refuse a call: the reply carries its code and message. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final State state = new State();
    /** The card readers' keys and card checks. */
    public final Readers readers = new Readers(state);
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The phone-NFC payment host, a TCP server of its own. */
    private Nfc nfc;
    private final HttpServer server;
    private final String base;

    private Backend(HttpServer server) {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a backend with empty state and points the app's base URL at it. */
    public static Backend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), portSetting()), 0);
        Backend backend = new Backend(server);
        // Before ApiUrls is first read: its URLs are built from this property once.
        System.setProperty(ApiUrls.BASE_PROPERTY, backend.base);
        if (!ApiUrls.BASE.equals(backend.base)) {
            server.stop(0);
            throw new IllegalStateException("ApiUrls was built for " + ApiUrls.BASE + " before the backend started");
        }
        new Accounts(backend.state).register(backend);
        new Home(backend.state).register(backend);
        new Security(backend.state).register(backend);
        new Profile(backend.state).register(backend);
        new Identity(backend.state).register(backend);
        new Cards(backend.state).register(backend);
        new Balance(backend.state).register(backend);
        backend.readers.register(backend);
        backend.nfc = new Nfc(backend.state);
        backend.nfc.register(backend);
        new Records(backend.state).register(backend);
        new Channels(backend.state).register(backend);
        new QuickPay(backend.state).register(backend);
        new CardPayments(backend.state, backend.readers).register(backend);
        Marketing marketing = new Marketing(backend.state);
        marketing.register(backend);
        new Merchants(backend.state).register(backend);
        new QrCollection(backend.state, marketing).register(backend);
        new LivenessCloud(backend.state).register(backend);
        System.setProperty("liveness.cloud.url", backend.base + LivenessCloud.PATH);
        server.createContext("/", backend::handle);
        server.start();
        log("listening on " + backend.base);
        return backend;
    }

    public void stop() {
        server.stop(0);
        nfc.close();
    }

    public String baseUrl() {
        return base;
    }

    /** Registers an endpoint under the path of an ApiUrls constant (two constants may share one). */
    void on(String url, Endpoint endpoint) {
        endpoints.put(URI.create(url).getPath(), endpoint);
    }

    private static int portSetting() {
        String setting = System.getProperty(ApiUrls.BASE_PROPERTY, "");
        if (setting.isEmpty()) {
            return 0;
        }
        URI uri = URI.create(setting);
        return "127.0.0.1".equals(uri.getHost()) && uri.getPort() > 0 ? uri.getPort() : 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals(URI.create(Profile.IMAGE).getPath())) {
            image(exchange);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        String body;
        if (endpoint == null) {
            status = 404;
            body = Json.reply(404, "no such endpoint: " + path).toString();
        } else {
            JsonObject params = new JsonObject();
            addForm(params, exchange.getRequestURI().getRawQuery());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                addMultipart(params, files, raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (text.trim().startsWith("{")) {
                Json.parseObject(text).entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } else {
                addForm(params, text);
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            Call call = new Call(path, params, token == null ? "" : token.trim());
            call.files.putAll(files);
            try {
                JsonObject reply;
                try {
                    reply = endpoint.answer(call);
                } catch (Refusal refusal) {
                    reply = Json.reply(refusal.code, refusal.getMessage());
                }
                body = reply.toString();
                log(exchange.getRequestMethod() + " " + path + " " + params + " -> " + reply.get("code") + " " + reply.get("msg"));
            } catch (RuntimeException e) {
                status = 500;
                body = Json.reply(500, String.valueOf(e)).toString();
                log(path + " failed: " + e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An image the backend keeps (uploaded, or an invite poster's background) by its id, as it was stored. */
    private void image(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, exchange.getRequestURI().getRawQuery());
        byte[] image = params.has("id") ? state.images.get(params.get("id").getAsString()) : null;
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> "
                + (image == null ? "no such image" : image.length + " bytes"));
        exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image == null ? new byte[0] : image);
        }
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The parts of a multipart body: text fields go to the parameters, files by field name. */
    private static void addMultipart(JsonObject params, Map<String, byte[]> files, byte[] body, String boundary) {
        // ISO-8859-1 keeps one char per byte, so positions in the text are positions in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = text.substring(headersStart, headersEnd);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            if (name != null) {
                if (fileName != null) {
                    files.put(name, content);
                    params.addProperty(name, fileName);
                } else {
                    params.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
