// Stand-in for Vimeo's player config server, which can't be reached here: a small HTTP server on
// 127.0.0.1 that answers GET /video/<id>/config from the video files it holds (a folder per id,
// each file named <width>x<height>.mp4), and serves those files at the urls that config gives.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class VimeoConfigServer implements HttpHandler {
    private final File root;
    private final HttpServer server;

    public VimeoConfigServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/video/", this);
        server.start();
    }

    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The path is /video/<id>/config or /video/<id>/<file>.
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File folder = parts.length == 4 ? new File(root, parts[2]) : null;
        byte[] body = null;
        try {
            if (folder != null && folder.isDirectory() && parts[3].equals("config")) {
                body = config(parts[2], folder).getBytes("UTF-8");
            } else if (folder != null && new File(folder, parts[3]).isFile()) {
                body = Files.readAllBytes(new File(folder, parts[3]).toPath());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }

    private String config(String id, File folder) throws JSONException {
        JSONArray progressive = new JSONArray();
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            String[] size = file.getName().replaceFirst("\\.[^.]*$", "").split("x");
            progressive.put(new JSONObject()
                    .put("url", getAddress() + "/video/" + id + "/" + file.getName())
                    .put("width", Integer.parseInt(size[0]))
                    .put("height", Integer.parseInt(size[1])));
        }
        // Only request.files.progressive is filled here, with one stream per file holding just
        // url, width and height, and every url points back at this server; the config from Vimeo's
        // own player carries many more fields.
        JSONObject streams = new JSONObject().put("progressive", progressive);
        return new JSONObject().put("request", new JSONObject().put("files", streams)).toString();
    }
}
