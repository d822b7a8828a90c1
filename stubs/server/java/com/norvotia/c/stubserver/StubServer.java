/*
 * Replacement backend (stand-in for the app's servers, which can't be had here). It serves every host the
 * app calls: routes on the path after "/getwap" (ignoring the host), answers HTTP 200 with the envelope
 * {"code":"0","msg":...,"content":...} ("1" with a message when a request is refused, "2" when the token was
 * replaced by a login elsewhere). State lives in an in-memory Store seeded from stubs/server/data.json; the
 * paths are mapped to operations in stubs/server/routes.txt (see Routes). A document under /public/ (*.pdf) is one blank page.
 * Run: StubServer [port] (default: system property stub.port, else 8089).
 */
package com.norvotia.c.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class StubServer {

    /** A request as the handlers see it: query, form, JSON object and multipart text fields merged. */
    public static class Request {
        public String path;
        public JsonObject params = new JsonObject();
        public final JsonObject headers = new JsonObject(); // the headers read as params it lacks: areaID
        public JsonElement body;
        public String token = "";
        public final List<Upload> files = new ArrayList<>();

        /** The param, or the header of that name when the request sends no such param. */
        public JsonElement param(String key) {
            return params.has(key) ? params.get(key) : headers.get(key);
        }

        public String get(String key) {
            JsonElement e = param(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    public static class Upload {
        public final String name;
        public final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /** A refused request: answered with code "1" (or the given code) and the message. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String msg) {
            this("1", msg);
        }

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A one-page PDF, its xref offsets counted. */
    public static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<<>>>>endobj\nxref\n0 4\n0000000000 65535 f \n"
            + "0000000009 00000 n \n0000000052 00000 n \n0000000101 00000 n \ntrailer<</Size 4/Root 1 0 R>>\nstartxref\n178\n%%EOF\n";

    private final Store store;
    private final Routes routes;
    private HttpServer http;

    public StubServer(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    /** The store and routes of stubs/server, found from the working folder (the project root). */
    public static StubServer fromProject() throws IOException {
        File dir = new File(System.getProperty("stub.dir", "stubs/server"));
        return new StubServer(Store.load(new File(dir, "data.json")), Routes.load(new File(dir, "routes.txt")));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8089);
        StubServer server = fromProject();
        server.start(port);
        System.out.println("stub server on " + server.url());
    }

    public Store store() {
        return store;
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().trim();
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            if (path.startsWith("/files/")) {
                out = store.file(path.substring(7));
                type = "application/octet-stream";
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
            } else if (path.startsWith("/public/") && path.endsWith(".pdf")) { // the documents: one blank A4 page
                out = PDF.getBytes(StandardCharsets.US_ASCII);
                type = "application/pdf";
            } else {
                Request req = parse(ex, path.startsWith("/getwap") ? path.substring(7) : path);
                synchronized (store) { // a record is seen whole, as the request leaves it
                    out = answer(req).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope("1", String.valueOf(e), null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers one request through its route: the envelope as JSON text. */
    public String answer(Request req) {
        Routes.Route route = routes.find(req.path, req);
        if (route == null) {
            System.out.println("stub server: no route for " + req.path + " " + req.params);
            return envelope("1", "no route: " + req.path, null);
        }
        try {
            synchronized (store) {
                JsonElement content = route.run(this, req);
                if ("yes".equals(route.opt("top")) && content.isJsonObject()) {
                    // a static file the app reads as it is: its fields beside code and msg
                    JsonObject o = content.getAsJsonObject().deepCopy();
                    o.addProperty("code", "0");
                    o.addProperty("msg", route.message());
                    return Store.GSON.toJson(o);
                }
                return envelope("0", route.message(), content);
            }
        } catch (Refusal r) {
            return envelope(r.code, r.getMessage(), null);
        }
    }

    static String envelope(String code, String msg, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("content", content);
        return Store.GSON.toJson(o);
    }

    private Request parse(HttpExchange ex, String path) throws IOException {
        Request req = new Request();
        req.path = path;
        String token = ex.getRequestHeaders().getFirst("token");
        req.token = token == null ? "" : token;
        if (ex.getRequestHeaders().getFirst("areaID") != null) { // the region the user chose ("0" or empty: all)
            req.headers.addProperty("areaID", ex.getRequestHeaders().getFirst("areaID"));
        }
        addQuery(req.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) {
            return req;
        }
        if (type.startsWith("multipart/")) {
            parseMultipart(req, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.contains("x-www-form-urlencoded")) {
            addQuery(req.params, new String(body, StandardCharsets.UTF_8));
        } else {
            req.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (req.body.isJsonObject()) {
                req.body.getAsJsonObject().entrySet().forEach(e -> req.params.add(e.getKey(), e.getValue()));
            } else if (req.body.isJsonArray()) {
                req.params.add("body", req.body);
            }
        }
        return req;
    }

    private static void addQuery(JsonObject into, String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.add(key, new JsonPrimitive(value));
        }
    }

    private static void parseMultipart(Request req, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String file = attribute(headers, "filename");
            if (file != null) {
                req.files.add(new Upload(file, data.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name != null) {
                req.params.addProperty(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        return i < 0 ? null : headers.substring(i + name.length() + 3, headers.indexOf('"', i + name.length() + 3));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
