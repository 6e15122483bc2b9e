/*
 * Sends JSON POST requests to the installations server with the caller's headers and returns the
 * response body as UTF-8 text. Any non-200 status or I/O failure comes back as null, so callers
 * cannot tell a refused request from a broken connection.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Talks to the installations server for this installation (tokenState). */
public final class InstallationsRestClient {
    public final String baseUrl;
    public final ApiConfig apiConfig;
    public final MetricsLogger metricsLogger;
    /**
     * Volatile, so a token state written by one thread is seen by others that read it.
     */
    public volatile TokenState tokenState;

    public InstallationsRestClient(String baseUrl, ApiConfig apiConfig, MetricsLogger metricsLogger, TokenState tokenState) {
        this.baseUrl = baseUrl;
        this.apiConfig = apiConfig;
        this.metricsLogger = metricsLogger;
        this.tokenState = tokenState;
    }

    /** POSTs body as JSON; the response text on HTTP 200, else null. */
    public String postJson(RequestHeaders headers, String url, String body, CallMetrics callMetrics, CallMetrics requestMetrics) {
        // The outer try turns IOExceptions into null. These include a malformed URL and failures
        // while opening, writing or reading.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Set before the caller's headers, so a Content-Type in headers replaces this one.
                connection.setRequestProperty("Content-Type", "application/json");
                for (Map.Entry<String, String> header : headers.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // Closing the stream here ends the body before getResponseCode sends the request
                // and waits.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // Any other status, 201 or 204 included, gives null without reading a body.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    // Copies 4096-byte chunks until read signals end of stream with -1.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        text.write(buffer, 0, n);
                    }
                }
                return text.toString("UTF-8");
            } finally {
                // Runs on the early null return and on exceptions too, so every connection is
                // released.
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
