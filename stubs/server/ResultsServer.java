// Stand-in for the game's results server, which is not rebuilt: a small HTTP server on loopback
// that answers the app's calls (home, result, allresult) from a results data file. The file holds
// one draw a line, "date,time,game number", for example "2026-12-11,01:00 pm,4-7", and is read
// again for every call; while it can't be read, every call answers with an error status, 500.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResultsServer {

    /** The six draws of a day, in draw order. */
    static final List<String> TIMES = Arrays.asList("01:00 pm", "02:00 pm", "03:00 pm", "04:00 pm", "05:00 pm", "06:00 pm");

    private final File data;
    private final String originalName;
    private final String displayName;
    private final HttpServer httpServer;

    /** Starts listening on the loopback address; port 0 takes a free one. */
    public ResultsServer(File data, String originalName, String displayName, int port) throws IOException {
        this.data = data;
        this.originalName = originalName;
        this.displayName = displayName;
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/home", exchange -> reply(exchange, this::home));
        httpServer.createContext("/result", exchange -> reply(exchange, () -> result(query(exchange, "date"))));
        httpServer.createContext("/allresult", exchange -> reply(exchange, this::allResult));
        httpServer.start();
    }

    public String url() {
        InetSocketAddress address = httpServer.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** Every draw of the file, oldest first: each a {date, time, game number}. */
    private List<String[]> draws() throws IOException {
        List<String[]> draws = new ArrayList<>();
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] draw = line.trim().split("\\s*,\\s*");
            if (draw.length == 3) {
                draws.add(draw);
            }
        }
        draws.sort(Comparator.comparing((String[] draw) -> draw[0]).thenComparing(draw -> TIMES.indexOf(draw[1])));
        return draws;
    }

    private Map<String, Object> home() throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        List<String[]> draws = draws();
        if (draws.isEmpty()) {
            reply.put("status", "404");
            return reply;
        }
        String[] latest = draws.get(draws.size() - 1);
        reply.put("status", "200");
        reply.put("gameno1", latest[2]);
        reply.put("originalname1", originalName);
        reply.put("displayname1", displayName);
        reply.put("starttime1", latest[1]);
        reply.put("nexttime1", TIMES.get((TIMES.indexOf(latest[1]) + 1) % TIMES.size()));
        return reply;
    }

    private Map<String, Object> result(String date) throws IOException {
        List<Map<String, String>> kresult = new ArrayList<>();
        for (String[] draw : draws()) {
            if (draw[0].equals(date)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("starttime", draw[1]);
                row.put("gameno", draw[2]);
                kresult.add(row);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", kresult.isEmpty() ? "404" : "200");
        reply.put("kresult", kresult);
        return reply;
    }

    private Map<String, Object> allResult() throws IOException {
        Map<String, Map<String, String>> days = new LinkedHashMap<>();
        List<String[]> draws = draws();
        for (int i = draws.size() - 1; i >= 0; i--) {
            String[] draw = draws.get(i);
            days.computeIfAbsent(draw[0], date -> new LinkedHashMap<>()).put("time" + (TIMES.indexOf(draw[1]) + 1), draw[2]);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "200");
        reply.put("result", new ArrayList<>(days.values()));
        return reply;
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name) && parts.length == 2) {
                return URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return "";
    }

    private interface Body {
        Map<String, Object> read() throws IOException;
    }

    private static void reply(HttpExchange exchange, Body body) throws IOException {
        byte[] bytes;
        try {
            bytes = new Gson().toJson(body.read()).getBytes(StandardCharsets.UTF_8);
        } catch (IOException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
