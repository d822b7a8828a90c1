/*
 * Starts a JDK HttpServer on loopback that answers every request with its method, URI, three
 * headers and body, and sets up the SltOKHttpUtils singleton with long timeouts, no retries and a
 * common platform header. One test then sends, in turn, a GET with query parameters, a form POST,
 * a JSON POST and a multipart upload. Each request has its own Recorder, whose converter captures
 * the answer. await pumps the main looper until the Recorder has a body, and the assertions then
 * read the echo to see exactly what went on the wire.
 */
package com.fenvirio.slthttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenvirio.slthttp.callback.ServerDataConverter;
import com.fenvirio.slthttp.model.HttpHeaders;
import com.fenvirio.slthttp.request.BaseRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Requests built the way the app's DataModleNewManager builds them, against a local server that
 * echoes what it received.
 */
@RunWith(RobolectricTestRunner.class)
public class SltOKHttpUtilsTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; it is read back into base once the server has
        // started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context at "/" serves every path, and the handler reads the whole request body
        // before replying.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + "\ntype=" + exchange.getRequestHeaders().getFirst("Content-Type")
                    + "\ntoken=" + exchange.getRequestHeaders().getFirst("token")
                    + "\nplatform=" + exchange.getRequestHeaders().getFirst("platform")
                    + "\n" + body;
            byte[] bytes = echo.getBytes(StandardCharsets.UTF_8);
            // The length is taken from the UTF-8 bytes, not from the String, because Chinese
            // characters take several bytes each.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing the exchange ends the response, so the client's read completes.
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        HttpHeaders headers = new HttpHeaders();
        // Added as a common header, platform=4 goes with every request; the GET check below looks
        // for it.
        headers.put("platform", "4");
        SltOKHttpUtils.init(app);
        // With retries at 0, each call reaches the echo server only once.
        SltOKHttpUtils.getInstance().debug("SltOKHttpUtils", Level.INFO, true)
                .setConnectTimeout(60000).setReadTimeOut(60000).setWriteTimeOut(60000)
                .setRetryCount(0).addCommonHeaders(headers);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for exchanges still open.
        server.stop(0);
    }

    /** Runs the main looper until the converter has an answer; fails if the answer came off the main thread. */
    private static String await(Recorder recorder) throws InterruptedException {
        // At most 500 rounds of idling and a 10 ms sleep, about 5 s; if no body arrives, the null
        // result makes the checks that follow fail.
        for (int i = 0; i < 500 && recorder.body == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // onMainThread is set only in onSuccess, so an error or no-network answer also fails here.
        assertTrue("callback on the main thread", recorder.onMainThread);
        return recorder.body;
    }

    @Test
    public void getFormJsonAndUploadRoundTrips() throws Exception {
        // LinkedHashMap keeps insertion order, so the query and form bodies list pageNo before
        // areaName, as asserted.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNo", "1");
        params.put("areaName", "全国");

        Recorder get = new Recorder("/list");
        SltOKHttpUtils.get(base + "/getwap/list").tag(this).headers("token", "t1").params(params).execute(get.converter);
        String body = await(get);
        // The Chinese areaName value arrives percent-encoded as UTF-8 in the query string.
        assertTrue(body, body.startsWith("GET /getwap/list?pageNo=1&areaName=%E5%85%A8%E5%9B%BD"));
        assertTrue(body, body.contains("token=t1") && body.contains("platform=4"));
        // The tag given to onSuccess is the requstDataType the Recorder set, not the object passed
        // to tag(this).
        assertEquals("/list", get.tag);

        Recorder form = new Recorder("/form");
        // An empty token header is still sent; with params, a POST goes out form-urlencoded, and
        // the form fields are the body's end.
        SltOKHttpUtils.post(base + "/getwap/form").tag(this).headers("token", "").params(params).execute(form.converter);
        body = await(form);
        assertTrue(body, body.contains("type=application/x-www-form-urlencoded"));
        assertTrue(body, body.endsWith("pageNo=1&areaName=%E5%85%A8%E5%9B%BD"));

        Recorder json = new Recorder("/json");
        // upJson sends the string as the raw body with the content type
        // application/json;charset=utf-8.
        SltOKHttpUtils.post(base + "/getwap/json").headers("token", "t1").upJson("{\"a\":1}").tag(this).execute(json.converter);
        body = await(json);
        assertTrue(body, body.contains("type=application/json;charset=utf-8") && body.endsWith("{\"a\":1}"));

        // The temp file holds plain text; the name only gives the multipart part its filename, and
        // the text is found again in the echoed body.
        File file = File.createTempFile("photo", ".png");
        try (FileWriter w = new FileWriter(file)) {
            w.write("PNGDATA");
        }
        Recorder upload = new Recorder("/upload");
        SltOKHttpUtils.post(base + "/filemanage/uploadForm").headers("token", "")
                .addFileParams("multipartFile", Collections.singletonList(file)).params(params).tag(this).execute(upload.converter);
        body = await(upload);
        assertTrue(body, body.contains("type=multipart/form-data"));
        assertTrue(body, body.contains("name=\"multipartFile\"; filename=\"" + file.getName() + "\"") && body.contains("PNGDATA"));
        assertTrue(body, body.contains("name=\"pageNo\"") && body.contains("全国"));
        // upProgress keeps the last currentSize, so a value above 0 shows at least one progress
        // report during the upload.
        assertTrue("upload progress reported", upload.uploaded > 0);
    }

    /**
     * Holds one request's converter and what its callbacks recorded; the fields are written by the
     * callbacks and read by await's polling loop.
     */
    private static class Recorder {
        final ServerDataConverter converter = new ServerDataConverter();
        volatile String body;
        volatile Object tag;
        volatile boolean onMainThread;
        long uploaded;

        Recorder(String requstDataType) {
            // This value comes back as the first tag argument of onSuccess.
            converter.requstDataType = requstDataType;
            converter.setOnServerDataConvertAble(new ServerDataConverter.ServerDataConvertAble() {
                @Override
                public void onBefore(BaseRequest request, Object... tag) {
                }

                @Override
                public void onError(Call call, Response response, Exception e, Object... tag) {
                    // Error and no-network answers also fill body so await stops waiting; their
                    // text appears in the failure message.
                    body = "error " + e;
                }

                @Override
                public void onSuccess(String s, Call call, Response response, Object... t) {
                    onMainThread = Looper.myLooper() == Looper.getMainLooper();
                    tag = t[0];
                    body = s;
                }

                @Override
                public void onLocalNotNetWork(Object... tag) {
                    body = "no network";
                }

                @Override
                public void onAfter(String s, Exception e, Object... tag) {
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    uploaded = currentSize;
                }
            });
        }
    }
}
