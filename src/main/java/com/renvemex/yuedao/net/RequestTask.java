/*
 * Runs on a thread from the ApiClient pool. It opens the connection, writes the encoded body and
 * reads a 200 reply as text. Any other status or I/O error becomes an error string. After the try
 * block, one ReplyDelivery is posted to the main thread.
 */
package com.renvemex.yuedao.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one form POST on a worker thread and posts its outcome to the main thread.
 */
class RequestTask implements Runnable {
    final String url;
    final String body;
    final HttpResponseCallback callback;

    RequestTask(String url, String body, HttpResponseCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        String reply = null;
        String error = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts are in milliseconds: up to 10 s to connect and 15 s between reads. After
            // that an IOException lands in the catch.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // try-with-resources closes the output stream, which ends the request body before the
            // response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                reply = read(connection.getInputStream());
            } else {
                // Any status other than 200 leaves reply null: a 404 becomes "HTTP 404".
                error = "HTTP " + status;
            }
            connection.disconnect();
        } catch (IOException e) {
            // Timeouts and connection failures become the exception's text, which is passed to
            // onFailure.
            error = e.toString();
        }
        ApiClient.mainHandler.post(new ReplyDelivery(callback, reply, error));
    }

    /**
     * Reads the whole stream in chunks of up to 8192 bytes and decodes it as UTF-8; the stream is
     * closed when done.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
