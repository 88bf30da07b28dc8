// Stand-in for the app's backend: the Saathi.svc, SuvidhaApp.svc, VoucherApp.svc and website.svc
// services and the fixed PDF links, served on a loopback port by the JDK's HTTP server. Its state
// lives in memory, seeded from the JSON files in stubs/server/data; every answer is computed from
// that state and the request's JSON keys. Each area's endpoints are registered by its own class.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    /** One service method: the request's JSON keys in, the answer out (envelope or bytes). */
    public interface Endpoint {
        Object answer(JsonObject request) throws Exception;
    }

    /** Raw bytes with their content type, for PDFs and images. */
    public static final class Bytes {
        final String type;
        final byte[] body;

        public Bytes(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Methods whose response class reads "Response" as one object, and those that read it as text; the rest read a list. */
    private static final Set<String> OBJECT_RESPONSES = Set.of("getcitylist", "enquiryentry", "getdeliverydutyslipdetails",
            "getthirdpartydispatchmaterialdetailsbyissueslipno");
    private static final Set<String> TEXT_RESPONSES = Set.of("instractionslipprint", "gcprint", "challanprint", "gfnprint",
            "articleprint", "agendaprint");

    public final JsonObject data = new JsonObject();
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Every request served, as "Name {json}", oldest first; tests read what was posted. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** Methods (lower case) answered with HTTP 500 and left undone until the next reset; tests set it. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final File dataDir;
    private HttpServer http;
    private String base;

    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        // Any requested name gets a made-up one-page PDF reading "Document" and that name, never a
        // 404, where the service's fixed links point at real documents.
        register("PDFs", req -> new Bytes("application/pdf", pdf("Document " + req.get("file").getAsString())));
        register("images", req -> {
            byte[] image = images.get(req.get("file").getAsString());
            return image == null ? null : new Bytes("image/jpeg", image);
        });
        CoreEndpoints.register(this);
        SnapEndpoints.register(this);
        MaterialEndpoints.register(this);
        LeadsEndpoints.register(this);
        DeliveryEndpoints.register(this);
    }

    /** Forgets every change: state back to the seed files, no images, an empty log. */
    public synchronized void reset() throws IOException {
        // Writes go only to this in-memory copy of the seed files, which are never written back,
        // so a restart or reset loses every change, as a real backend would not.
        data.entrySet().clear();
        images.clear();
        log.clear();
        failing.clear();
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File f : files) {
                JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** The seed folder beside this file, from the project's root (the working directory). */
    public static StubServer fromProject() throws IOException {
        return new StubServer(new File(System.getProperty("saathi.data", "stubs/server/data")));
    }

    /**
     * Registers a service method. Several areas may serve the same name: the newest answers first,
     * and when it returns null (the request is not one it keeps) the earlier one answers.
     */
    public void register(String name, Endpoint endpoint) {
        Endpoint earlier = endpoints.get(name.toLowerCase(Locale.ROOT));
        endpoints.put(name.toLowerCase(Locale.ROOT), earlier == null ? endpoint : req -> {
            Object answer = endpoint.answer(req);
            return answer != null ? answer : earlier.answer(req);
        });
    }

    /** The endpoint registered so far under that name, or null (lets an area answer its own requests and hand on the rest). */
    public Endpoint endpoint(String name) {
        return endpoints.get(name.toLowerCase(Locale.ROOT));
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one); returns the base URL. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        return base;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.split("/");
        String name = parts.length == 0 ? "" : parts[parts.length - 1];
        JsonObject request = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) request = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException bad) {
            // a body that is not JSON is answered as an empty request
        }
        Endpoint endpoint = endpoints.get(name.toLowerCase(Locale.ROOT));
        // static files: /PDFs/Name.pdf and /images/ID are found by their folder
        if (endpoint == null && parts.length > 1) {
            endpoint = endpoints.get(parts[parts.length - 2].toLowerCase(Locale.ROOT));
            request.addProperty("file", name);
        }
        log.add(name + " " + request);
        Object answer;
        int status = 200;
        try {
            answer = endpoint == null ? null : failing.contains(name.toLowerCase(Locale.ROOT)) ? fail("Server error")
                    : endpointAnswer(endpoint, request);
        } catch (Exception e) {
            answer = fail("Server error: " + e);
        }
        if (failing.contains(name.toLowerCase(Locale.ROOT))) {
            status = 500;
        } else if (answer == null) {
            status = 404;
            answer = fail("No such method: " + name);
        }
        if (answer instanceof JsonObject && "0".equals(str((JsonObject) answer, "Success"))) {
            // a refusal: its Response has the shape the app's response class reads for this method
            String method = name.toLowerCase(Locale.ROOT);
            ((JsonObject) answer).add("Response", OBJECT_RESPONSES.contains(method) ? new JsonObject()
                    : TEXT_RESPONSES.contains(method) ? new JsonPrimitive("") : new JsonArray());
        }
        byte[] body;
        String type;
        if (answer instanceof Bytes) {
            body = ((Bytes) answer).body;
            type = ((Bytes) answer).type;
        } else {
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object endpointAnswer(Endpoint endpoint, JsonObject request) throws Exception {
        return endpoint.answer(request);
    }

    // ---- helpers for the endpoint classes ----

    public static JsonObject ok(String message, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", "1");
        o.addProperty("Message", message);
        o.add("Response", response);
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", "0");
        o.addProperty("Message", message);
        return o;
    }

    /** A status answer: one row with the Status and the Message. */
    public static JsonObject status(String status, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("Status", status);
        item.addProperty("Message", message);
        JsonArray response = new JsonArray();
        response.add(item);
        return ok(message, response);
    }

    /** The time now, as the app's records show it. */
    public static String now() {
        return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(new Date());
    }

    /** A request key as text, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The rows of a table whose key equals the value. */
    public synchronized List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized JsonObject row(String table, String key, String value) {
        List<JsonObject> found = rows(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** Parses the app's dates: "dd MMM yyyy", "dd-MM-yyyy", "dd/MM/yyyy" or "yyyy-MM-dd". */
    public static Date date(String text) {
        for (String pattern : new String[] {"dd MMM yyyy", "dd-MMM-yyyy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
                f.setLenient(false);
                return f.parse(text.trim());
            } catch (ParseException | RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** True when the row's date lies between from and to (inclusive); unparsable bounds pass. */
    public static boolean between(String value, String from, String to) {
        Date d = date(value), f = date(from), t = date(to);
        if (d == null) return false;
        return (f == null || !d.before(f)) && (t == null || !d.after(t));
    }

    /** Stores an uploaded Base64 image and returns the URL that serves it. */
    public String storeImage(String base64) {
        String id = "img" + (images.size() + 1) + ".jpg";
        images.put(id, java.util.Base64.getMimeDecoder().decode(base64));
        return base + "/images/" + id;
    }

    /** A one-page PDF whose page shows the given line. */
    public static byte[] pdf(String line) {
        String text = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Runs the stand-in alone: java stubserver.StubServer [port] (default 8089). */
    public static void main(String[] args) throws IOException {
        StubServer server = fromProject();
        System.out.println("stand-in server at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }
}
