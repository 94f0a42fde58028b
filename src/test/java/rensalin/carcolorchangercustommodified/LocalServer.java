/*
 * A JDK HttpServer is bound to a free loopback port, serves fixed responses per path, and returns
 * full URLs that include that port. waitFor polls a condition while advancing Robolectric's main
 * looper in simulated time and sleeping in real time. This lets both worker threads and
 * main-thread posts make progress between polls.
 */
package rensalin.carcolorchangercustommodified;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** An HTTP server on 127.0.0.1 for the tests, and a wait that lets the main looper run meanwhile. */
final class LocalServer implements AutoCloseable {
    private final HttpServer server;

    LocalServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 keeps the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    String serve(String path, int status, byte[] body) {
        server.createContext(path, exchange -> {
            // The status and exact length go out before the body, and closing the stream ends the
            // exchange.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Serves one of the app's own drawables. */
    String serveDrawable(String name) throws IOException {
        return serve("/" + name + ".png", 200, Files.readAllBytes(Paths.get("src/main/res/drawable", name + ".png")));
    }

    @Override
    public void close() {
        server.stop(0);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are at most 400 rounds of 100 ms simulated and 25 ms real time, roughly 10 s of
        // real waiting, before the final assertion reports a timeout.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
