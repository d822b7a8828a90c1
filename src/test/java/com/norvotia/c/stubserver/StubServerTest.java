package com.norvotia.c.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The replacement backend over HTTP: its route table and handlers as the app calls them. */
public class StubServerTest {

    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = StubServer.fromProject();
        server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        HttpRequest r = HttpRequest.newBuilder(URI.create(server.url() + "/getwap" + path)).header("token", token)
                .header("Content-Type", "application/json;charset=utf-8").POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return JsonParser.parseString(http.send(r, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject login(String phone, String password) throws Exception {
        JsonObject salt = post("/v1/getSaltCodeByAccount", "{\"account\":\"" + phone + "\",\"userType\":\"0\"}", "").getAsJsonObject("content");
        String hash = Store.md5(Store.md5(password + salt.get("passwordSalt").getAsString()) + salt.get("verificationCode").getAsString());
        return post("/v1/login", "{\"account\":\"" + phone + "\",\"password\":\"" + hash + "\",\"userType\":\"0\",\"sysfrom\":\"android\"}", "");
    }

    private String token() throws Exception {
        return login("13800000001", "abc123").getAsJsonObject("content").get("token").getAsString();
    }

    @Test
    public void passwordLoginWithSaltThenUserInfo() throws Exception {
        JsonObject info = post("/v1/getUserInfo", "{}", token());
        assertEquals("0", info.get("code").getAsString());
        assertEquals("张三", info.getAsJsonObject("content").get("userName").getAsString());
    }

    @Test
    public void wrongPasswordIsRefusedWithItsMessage() throws Exception {
        JsonObject answer = login("13800000001", "wrong");
        assertEquals("1", answer.get("code").getAsString());
        assertEquals("账号或密码错误", answer.get("msg").getAsString());
    }

    @Test
    public void tokenReplacedByAnotherLoginAnswers2() throws Exception {
        String first = token();
        token();
        assertEquals("2", post("/v1/getUserInfo", "{}", first).get("code").getAsString());
    }

    @Test
    public void pagedListAppliesFiltersAndPaging() throws Exception {
        JsonObject page = post("/tradeSell/getTradeSellList", "{\"pageNo\":1,\"size\":1,\"secondCategoryNo\":\"C0101\",\"maxAmount\":\"13000\"}", "")
                .getAsJsonObject("content");
        assertEquals(2, page.get("pageTotal").getAsInt());
        assertEquals("TM001", page.getAsJsonArray("content").get(0).getAsJsonObject().get("trademarkNo").getAsString());
    }

    @Test
    public void createdRecordIsReadBackByDetail() throws Exception {
        String token = token();
        String no = post("/mark/tradeMarkBuy/save", "{\"categoryNo\":\"C0102\",\"trademarkName\":\"求购餐饮商标\",\"trademarkPrice\":6000}", token)
                .get("content").getAsString();
        JsonObject detail = post("/mark/tradeMarkBuy/findTrademarkBuy", "{\"trademarkNo\":\"" + no + "\",\"type\":1}", token).getAsJsonObject("content");
        assertEquals("求购餐饮商标", detail.get("trademarkName").getAsString());
        assertEquals("U000000001", detail.get("userCode").getAsString());
        assertEquals("第35类 广告销售", detail.get("categoryName").getAsString());
    }

    @Test
    public void walletPaymentLowersTheBalanceAndPaysTheOrder() throws Exception {
        String token = token();
        assertEquals("0", post("/order/pay/customer", "{\"bussType\":1,\"orderNo\":\"DD1001\",\"payMethodId\":3}", token).get("code").getAsString());
        assertEquals("5080.00", post("/fa/user/cat/info", "{}", token).getAsJsonObject("content").get("costAvail").getAsString());
        assertEquals(20, post("/order/customer/center/detail", "{\"orderNo\":\"DD1001\"}", token).getAsJsonObject("content").get("orderStatus").getAsInt());
    }

    @Test
    public void thirdPartyPaymentLeavesTheOrderUnpaid() throws Exception {
        String token = token();
        JsonObject ali = post("/order/pay/customer", "{\"bussType\":1,\"orderNo\":\"DD1001\",\"payMethodId\":5}", token);
        assertTrue(ali.getAsJsonObject("content").has("orderInfo"));
        assertEquals(0, post("/order/customer/center/detail", "{\"orderNo\":\"DD1001\"}", token).getAsJsonObject("content").get("orderStatus").getAsInt());
    }

    @Test
    public void uploadReturnsAFileUrlServedBack() throws Exception {
        String boundary = "b0undary";
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"fileType\"\r\n\r\nIMAGE\r\n--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"multipartFile\"; filename=\"head.png\"\r\nContent-Type: image/png\r\n\r\nPNGDATA\r\n--"
                + boundary + "--\r\n";
        HttpRequest up = HttpRequest.newBuilder(URI.create(server.url() + "/filemanage/uploadForm"))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary).POST(HttpRequest.BodyPublishers.ofString(body)).build();
        JsonObject answer = JsonParser.parseString(http.send(up, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        String url = answer.getAsJsonArray("content").get(0).getAsJsonObject().get("fileUrl").getAsString();
        assertEquals("PNGDATA", http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body());
    }
}
