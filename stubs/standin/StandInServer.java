/*
 * Stand-in server on this machine for the outside services the app reaches: the ad configuration
 * server (ad.RetrofitClient) and the network speed test's download, upload and latency hosts.
 * Start it with: java stubs/standin/StandInServer.java [port] [config.json]
 * (port 8080 and stubs/standin/ad-config.json by default).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public class StandInServer {
    /**
     * Bytes that /download sends.
     */
    private static final int DOWNLOAD_SIZE = 4 * 1024 * 1024;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path config = Paths.get(args.length > 1 ? args[1] : "stubs/standin/ad-config.json");
        start(port, config);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    /**
     * GET /adInfo/details answers with the configuration file, read anew on each request; GET
     * /download sends DOWNLOAD_SIZE bytes; POST /upload takes a body and tells its length. The port
     * also takes the latency test's TCP connections. Port 0 picks a free one.
     */
    public static HttpServer start(int port, Path config) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/adInfo/details", exchange -> send(exchange, "application/json", Files.readAllBytes(config)));
        server.createContext("/download", exchange -> send(exchange, "application/octet-stream", new byte[DOWNLOAD_SIZE]));
        server.createContext("/upload", exchange -> {
            long received = 0;
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    received += read;
                }
            }
            send(exchange, "application/json", ("{\"received\":" + received + "}").getBytes());
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
