/*
 * Starts the API server as a child process for the length of a JUnit test, so each run has a live
 * backend. before() launches node with error output merged into standard output. It treats the
 * first output line as the sign that the server is ready, then hands the same reader to a daemon
 * thread that appends every later line to a synchronized log. requests() returns a copy of that
 * log, and after() kills the process and waits for it to exit. idleUntil drives the Robolectric
 * main looper so that replies posted to it reach the views.
 */
package com.jalvivan.readingfamous.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the API stand-in, stubs/api/server.js, on its default port, the one in the app's base_url
 * setting, for as long as a test or the start command runs; keeps the line it logs per request.
 */
public class ApiStandIn extends ExternalResource {

    private Process mProcess;
    /**
     * Written by the logger thread and read by the test thread, so every access goes through the
     * list's lock.
     */
    private final List<String> mLog = Collections.synchronizedList(new ArrayList<String>());

    @Override
    protected void before() throws IOException {
        // Merging error output into standard output puts a startup failure message in the first
        // line checked below, and lets one reader drain all the output.
        mProcess = new ProcessBuilder("node", "stubs/api/server.js").redirectErrorStream(true).start();
        final BufferedReader reader = new BufferedReader(new InputStreamReader(mProcess.getInputStream(), StandardCharsets.UTF_8));
        // Blocks until the server prints a line; null means it exited without printing anything.
        String first = reader.readLine();
        if (first == null || !first.contains("listening")) {
            throw new IllegalStateException("the API stand-in did not start: " + first);
        }
        // Reuses the reader that already consumed the first line, so the log holds only the lines
        // that come after the ready line.
        Thread logger = new Thread(() -> {
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    mLog.add(line);
                }
            } catch (IOException e) {
                // The stand-in has stopped.
            }
        });
        // A daemon thread, so a server that keeps its output open cannot keep the JVM alive.
        logger.setDaemon(true);
        logger.start();
    }

    @Override
    public void after() {
        mProcess.destroy();
        try {
            // Waiting means the process has exited before the next test starts another server.
            mProcess.waitFor();
        } catch (InterruptedException e) {
            // after() cannot throw a checked exception, so the interrupt flag is set again for the
            // caller to see.
            Thread.currentThread().interrupt();
        }
    }

    /** The requests so far, each as "METHOD path body". */
    public List<String> requests() {
        synchronized (mLog) {
            // Copies under the lock, so callers get a snapshot that the logger thread cannot
            // change under them.
            return new ArrayList<>(mLog);
        }
    }

    /**
     * Runs the main looper until the condition holds, so that replies from the stand-in reach the
     * screens; fails after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // 1000 rounds with a 10 ms sleep give the ten-second limit; idling before each check runs
        // callbacks that background threads posted.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the condition did not come true in time");
    }
}
