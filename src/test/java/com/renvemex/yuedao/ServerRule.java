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

    @Override
    protected void before() {
        server = StubServer.start(8765, Paths.get("../stubs/server/data.json"));
    }

    @Override
    protected void after() {
        server.stop();
    }
}
