/*
 * Sends a URL-encoded form body to a URL and writes each line of the reply to the debug log.
 * openConnection opens the connection and applies a 3-second connect and read timeout. For HTTPS
 * it also installs a socket factory from a newly initialised SSLContext. postForm builds the body
 * from the map, writes it, closes the writer and only then reads the response, so the request goes
 * out before any reply is read.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtils {

    /**
     * Applied separately to connecting and to each read, so a stalled server fails after 3000 ms
     * in either phase with a SocketTimeoutException.
     */
    private static final int TIMEOUT_MS = 3000;
    /**
     * One tag shared by every debug line postForm writes.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {

        final URLConnection urlConnection = url.openConnection();
        if (urlConnection instanceof HttpsURLConnection) {

            final SSLContext ssl = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty key manager array sends no client certificate, and null trust managers make
            // JSSE fall back to its default trust store.
            ssl.init(new KeyManager[0], null, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = ssl.getSocketFactory();
            final HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) urlConnection;
            httpsUrlConnection.setSSLSocketFactory(sslSocketFactory);
        }
        urlConnection.setConnectTimeout(TIMEOUT_MS);
        urlConnection.setReadTimeout(TIMEOUT_MS);
        return urlConnection;
    }

    public static void postForm(Map<?, ?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {

        final URLConnection conn = openConnection(url);

        final StringBuilder buffer = new StringBuilder();
        // Pairs follow the map's iteration order, and an empty map gives an empty body. Keys and
        // values are cast to String, so any other type throws ClassCastException, and URLEncoder
        // rejects a null value.
        for (Iterator<?> iter = params.keySet().iterator(); iter.hasNext(); ) {

            if (buffer.length() != 0) {

                // The separator goes only before the second and later pairs, so {a=1, b=2} becomes
                // "a=1&b=2" with no trailing '&'.
                buffer.append('&');
            }
            final String name = (String) iter.next();
            buffer.append(URLEncoder.encode(name, StringDecoder.decode(new byte[]{}, new byte[]{})));
            buffer.append('=');
            buffer.append(URLEncoder.encode((String) params.get(name), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Must be set before getOutputStream, which refuses to open an output stream otherwise.
        conn.setDoOutput(true);
        final OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());

        AdLogger2.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(buffer.toString());
        writer.flush();
        writer.close();

        AdLogger2.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reading the input stream waits for the server's answer; HttpURLConnection throws
        // IOException here for error statuses.
        final BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line;
        while ((line = rd.readLine()) != null) {

            // readLine strips line breaks, so each reply line is logged as its own entry.
            AdLogger2.logDebug(LOG_TAG, line);
        }
        rd.close();
    }
}
