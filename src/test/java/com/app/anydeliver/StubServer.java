package com.app.anydeliver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The tests' link to the stub backend in stubs/server: starts it when it isn't running, resets its state,
 * calls its /stub/ controls, and waits for the app's answers on the main looper.
 */
public final class StubServer {
    /**
     * Overridable with -Danydeliver.server to point at a backend running elsewhere.
     */
    public static final String URL = System.getProperty("anydeliver.server", "http://127.0.0.1:3500");
    private static Process process;

    private StubServer() {
    }

    /** Starts the stub backend if needed, and restores its seed state */
    public static synchronized void reset() {
        // A backend already answering is reused. The process is kept only when it is started here.
        if (!answers()) {
            try {
                // Paths resolve from user.dir. The log goes into target, and start() throws when
                // that folder is missing.
                process = new ProcessBuilder("node", "stubs/server/server.js").directory(new File(System.getProperty("user.dir")))
                        .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the stub backend", e);
            }
            // Only a backend started here is stopped at JVM exit.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Polls every 100 ms for up to 15 seconds.
            long end = System.currentTimeMillis() + 15000;
            while (!answers()) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("the stub backend did not start");
                sleep(100);
            }
        }
        // Runs on every call, so a reused backend is also put back to its seed state.
        post("/stub/reset", "{}");
        // ViewModelProviders keeps the first test's Application in a static field; each test runs in an Application of its own
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /** Calls a control of the stub backend, such as /stub/billing or /stub/orders/ID/advance */
    public static String post(String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(URL + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // A non-2xx answer makes getInputStream throw, which surfaces as IllegalStateException
            // naming the path.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive on it */
    public static void waitFor(BooleanSupplier condition) {
        // The looper is drained before each check, so answers already posted are seen. Gives up
        // after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            sleep(20);
        }
    }

    private static boolean answers() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(URL + "/stub/health").openConnection();
            connection.setConnectTimeout(500);
            // Any HTTP status, even an error, counts as running. A refused connection throws and
            // gives false.
            return connection.getResponseCode() > 0;
        } catch (IOException e) {
            return false;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set, and the caller's loop goes on.
            Thread.currentThread().interrupt();
        }
    }
}
