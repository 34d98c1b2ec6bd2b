// Stand-in for the app's template API server (outside this project): a small HTTP server on 127.0.0.1 that serves
// the topics, each category's templates and their images from the data files in stubs/server/data.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * GET api/topics, GET api/templates?category=NAME and GET images/... (the links in the JSON are relative to
 * {@link #url}). Anything else is 404.
 */
public final class TemplateApiServer {
    public static final File DATA_DIR = new File("stubs/server/data");

    public final String url;
    private final HttpServer http;
    private final File dataDir;

    private TemplateApiServer(HttpServer http, File dataDir) {
        this.http = http;
        this.dataDir = dataDir;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static TemplateApiServer start() throws IOException {
        return start(DATA_DIR);
    }

    public static TemplateApiServer start(File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        TemplateApiServer server = new TemplateApiServer(http, dataDir);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        File file = null;
        String type = "application/json; charset=utf-8";
        if (path.equals("/api/topics")) {
            file = new File(dataDir, "topics.json");
        } else if (path.equals("/api/templates") && query != null && query.startsWith("category=")) {
            file = new File(dataDir, "templates/" + query.substring("category=".length()) + ".json");
        } else if (path.startsWith("/images/") && !path.contains("..")) {
            file = new File(dataDir, path.substring(1));
            type = "image/png";
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
