// Stand-in for AndroidVideoCache's HttpProxyCacheServer (repackaged into unnamed): a local HTTP proxy on 127.0.0.1 that
// fetches a video once, keeps it in a cache file (".download" while partial) and serves it from there.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProxyCacheServer {
    private static final String TEMP_SUFFIX = ".download";
    private final File cacheDir;
    private final FileNameGenerator2 fileNameGenerator;
    private final long maxCacheSize;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private ServerSocket serverSocket;

    private ProxyCacheServer(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            pool.execute(this::acceptLoop);
        } catch (IOException e) {
            serverSocket = null;
        }
    }

    public File getCacheFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url));
    }

    public File getTempCacheFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url) + TEMP_SUFFIX);
    }

    public String getCacheDir() {
        return cacheDir.getAbsolutePath();
    }

    /** A file url when the video is complete in the cache, else the proxy's url for it (the original url if the proxy is down). */
    public String getProxyUrl(String url) {
        File complete = getCacheFile(url);
        if (complete.isFile()) {
            complete.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(complete).toString();
        }
        if (serverSocket == null) {
            return url;
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private void acceptLoop() {
        while (serverSocket != null && !serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            StringBuilder line = new StringBuilder();
            InputStream in = s.getInputStream();
            for (int c; (c = in.read()) != -1 && c != '\n'; ) {
                line.append((char) c);
            }
            // Only the request line is read, so Range headers are ignored and every reply starts
            // from byte 0, unlike HttpProxyCacheServer, which answers a range with partial
            // content.
            String[] parts = line.toString().trim().split(" ");
            if (parts.length < 2) {
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            OutputStream out = s.getOutputStream();
            File complete = getCacheFile(url);
            if (!complete.isFile()) {
                // Each request that misses the cache opens its own origin connection here, whereas
                // the library shares one download among the clients of the same url.
                fetch(url, complete, out);
                return;
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + complete.length() + "\r\nConnection: close\r\n\r\n").getBytes());
            try (InputStream file = new FileInputStream(complete)) {
                copy(file, out, null);
            }
        } catch (IOException ignored) {
        }
    }

    // Streams the origin to the client and into the temp file; a complete download becomes the cache file.
    private void fetch(String url, File complete, OutputStream out) throws IOException {
        File temp = getTempCacheFile(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            long length = connection.getContentLengthLong();
            out.write(("HTTP/1.1 " + code + " OK\r\n" + (length >= 0 ? "Content-Length: " + length + "\r\n" : "")
                    + "Connection: close\r\n\r\n").getBytes());
            if (code != 200) {
                return;
            }
            long written;
            try (InputStream body = connection.getInputStream(); FileOutputStream file = new FileOutputStream(temp)) {
                written = copy(body, out, file);
            }
            if (length < 0 || written == length) {
                temp.renameTo(complete);
                trim();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static long copy(InputStream in, OutputStream out, OutputStream copy) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) != -1; total += n) {
            if (copy != null) {
                copy.write(buffer, 0, n);
            }
            try {
                out.write(buffer, 0, n);
            } catch (IOException clientGone) {
                if (copy == null) {
                    throw clientGone;
                }
            }
        }
        return total;
    }

    // Drops the least recently used files while the cache is larger than maxCacheSize.
    private synchronized void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static class Builder {
        private File cacheDir;
        /**
         * This default names a file by the url's hashCode in hex, where the library's default is
         * an MD5 of the url.
         */
        private FileNameGenerator2 fileNameGenerator = url -> Integer.toHexString(url.hashCode());
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator2 generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public ProxyCacheServer build() {
            return new ProxyCacheServer(this);
        }
    }
}
