/*
 * Tests the ad SDK's strategy-file cache. In the first test, ImageFileCache downloads from a local
 * HTTP server that answers 404, and the download must end in onFailure with nothing cached under
 * the key. In the second, an empty strategy file is parsed and must not be left open afterwards.
 * Each test calls AppSdk.preInit before taking the AdStrategyManager2 singleton.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The strategy files that the ad SDK downloads into its cache folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StrategyFileDownloadTest {

    @Test
    public void anHttpErrorIsAFailedDownloadAndCachesNothing() throws Exception {
        AppSdk.preInit(RuntimeEnvironment.getApplication(), new AdConfig5());
        // Binds to loopback on port 0, so the system picks a free port, which is read back when
        // building the URL below; backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "not found".getBytes();
            // A 404 with a known body length, so the client sees a complete error response rather
            // than a dropped connection.
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The callback may run on another thread, so the outcome goes through an AtomicReference
        // and either callback releases the latch.
        AtomicReference<String> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        try {
            AdStrategyManager2 cache = AdStrategyManager2.getInstance();
            new ImageFileCache(cache).loadFile("strategy-1", "http://127.0.0.1:" + server.getAddress().getPort() + "/s",
                    new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String path) {
                            result.set("success");
                            done.countDown();
                        }

                        @Override
                        public void onFailure(String message) {
                            result.set("failure");
                            done.countDown();
                        }
                    });
            // Waits at most 10 s and ignores the return value; on a timeout the result stays null
            // and the next assertion fails.
            done.await(10, TimeUnit.SECONDS);

            assertEquals("failure", result.get());
            // Null means no file was kept for the key after the failed download.
            assertNull(cache.getExistingStrategyFile("strategy-1"));
        } finally {
            // Stopping in finally with no delay releases the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void aParsedStrategyFileIsClosedAgain() throws Exception {
        AppSdk.preInit(RuntimeEnvironment.getApplication(), new AdConfig5());
        AdStrategyManager2 cache = AdStrategyManager2.getInstance();
        File file = cache.getStrategyFile("strategy-2");
        // Zero bytes, so parsing meets an empty file.
        Files.write(file.toPath(), new byte[0]);

        cache.parseStrategyFile(file);

        // Checked with BitmapDecodeTest's isOpen helper after parsing returns.
        assertFalse(BitmapDecodeTest.isOpen(file));
    }
}
