package com.fenvorio;

import static org.junit.Assert.assertTrue;

import com.fenvorio.controller.utils.Constants;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;

import server.ResultsServer;

/**
 * Runs the results server stand-in for the tests, on one loopback port for the whole run, since
 * RestManager keeps one client for the base URL it first saw.
 */
public class TestServer {

    /**
     * Formatted once, when the class loads, so a run that crosses midnight keeps the earlier day.
     */
    public static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static File data;
    private static ResultsServer server;
    /**
     * Zero until the first server starts, then that server's port, so a restart after stop() asks
     * for the same port and BASE_URL stays valid.
     */
    private static int port;

    /** Serves these draw lines from now on, starting the server if it is stopped. */
    public static void serve(String... lines) throws Exception {
        if (data == null) {
            data = File.createTempFile("results", ".txt");
            data.deleteOnExit();
        }
        Files.write(data.toPath(), Arrays.asList(lines));
        // BASE_URL is set only on the first start; later starts reuse the same port and URL.
        if (server == null) {
            server = new ResultsServer(data, "dubaigold", "Dubai Gold", port);
            port = server.port();
            Constants.BASE_URL = server.url();
        }
    }

    /** Makes the server answer every call with an error status, until the next serve(). */
    public static void fail() {
        // Call serve() first, since data is null until then.
        data.delete();
    }

    public static void stop() {
        server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds of real time. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
