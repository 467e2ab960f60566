package server;

import java.net.URI;

/**
 * Server settings. The system property teldalio.server (for example http://127.0.0.1:8080)
 * re-points every coded URL at that server, keeping the path; without it URLs stay as coded.
 */
public final class ServerConfig {
    public static int apiCode = 1;

    public static String url(String coded) {
        String server = System.getProperty("teldalio.server");
        if (server == null || server.isEmpty()) {
            return coded;
        }
        URI uri = URI.create(coded);
        String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        return server.replaceAll("/+$", "") + rest;
    }
}
