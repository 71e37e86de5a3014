/*
 * Sends blocking HTTP requests and gathers each result into an HttpResult. sendRequest picks GET
 * or POST based on whether there is a body, applies timeouts and headers, and writes the body. It
 * then reads the response text and records the status, redirect target, date, expiry and headers.
 * On failure it logs the error, keeps the HttpResult with status 0 and tries to fill its body from
 * the error stream. The connection is always disconnected, and the outcome is logged before
 * returning. buildQuery separately joins a map into key=value pairs.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class HttpRequester
{
    /**
     * Pairs are joined with "&" in the map's iteration order and used exactly as given; an empty
     * map gives "". For example {a=1, b=2} becomes "a=1&b=2".
     */
    public static String buildQuery(Map params) {
        String content = "";
        for (Map.Entry<String, String> entry : ((Map<String, String>)params).entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            if (content.length() > 0) {
                content += "&";
            }
            content = content + key + "=" + value;
        }
        return content;
    }

    public static HttpResult sendRequest(final String baseUrl, final String path, final String contentType, final String body, final HashMap headers) {
        // This placeholder with status 0 is returned whenever the request fails, so a caller that
        // sees status 0 knows no normal response was recorded.
        HttpResult result = new HttpResult(0, null, null, 0L, 0L, null);
        final StringBuilder sb = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            String method;
            // A null body means GET; any body, even an empty one, means POST.
            if (body == null) {
                method = "get";
            }
            else {
                method = "post";
            }
            AppLog.debug("http " + method + ": " + baseUrl + path);
            // The connection is wrapped by Firebase Performance so the request is measured.
            connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(baseUrl + path).openConnection());
            // Connecting may take up to 15 seconds, and each read may wait up to 30 seconds.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (headers != null) {
                for (final Map.Entry<String, String> entry : ((Map<String, String>)headers).entrySet()) {
                    connection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                AppLog.debug("Content-Type: " + contentType + " Content: " + body);
                // Set after the caller's headers, so this value replaces any Content-Type passed
                // in headers.
                connection.setRequestProperty("Content-Type", contentType);
                connection.setRequestProperty("Connection", "close");
                connection.setDoOutput(true);
                final byte[] bytes = body.getBytes(Charsets.UTF_8);
                bytes.getClass();
                // The declared length is the body's UTF-8 byte count, so "é" counts as 2.
                connection.setFixedLengthStreamingMode(bytes.length);
                final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
                // closes the writer on failure, keeping the original error
                try {
                    outputStreamWriter.write(body);
                    final Unit unit = Unit.INSTANCE;
                }
                catch (final Throwable t) {
                    CloseableKt.closeFinally(outputStreamWriter, t);
                    throw t;
                }
                outputStreamWriter.close();
            }
            connection.connect();
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            try {
                String line;
                // readLine drops line endings and each line gets "\n" back, so "a\r\nb" becomes
                // "a\nb\n".
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }
                final Unit unit = Unit.INSTANCE;
            }
            catch (final Throwable t) {
                CloseableKt.closeFinally(bufferedReader, t);
                throw t;
            }
            bufferedReader.close();
            String redirectUrl = null;
            // The Location header is kept only for 301 and 302 responses.
            if (connection.getResponseCode() == 302 || connection.getResponseCode() == 301) {
                redirectUrl = connection.getHeaderField("Location");
            }
            result = new HttpResult(connection.getResponseCode(), sb.toString(), redirectUrl,
                    connection.getDate(), connection.getExpiration(), connection.getHeaderFields());
        }
        catch (final Exception ex) {
            // getInputStream throws for error statuses such as 404, so those responses also reach
            // this branch, with their status left at 0.
            AppLog.error("Exception: " + ex.getMessage());
            if (connection != null) {
                try {
                    // Clears any partly read success body so it does not mix with the error text.
                    sb.setLength(0);
                    final BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                    try {
                        String line;
                        while ((line = bufferedReader2.readLine()) != null) {
                            sb.append(line);
                            sb.append('\n');
                        }
                        final Unit unit = Unit.INSTANCE;
                    }
                    catch (final Throwable t) {
                        CloseableKt.closeFinally(bufferedReader2, t);
                        throw t;
                    }
                    bufferedReader2.close();
                    // Only the body is replaced; status, redirect and headers keep their
                    // placeholder values.
                    result.body = sb.toString();
                }
                catch (final Exception ex2) {
                    AppLog.error("Exception trying to get error code/content: " + ex2.getMessage());
                }
            }
        }
        finally {
            // Runs on both success and failure, so the connection is not left open.
            if (connection != null) {
                connection.disconnect();
            }
        }
        final String responseBody = result.body;
        // The size is logged as null when no body was read.
        AppLog.debug("Response status: " + result.statusCode + " size: " + ((responseBody == null) ? null : Integer.valueOf(responseBody.length())));
        final String redirect = result.redirectUrl;
        if (redirect != null && redirect.length() > 0) {
            AppLog.info("redirectURL: " + redirect);
        }
        return result;
    }
}
