// Stand-in backend, start and dashboard area: login (a new OTP per request), profile, cities,
// enquiries (the app's AES-encrypted SecretStr is decrypted and the enquiry recorded).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CoreEndpoints {
    private static final Random RANDOM = new Random();

    private CoreEndpoints() {
    }

    static void register(StubServer s) {
        // VCode is the vendor code, or the registered mobile number typed at login
        s.register("Login", req -> {
            String code = StubServer.str(req, "VCode");
            JsonObject vendor = s.row("core_vendors", "VENDORCODE", code);
            if (vendor == null) vendor = s.row("core_vendors", "VENDORMOBILE", code);
            if (vendor == null) return StubServer.fail("No vendor is registered with " + code);
            vendor.addProperty("LoginOTP", String.valueOf(1000 + RANDOM.nextInt(9000)));
            // the SMS the vendor would get
            System.out.println("SMS to " + StubServer.str(vendor, "VENDORMOBILE") + ": your OTP is "
                    + StubServer.str(vendor, "LoginOTP"));
            JsonObject answer = new JsonObject();
            for (String key : new String[] {"VENDORCODE", "VENDORNAME", "LoginOTP", "Active"}) {
                answer.add(key, vendor.get(key));
            }
            JsonArray list = new JsonArray();
            list.add(answer);
            return StubServer.ok("OTP sent to " + StubServer.str(vendor, "VENDORMOBILE"), list);
        });
        s.register("GetProfile", req -> {
            JsonObject vendor = s.row("core_vendors", "VENDORCODE", StubServer.str(req, "VCode"));
            if (vendor == null) return StubServer.fail("No profile found");
            JsonObject profile = vendor.deepCopy();
            profile.remove("LoginOTP");
            profile.add("Version", s.table("core_release").get(0).getAsJsonObject().get("Version"));
            JsonArray list = new JsonArray();
            list.add(profile);
            return StubServer.ok("Profile", list);
        });
        s.register("GetCityList", req -> {
            JsonObject cities = new JsonObject();
            cities.add("CityArea", s.table("core_cities").deepCopy());
            return StubServer.ok("City list", cities);
        });
        s.register("EnquiryEntry", req -> {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("AES_KEY_HERE_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("AES_IV_HERE_016B".getBytes(StandardCharsets.UTF_8)));
            JsonObject form = new JsonParser().parse(new String(cipher.doFinal(
                    Base64.getMimeDecoder().decode(StubServer.str(req, "SecretStr"))), StandardCharsets.UTF_8)).getAsJsonObject();
            if (StubServer.str(form, "Name").isEmpty() || StubServer.str(form, "Contact_No").isEmpty()
                    || StubServer.str(form, "From").isEmpty()) {
                return StubServer.fail("Name, contact number and city are required");
            }
            JsonObject enquiry = new JsonObject();
            enquiry.addProperty("EnquiryNo", "ENQ" + (1001 + s.table("core_enquiries").size()));
            enquiry.add("Name", form.get("Name"));
            enquiry.add("MobileNo", form.get("Contact_No"));
            enquiry.add("EmailId", form.get("E_Mail_ID"));
            enquiry.add("FromCity", form.get("From"));
            enquiry.add("ToCity", form.get("To"));
            enquiry.add("FromArea", form.get("FromArea"));
            enquiry.add("ToArea", form.get("ToArea"));
            enquiry.addProperty("WebsiteCallType", Integer.parseInt(StubServer.str(form, "WebsiteCallType")));
            enquiry.addProperty("Status", 1);
            enquiry.add("Entry_by", form.get("Entry_by"));
            s.table("core_enquiries").add(enquiry);
            return StubServer.ok("Enquiry saved", enquiry);
        });
    }
}
