/*
 * JUnit rule that starts a StubServer on port 8765 from the data file before each use and stops it
 * afterwards; the public server field lets tests read what the server recorded. before retries a
 * failed start once a second and rethrows on the 121st failure, after about two minutes.
 */
package com.renvemex.yuedao;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * Runs the stub server on the port the app's api_base points at, with fresh data, around a test
 * class or test.
 */
public class ServerRule extends ExternalResource {
    public StubServer server;

    /**
     * Waits a while for the port when another run still holds it.
     */
    @Override
    protected void before() throws InterruptedException {
        for (int tries = 0; server == null; tries++) {
            try {
                server = StubServer.start(8765, Paths.get("../stubs/server/data.json"));
            } catch (RuntimeException e) {
                if (tries == 120) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    @Override
    protected void after() {
        server.stop();
    }
}
