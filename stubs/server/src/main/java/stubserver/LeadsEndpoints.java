// Stand-in backend, leads area: new, running and completed leads of a vendor, their start actions,
// payments, prints and issue slips, and the vendor's rewards. New leads wait in leads_new until
// accepted, then run in leads_running (whose stop steps the snap area moves on); completed leads
// are in leads_completed; rewards in leads_rewards. Prints answer the URL of a PDF this server serves.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class LeadsEndpoints {
    static final String NEW = "leads_new";
    static final String RUNNING = "leads_running";
    static final String COMPLETED = "leads_completed";
    static final String REWARDS = "leads_rewards";
    /** The services in their order of work, with the task that starts each. */
    private static final String[][] SERVICES = {
        {"Packing Charges", "Start Packing"}, {"Loading In Charges", "Start Loading"}, {"Freight", "Start Moving"},
        {"UnLoading From Charges", "Start UnLoading"}, {"UnPacking Charges", "Start UnPacking"}};

    private LeadsEndpoints() {
    }

    static void register(StubServer s) {
        s.register("GetSaathiCFRList", req -> list(s, NEW, req, null));
        s.register("RunningCFRList", req -> list(s, RUNNING, req, "AssginedDate"));
        s.register("CompletedCFRList", req -> list(s, COMPLETED, req, "AssginedDate"));
        s.register("RewardList", req -> list(s, REWARDS, req, "CFRDate"));
        s.register("AcceptPacking", req -> accept(s, req));
        s.register("StartPacking", req -> start(s, req, "Start Packing", "Stop Packing", "IsStartPacking"));
        s.register("StartLoading", req -> start(s, req, "Start Loading", "Stop Loading", "IsStartLoading"));
        // the delivery screens post these two by GCNo without SupervisorID: handed to the material area (null)
        s.register("StartUnLoading", req -> byJob(req) ? start(s, req, "Start UnLoading", "Stop UnLoading", "IsStartUnLoading") : null);
        s.register("StartUnPacking", req -> byJob(req) ? start(s, req, "Start UnPacking", "Stop UnPacking", "IsStartUnPacking") : null);
        s.register("StartMoving", req -> start(s, req, "Start Moving", "Start UnLoading", "IsStartMoving"));
        s.register("RaisePayment", req -> raisePayment(s, req));
        s.register("ArticlePrint", req -> print(s, "Article", "EnquiryNo", StubServer.str(req, "EnquiryNo")));
        s.register("GCPrint", req -> print(s, "GC", "DOCKNO", StubServer.str(req, "DOCKNO")));
        s.register("GFNPrint", req -> print(s, "GFN", "DOCKNO", StubServer.str(req, "DOCKNO")));
        s.register("ChallanPrint", req -> print(s, "Challan", "THCNO", StubServer.str(req, "THCNO")));
        s.register("AgendaPrint", req -> print(s, "Agenda", "AgendaNo", StubServer.str(req, "AgendaNo")));
        s.register("InstractionSlipPrint", req -> print(s, "InstructionSlip", "AgendaNo", StubServer.str(req, "AgendaNo")));
        s.register("GetDocumentViewByDocumentNo", req -> document(s, req));
    }

    /** The vendor's rows of a table, within FromDate..ToDate on the given date key when both are sent. */
    private static Object list(StubServer s, String table, JsonObject req, String dateKey) {
        String vendor = StubServer.str(req, "VCode");
        String from = StubServer.str(req, "FromDate");
        String to = StubServer.str(req, "ToDate");
        if (vendor.isEmpty()) return StubServer.fail("VCode is required");
        boolean dated = dateKey != null && !(from.isEmpty() && to.isEmpty());
        if (dated && (StubServer.date(from) == null || StubServer.date(to) == null)) {
            return StubServer.fail("FromDate and ToDate must be dates");
        }
        if (dated && StubServer.date(from).after(StubServer.date(to))) {
            return StubServer.fail("FromDate is after ToDate");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.rows(table, "VCode", vendor)) {
            if (!dated || StubServer.between(StubServer.str(row, dateKey), from, to)) rows.add(row);
        }
        return StubServer.ok(rows.isEmpty() ? "No Record Found" : "Success", StubServer.array(rows));
    }

    /** Moves a new lead to the running ones, assigned today, at the task of its first service. */
    private static Object accept(StubServer s, JsonObject req) {
        JsonObject lead = s.row(NEW, "SupervisorID", StubServer.str(req, "SupervisorID"));
        if (lead == null || !StubServer.str(lead, "VCode").equalsIgnoreCase(StubServer.str(req, "VCode"))) {
            return StubServer.status("false", "This lead is not open for you");
        }
        String task = "Task Completed";
        for (int i = SERVICES.length - 1; i >= 0; i--) {
            if (StubServer.str(lead, "ServicesList").contains(SERVICES[i][0])) task = SERVICES[i][1];
        }
        s.table(NEW).remove(lead);
        lead.addProperty("IsAcceptPacking", true);
        lead.addProperty("CurrentTask", task);
        lead.addProperty("AssginedDate", today());
        lead.addProperty("AcceptLat", StubServer.str(req, "Lat"));
        lead.addProperty("AcceptLong", StubServer.str(req, "Long"));
        s.table(RUNNING).add(lead);
        return StubServer.status("true", "Lead " + StubServer.str(lead, "DOCKNO") + " accepted");
    }

    private static boolean byJob(JsonObject req) {
        return !StubServer.str(req, "SupervisorID").isEmpty();
    }

    /** Moves the request's running job on: at `from` it moves to `to` and sets the step's flag (if any). */
    static Object start(StubServer s, JsonObject req, String from, String to, String flag) {
        return advance(s.row(RUNNING, "SupervisorID", StubServer.str(req, "SupervisorID")), from, to, flag);
    }

    /** Moves the job from one task to the next (setting the step's flag), if it is at that task. */
    static Object advance(JsonObject job, String from, String to, String flag) {
        if (job == null) return StubServer.fail("No running job found");
        String task = StubServer.str(job, "CurrentTask");
        if (!task.equalsIgnoreCase(from)) return StubServer.fail("The job is at " + task + ", not " + from);
        job.addProperty("CurrentTask", to);
        if (flag != null) job.addProperty(flag, true);
        return StubServer.status("true", from + " done, next: " + to);
    }

    /** Raises the payment of a completed lead: a voucher numbered after it, dated today. */
    private static Object raisePayment(StubServer s, JsonObject req) {
        JsonObject lead = s.row(COMPLETED, "SupervisorID", StubServer.str(req, "SupervisorID"));
        if (lead == null) return StubServer.fail("No completed lead found");
        if (lead.get("IsPaymentRaised").getAsBoolean()) return StubServer.status("false", "Payment already raised");
        lead.addProperty("IsPaymentRaised", true);
        lead.addProperty("VoucherNo", "VR" + StubServer.str(lead, "SupervisorID"));
        lead.addProperty("VoucherDate", today());
        return StubServer.status("true", "Payment raised, voucher " + StubServer.str(lead, "VoucherNo"));
    }

    /** The URL of the document's PDF when a lead holds that number, else "". */
    private static Object print(StubServer s, String kind, String key, String number) {
        boolean known = false;
        for (String table : new String[] {RUNNING, COMPLETED}) {
            known |= !number.isEmpty() && s.row(table, key, number) != null;
        }
        JsonElement url = new com.google.gson.JsonPrimitive(known ? s.baseUrl() + "/PDFs/" + kind + "_" + number + ".pdf" : "");
        return StubServer.ok(known ? kind + " print" : kind + " not found", url);
    }

    /** The issue slip as Base64 PDF, when any table holds a row with that IssueSlipNo. */
    private static Object document(StubServer s, JsonObject req) {
        String number = StubServer.str(req, "DocumentNo");
        for (String table : s.data.keySet()) {
            if (!number.isEmpty() && s.data.get(table).isJsonArray() && s.row(table, "IssueSlipNo", number) != null) {
                JsonObject doc = new JsonObject();
                String pdf = Base64.getEncoder().encodeToString(StubServer.pdf(StubServer.str(req, "DocumentType") + " " + number));
                doc.addProperty("DocumentView", pdf);
                return doc;
            }
        }
        return StubServer.fail("No document " + number);
    }

    private static String today() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
    }
}
