// Stand-in for the translation server, which is not part of this project: a small HTTP server on
// loopback that answers POST /translate for one bearer token. Each answer is computed from the text
// and the target ("[target] text"); with no target, text with Chinese characters goes to "en" and
// other text to "zh".
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class TranslationServer implements AutoCloseable {
    private final HttpServer server;

    /** Listens on 127.0.0.1 at port, or at a free port when port is 0. */
    public TranslationServer(int port, String token) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate", exchange -> {
            int code = 401;
            String reply = "{\"error\":\"unauthorized\"}";
            try {
                if (("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    String text = body.getString("text");
                    boolean chinese = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
                    String target = body.has("target") ? body.getString("target") : chinese ? "en" : "zh";
                    reply = new JSONObject().put("translation", "[" + target + "] " + text).toString();
                    code = 200;
                }
            } catch (Exception e) {
                code = 400;
                reply = JSONObject.quote(e.toString());
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The base address that the app's shared_auth preferences take as apiBase. */
    public String apiBase() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
