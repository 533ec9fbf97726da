package com.renvemex.yuedao;

import org.junit.rules.ExternalResource;

import java.io.UncheckedIOException;
import java.net.BindException;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * Runs the stub server on the port the app's api_base points at, with fresh data, around a test
 * class or test. The port is fixed, so while another run (another worktree) holds it, this waits
 * for it, up to three minutes.
 */
public class ServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws InterruptedException {
        long end = System.currentTimeMillis() + 180000;
        while (server == null) {
            try {
                server = StubServer.start(8765, Paths.get("../stubs/server/data.json"));
            } catch (UncheckedIOException e) {
                if (!(e.getCause() instanceof BindException) || System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    @Override
    protected void after() {
        server.stop();
        server = null;
    }
}
