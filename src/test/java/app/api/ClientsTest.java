package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldelio.apmlvendor.sathi.AppTestBase;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.network.response.VendorResponse;

public class ClientsTest extends AppTestBase {

    /** Each client keeps its service path, sends Basic auth and decodes the answer. */
    @Test
    public void everyClientReachesItsServiceAtTheConfiguredServer() throws Exception {
        try (MockWebServer web = new MockWebServer()) {
            web.start();
            System.setProperty("saathi.server", web.url("/").toString());
            SaathiClient.api = null;
            SuvidhaClient.api = null;
            SaathiApi2.api = null;
            VoucherApi.api = null;
            VoucherAppApi.api = null;
            WebsiteApi.api = null;
            List<Supplier<SaathiApi>> clients = Arrays.asList(SaathiClient::getApi, SuvidhaClient::getApi,
                    SaathiApi2::getApi, VoucherApi::getApi, VoucherAppApi::getApi, WebsiteApi::getApi);
            List<String> paths = Arrays.asList("/Saathi.svc/Login", "/SuvidhaApp.svc/Login",
                    "/DataService/Saathi.svc/Login", "/VoucherApp.svc/Login", "/VoucherApp.svc/Login", "/website.svc/Login");
            for (int i = 0; i < clients.size(); i++) {
                web.enqueue(new MockResponse().setBody("{\"Success\":\"1\",\"Message\":\"ok " + i + "\",\"Response\":[]}"));
                VendorResponse answer = clients.get(i).get().login(RequestBody.create(
                        MediaType.parse("application/json"), "{\"VCode\":\"V1\"}")).execute().body();
                RecordedRequest request = web.takeRequest();
                assertEquals(paths.get(i), request.getPath());
                assertTrue(request.getHeader("Authorization").startsWith("Basic "));
                assertEquals("ok " + i, answer.getMessage());
            }
        } finally {
            System.setProperty("saathi.server", server.baseUrl());
        }
    }
}
