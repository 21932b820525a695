// Stand-in server for the app's two Firebase Realtime Databases. GET /config and GET /storage
// answer stubs/data/firebase/config.json and storage.json (with ${BASE} replaced by this server's
// base URL); any other path answers the file of that name under stubs/data/firebase (the media).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public final class FirebaseServer {
    private static final File DATA = new File("stubs/data/firebase");
    private static String baseUrl;

    private FirebaseServer() {
    }

    public static synchronized String start() throws IOException {
        if (baseUrl != null) {
            return baseUrl;
        }
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "firebase-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", exchange -> answer(exchange, base));
        // The dispatcher thread takes its daemon flag from the thread that starts the server.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        baseUrl = base;
        return baseUrl;
    }

    /**
     * The request method is ignored, so a PUT, PATCH, POST or DELETE reads like a GET, where the
     * Firebase REST API writes data on those methods.
     */
    private static void answer(HttpExchange exchange, String base) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        File json = new File(DATA, name + ".json");
        File file = new File(DATA, name);
        byte[] body = null;
        String type = null;
        if (!name.isEmpty() && !name.contains("..")) {
            if (json.isFile()) {
                String text = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8);
                body = text.replace("${BASE}", base).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = URLConnection.guessContentTypeFromName(name);
            }
        }
        // A missing name gets 404 here, while the Firebase REST API answers a path with no data
        // with 200 and a JSON null.
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
