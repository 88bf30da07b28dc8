// Stand-in backend, delivery area: the delivery schedule of a supervisor (table delivery_gcs, one
// row per GC), its row actions, the payment status list, demurrage bills (delivery_bills) and their
// payments (delivery_payments), claim articles (delivery_articles) and claims (delivery_claims).
// The material area's steps (start/stop unloading and unpacking, drop, issue slips, crews, photos)
// act on these same rows. Requests for GCs not in delivery_gcs are handed on to the endpoint
// registered before under the same method name.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class DeliveryEndpoints {
    static final String GCS = "delivery_gcs";
    static final String BILLS = "delivery_bills";
    static final String PAYMENTS = "delivery_payments";
    static final String ARTICLES = "delivery_articles";
    static final String CLAIMS = "delivery_claims";

    private DeliveryEndpoints() {
    }

    static void register(StubServer s) {
        s.register("GetDeliveryDutySlipList", req -> schedule(s, req));
        s.register("GetDeliveryDutySlipCompletedList", req -> completed(s, req));
        s.register("AcceptUnLoading", req -> step(s, req, null, "UnpackingAccepted"));
        s.register("ReachedLocation", req -> step(s, req, "UnpackingAccepted", "ReachedLocation"));
        s.register("StartDropping", req -> startDropping(s, req));
        gcMethod(s, "RaisePayment", req -> raisePayment(s, req));
        StubServer.Endpoint details = s.endpoint("GetDeliveryDutySlipDetails");
        gcMethod(s, "GetDeliveryDutySlipDetails", req -> details(s, req, details));
        s.register("BillSubmit", req -> billSubmit(s, req));
        s.register("AddClaim", req -> addClaim(s, req));
    }

    /**
     * Answers a method for the GCs of delivery_gcs (GCNo, or DOCKNO); a request for another GC, or
     * of another form, goes to the endpoint registered before under that name (null: none).
     */
    private static void gcMethod(StubServer s, String name, StubServer.Endpoint own) {
        StubServer.Endpoint before = s.endpoint(name);
        s.register(name, req -> s.row(GCS, "GCNo", gcNo(req)) != null ? own.answer(req)
                : before == null ? null : before.answer(req));
    }

    /** The supervisor's GCs whose payment is not yet raised, with IsBillPending from their bills. */
    private static Object schedule(StubServer s, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject gc : s.rows(GCS, "Supervisor", StubServer.str(req, "LoginUser"))) {
            if (gc.get("IsPaymentRaised").getAsBoolean()) continue;
            gc.addProperty("IsBillPending", pendingBills(s, StubServer.str(gc, "GCNo")) > 0);
            rows.add(gc);
        }
        return StubServer.ok(rows.isEmpty() ? "No Record Found" : "Success", StubServer.array(rows));
    }

    /** The supervisor's finished GCs with their payment status. */
    private static Object completed(StubServer s, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject gc : s.rows(GCS, "Supervisor", StubServer.str(req, "LoginUser"))) {
            if (!finished(gc)) continue;
            JsonObject row = gc.deepCopy();
            boolean raised = gc.get("IsPaymentRaised").getAsBoolean();
            row.addProperty("Status", raised ? "Payment Raised " + StubServer.str(gc, "PaymentRaisedDate") : "Payment Pending");
            rows.add(row);
        }
        return StubServer.ok(rows.isEmpty() ? "No Record Found" : "Success", StubServer.array(rows));
    }

    /** Sets a GC's flag once the one before it is set (accept, then reached). */
    private static Object step(StubServer s, JsonObject req, String before, String flag) {
        JsonObject gc = mine(s, req);
        if (gc == null) return StubServer.fail("GC not assigned to you");
        if (before != null && !gc.get(before).getAsBoolean()) return StubServer.fail("Accept the GC first");
        if (gc.get(flag).getAsBoolean()) return StubServer.fail("Already done");
        gc.addProperty(flag, true);
        gc.addProperty(flag + "Time", StubServer.now());
        gc.addProperty(flag + "Lat", StubServer.str(req, "Lat"));
        gc.addProperty(flag + "Long", StubServer.str(req, "Long"));
        return StubServer.ok(flag + " saved for " + StubServer.str(gc, "GCNo"), new JsonArray());
    }

    private static Object startDropping(StubServer s, JsonObject req) {
        JsonObject gc = mine(s, req);
        if (gc == null) return StubServer.fail("GC not assigned to you");
        if (!gc.get("ReachedLocation").getAsBoolean()) return StubServer.fail("Reach the location first");
        if (!StubServer.str(gc, "DroppingStartTime").isEmpty()) return StubServer.fail("Dropping already started");
        gc.addProperty("DroppingStartTime", StubServer.now());
        gc.addProperty("CurrentTask", "Stop Dropping");
        return StubServer.ok("Dropping started for " + StubServer.str(gc, "GCNo"), new JsonArray());
    }

    private static Object raisePayment(StubServer s, JsonObject req) {
        JsonObject gc = mine(s, req);
        if (gc == null) return StubServer.fail("GC not assigned to you");
        if (!finished(gc)) return StubServer.fail("The GC is not completed");
        if (pendingBills(s, StubServer.str(gc, "GCNo")) > 0) return StubServer.fail("Billing is pending");
        if (gc.get("IsPaymentRaised").getAsBoolean()) return StubServer.fail("Payment already raised");
        gc.addProperty("IsPaymentRaised", true);
        gc.addProperty("PaymentRaisedDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
        return StubServer.ok("Payment raised for " + StubServer.str(gc, "GCNo"), new JsonArray());
    }

    /** Bills and articles of the GC, beside what the material area answers for it (crews, images). */
    private static Object details(StubServer s, JsonObject req, StubServer.Endpoint before) throws Exception {
        String gcNo = StubServer.str(req, "GCNo");
        JsonObject out = new JsonObject();
        Object other = before == null ? null : before.answer(req);
        if (other instanceof JsonObject && "1".equals(StubServer.str((JsonObject) other, "Success"))
                && ((JsonObject) other).get("Response").isJsonObject()) {
            out = ((JsonObject) other).getAsJsonObject("Response");
        }
        out.add("BillList", StubServer.array(s.rows(BILLS, "GCNo", gcNo)));
        out.add("ArticleList", StubServer.array(s.rows(ARTICLES, "GCNo", gcNo)));
        return StubServer.ok("Success", out);
    }

    /** Records payments against the GC's bills: lowers the pending amount, marks it collected. */
    private static Object billSubmit(StubServer s, JsonObject req) {
        JsonObject gc = mine(s, req);
        if (gc == null || !req.has("BillData")) return StubServer.fail("GC not assigned to you");
        String gcNo = StubServer.str(gc, "GCNo");
        List<String> receipts = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("BillData")) {
            JsonObject pay = e.getAsJsonObject();
            JsonObject bill = s.row(BILLS, "BILLNO", StubServer.str(pay, "BillNo"));
            if (bill == null || !gcNo.equals(StubServer.str(bill, "GCNo")) || !gcNo.equals(StubServer.str(pay, "DOCKNO"))) {
                return StubServer.fail("Bill " + StubServer.str(pay, "BillNo") + " is not of GC " + gcNo);
            }
            double amount;
            try {
                amount = Double.parseDouble(StubServer.str(pay, "ReceiveAmount"));
            } catch (NumberFormatException bad) {
                return StubServer.fail("ReceiveAmount must be a number");
            }
            double pending = bill.get("PENDAMT").getAsDouble();
            if (amount <= 0 || amount > pending) return StubServer.fail("ReceiveAmount must be between 0 and " + pending);
            String mode = StubServer.str(pay, "PayMode");
            if (mode.equals("2") && (StubServer.str(pay, "ChequeImage64").isEmpty() || StubServer.str(pay, "ChequeDate").isEmpty())) {
                return StubServer.fail("Cheque photo and date are required");
            }
            JsonObject record = pay.deepCopy();
            record.remove("ChequeImage64");
            if (mode.equals("2")) record.addProperty("ChequeImage", s.storeImage(StubServer.str(pay, "ChequeImage64")));
            record.addProperty("LoginUser", StubServer.str(req, "LoginUser"));
            record.addProperty("MRNo", "MR" + (s.table(PAYMENTS).size() + 1));
            s.table(PAYMENTS).add(record);
            bill.addProperty("PENDAMT", pending - amount);
            bill.addProperty("IsCollectedFromApp", true);
            bill.addProperty("BILLSTATUS", pending - amount > 0 ? "Part Collected" : "Collected");
            receipts.add(StubServer.str(record, "MRNo"));
        }
        return StubServer.ok(String.join(",", receipts), new JsonArray());
    }

    /** Records a claim of the GC's articles with their photos; the message is the claim number. */
    private static Object addClaim(StubServer s, JsonObject req) {
        JsonObject gc = mine(s, req);
        if (gc == null) return StubServer.fail("GC not assigned to you");
        if (gc.get("IsClaimGenerated").getAsBoolean()) return StubServer.fail("Claim already generated");
        JsonArray articles = req.has("ClaimArticleDetail") ? req.getAsJsonArray("ClaimArticleDetail") : new JsonArray();
        if (articles.size() == 0) return StubServer.fail("No article to claim");
        String claimNo = "CL" + (s.table(CLAIMS).size() + 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : articles) {
            JsonObject item = e.getAsJsonObject();
            String code = StubServer.str(item, "ArticleName");
            boolean known = false;
            for (JsonObject a : s.rows(ARTICLES, "GCNo", StubServer.str(gc, "GCNo"))) {
                known |= StubServer.str(a, "ArticleCode").equals(code);
            }
            if (!known) return StubServer.fail("Article " + code + " is not of this GC");
            JsonObject row = new JsonObject();
            row.addProperty("ClaimNo", claimNo);
            row.addProperty("GCNo", StubServer.str(gc, "GCNo"));
            row.addProperty("Srno", StubServer.str(item, "Srno"));
            row.addProperty("ArticleCode", code);
            row.addProperty("Remarks", StubServer.str(item, "Remarks"));
            row.addProperty("Image", s.storeImage(StubServer.str(item, "ImageBase64")));
            rows.add(row);
        }
        rows.forEach(s.table(CLAIMS)::add);
        gc.addProperty("IsClaimGenerated", true);
        gc.addProperty("ClaimNO", claimNo);
        return StubServer.ok(claimNo, new JsonArray());
    }

    private static String gcNo(JsonObject req) {
        return req.has("GCNo") ? StubServer.str(req, "GCNo") : StubServer.str(req, "DOCKNO");
    }

    /** The request's GC, when it is assigned to the request's LoginUser. */
    private static JsonObject mine(StubServer s, JsonObject req) {
        JsonObject gc = s.row(GCS, "GCNo", gcNo(req));
        return gc != null && StubServer.str(gc, "Supervisor").equals(StubServer.str(req, "LoginUser")) ? gc : null;
    }

    private static boolean finished(JsonObject gc) {
        return StubServer.str(gc, "CurrentTask").equalsIgnoreCase("Task Completed") || gc.get("DroppingCompleted").getAsBoolean();
    }

    private static int pendingBills(StubServer s, String gcNo) {
        int n = 0;
        for (JsonObject bill : s.rows(BILLS, "GCNo", gcNo)) {
            if (bill.get("PENDAMT").getAsDouble() > 0 && !bill.get("IsCollectedFromApp").getAsBoolean()) n++;
        }
        return n;
    }
}
