/*
 * Stand-in for the school's web service: it is not that server, but answers on this machine the endpoints
 * that the app calls under http://school.example//webservice/WebServiceAndroid.asmx/ and the image folders
 * under http://school.example//Schools/school.example//, from the records in stubs/data (one .tsv file a
 * table: a header line of column names, then a row a line, tab-separated; images in a folder a kind).
 * Leave requests sent to it are kept while it runs. The app reaches it through the JVM's proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port); its own addresses stay as they are.
 *
 * Run alone: java stubs/school/SchoolServer.java [port] [data folder]
 */
package school;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SchoolServer {
    private static final String SERVICE = "/webservice/WebServiceAndroid.asmx/";
    private static final String FILES = "/Schools/school.example/";
    /** Each read endpoint and the table that it lists, under the table's name. */
    private static final Map<String, String> LISTS = Map.of(
            "GetAboutus", "Aboutus", "GetAcademic", "Academic", "GetLeave_Result", "Leave");

    private final Path data;
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private HttpServer server;

    public SchoolServer(Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        for (String table : LISTS.values()) {
            List<String> lines = Files.readAllLines(this.data.resolve(table + ".tsv"), StandardCharsets.UTF_8);
            String[] columns = lines.get(0).split("\t");
            List<Map<String, String>> rows = new ArrayList<>();
            for (String line : lines.subList(1, lines.size())) {
                if (line.isBlank()) {
                    continue;
                }
                String[] cells = Arrays.copyOf(line.split("\t", -1), columns.length);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], cells[i] == null ? "" : cells[i]);
                }
                rows.add(row);
            }
            tables.put(table, rows);
        }
    }

    /** Starts serving on 127.0.0.1 at the port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // a proxied request names the whole address; its path keeps the school's double slashes
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        try {
            if (path.startsWith(SERVICE)) {
                String name = path.substring(SERVICE.length());
                if (name.equals("LeaveRequest_Form") && exchange.getRequestMethod().equals("POST")) {
                    Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    Map<String, String> leave = new LinkedHashMap<>();
                    for (String field : new String[]{"FromDate", "ToDate", "Reason"}) {
                        leave.put(field, form.getOrDefault(field, ""));
                    }
                    leave.put("Status", "Pending");
                    synchronized (tables) {
                        tables.get("Leave").add(leave);
                    }
                    send(exchange, 200, "application/json", json("Leave", List.of(leave)));
                    return;
                }
                if (LISTS.containsKey(name)) {
                    String table = LISTS.get(name);
                    synchronized (tables) {
                        send(exchange, 200, "application/json", json(table, tables.get(table)));
                    }
                    return;
                }
            } else if (path.startsWith(FILES)) {
                Path file = data.resolve(path.substring(FILES.length())).normalize();
                if (file.startsWith(data) && Files.isRegularFile(file)) {
                    send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** {"table":[{"column":"value",...},...]} */
    private static byte[] json(String table, List<Map<String, String>> rows) {
        StringBuilder out = new StringBuilder("{").append(quote(table)).append(":[");
        for (int r = 0; r < rows.size(); r++) {
            out.append(r == 0 ? "{" : ",{");
            int c = 0;
            for (Map.Entry<String, String> cell : rows.get(r).entrySet()) {
                out.append(c++ == 0 ? "" : ",").append(quote(cell.getKey())).append(':').append(quote(cell.getValue()));
            }
            out.append('}');
        }
        return out.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char ch : text.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                out.append('\\').append(ch);
            } else if (ch < 0x20) {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SchoolServer school = new SchoolServer(Paths.get(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("School web service stand-in on 127.0.0.1:" + school.start(port));
    }
}
