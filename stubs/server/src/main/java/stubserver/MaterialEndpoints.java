// Stand-in backend, material area: registers the service methods that area's screens call (crews
// of unloading and unpacking, stop unloading / unpacking / drop with their photos, issue-slip
// material received at destination, third-party packing material received by the supervisor).
// Methods that other areas also answer (by SupervisorID instead of GCNo) return null for a
// request without GCNo, so the server can hand it to the other area's endpoint. The GCs are the
// delivery area's (delivery_gcs): a step posted here moves the GC's row of the delivery schedule on.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class MaterialEndpoints {
    static final String GCS = DeliveryEndpoints.GCS;
    static final String CREW_MASTER = "material_crew_master";
    static final String CREWS = "material_crews";
    static final String IMAGE_TYPES = "material_image_types";
    static final String IMAGES = "material_images";
    static final String SLIPS = "material_issue_slips";
    static final String STOCK = "material_issued_stock";
    static final String FABRIC_SHEETS = "material_fabric_sheets";
    static final String DISPATCHES = "material_dispatches";

    private MaterialEndpoints() {
    }

    static void register(StubServer s) {
        s.register("GetCrewDropDown", req -> {
            String branch = StubServer.str(req, "LoginBranch");
            if (branch.isEmpty()) return StubServer.fail("LoginBranch is required");
            JsonArray crew = new JsonArray();
            for (JsonObject row : branchRows(s, CREW_MASTER, "Branch", branch)) {
                JsonObject option = new JsonObject();
                option.addProperty("Text", StubServer.str(row, "Text"));
                option.addProperty("Value", StubServer.str(row, "Value"));
                option.addProperty("MOBILE_NO", StubServer.str(row, "MOBILE_NO"));
                crew.add(option);
            }
            return StubServer.ok(crew.size() + " crew members", crew);
        });
        s.register("GetDeliveryDutySlipDetails", req -> gcRequest(s, req, gc -> details(s, gc)));
        s.register("StartUnLoading", req -> gcRequest(s, req, gc -> startCrew(s, req, gc, "Start UnLoading", "UnloadingStartTime", "Stop UnLoading")));
        // StartUnpacking is the same route: the server matches names ignoring case
        s.register("StartUnPacking", req -> gcRequest(s, req, gc -> startCrew(s, req, gc, "Start UnPacking", "UnpackingStartTime", "Stop Unpacking")));
        s.register("GetDeliveryAppImagesDropDown", req -> StubServer.ok("Image types", s.table(IMAGE_TYPES)));
        s.register("DeliveryImageUpload", req -> gcRequest(s, req, gc -> upload(s, req, gc)));
        s.register("DeliveryImageDelete", req -> {
            JsonObject image = s.row(IMAGES, "Id", StubServer.str(req, "ImageId"));
            if (image == null) return StubServer.fail("Image not found");
            s.table(IMAGES).remove(image);
            return StubServer.ok("Image removed", new JsonArray());
        });
        s.register("StopUnLoading", req -> gcRequest(s, req, gc -> {
            if (StubServer.str(gc, "UnloadingStartTime").isEmpty()) return StubServer.fail("Unloading is not started");
            if (!StubServer.str(gc, "UnloadingStopTime").isEmpty()) return StubServer.fail("Unloading is already closed");
            if (images(s, gc, 1) == 0) return StubServer.fail("Upload at least one unloading image");
            boolean unpacking = req.has("IsUnPackingRequired") && req.get("IsUnPackingRequired").getAsBoolean();
            gc.addProperty("UnloadingStopTime", StubServer.now());
            gc.addProperty("UnloadingCompleted", true);
            gc.addProperty("CurrentTask", unpacking ? "Start UnPacking" : afterWork(s, gc));
            return StubServer.status("true", "Unloading closed for " + StubServer.str(gc, "GCNo"));
        }));
        s.register("StopUnPacking", req -> gcRequest(s, req, gc -> {
            if (StubServer.str(gc, "UnpackingStartTime").isEmpty()) return StubServer.fail("Unpacking is not started");
            if (!StubServer.str(gc, "UnpackingStopTime").isEmpty()) return StubServer.fail("Unpacking is already closed");
            if (images(s, gc, 2) == 0) return StubServer.fail("Upload at least one unpacking image");
            gc.addProperty("UnpackingStopTime", StubServer.now());
            gc.addProperty("CurrentTask", afterWork(s, gc));
            return StubServer.status("true", "Unpacking closed for " + StubServer.str(gc, "GCNo"));
        }));
        s.register("StopDropping", req -> gcRequest(s, req, gc -> {
            if (!StubServer.str(gc, "DroppingStopTime").isEmpty()) return StubServer.fail("Drop is already completed");
            if (images(s, gc, 2) == 0) return StubServer.fail("Upload at least one image");
            gc.addProperty("DroppingStopTime", StubServer.now());
            gc.addProperty("DroppingCompleted", true);
            gc.addProperty("CurrentTask", afterWork(s, gc));
            return StubServer.status("true", "Drop completed for " + StubServer.str(gc, "GCNo"));
        }));
        s.register("GetIssueSlipsByGCNo", req -> gcRequest(s, req,
                gc -> StubServer.ok("Issue slips", StubServer.array(s.rows(SLIPS, "GCNo", StubServer.str(gc, "GCNo"))))));
        s.register("GetReceivingIssueSlipAtDestinationByFilters", req -> {
            JsonArray items = new JsonArray();
            for (JsonObject row : s.rows(STOCK, "IssueSlipNo", StubServer.str(req, "IssueSlipNo"))) {
                if (StubServer.str(row, "GCNo").equalsIgnoreCase(StubServer.str(req, "GCNo"))) items.add(row);
            }
            return items.size() == 0 ? StubServer.fail("No material issued on this slip") : StubServer.ok("Issued material", items);
        });
        s.register("ReceivingIssueSlipAtDestination", req -> receiveIssued(s, req));
        s.register("GetIssueSlipDetailByFilters", req -> {
            String location = StubServer.str(req, "LocationCode");
            if (location.isEmpty()) return StubServer.fail("LocationCode is required");
            JsonArray slips = new JsonArray();
            for (JsonObject row : branchRows(s, DISPATCHES, "LocationCode", location)) {
                if (!StubServer.between(day(StubServer.str(row, "DispatchDate")), StubServer.str(req, "FromDate"),
                        StubServer.str(req, "ToDate"))) continue;
                JsonObject slip = new JsonObject();
                for (String key : new String[] {"DocumentNo", "IssueSlipNo", "Status"}) slip.add(key, row.get(key));
                slips.add(slip);
            }
            return StubServer.ok(slips.size() + " issue slips", slips);
        });
        s.register("GetThirdPartyDispatchMaterialDetailsByIssueSlipNo", req -> {
            JsonObject dispatch = s.row(DISPATCHES, "IssueSlipNo", StubServer.str(req, "IssueSlipNo"));
            return dispatch == null ? StubServer.fail("No dispatch for this issue slip") : StubServer.ok("Dispatch", dispatch);
        });
        s.register("ThirdPartyPackingMaterialReceivedBySupervisor", req -> receiveDispatch(s, req));
    }

    /**
     * The rows of the branch sent. The app never stores a branch, so it sends the pref's default
     * "null": then the rows of every branch.
     */
    private static java.util.List<JsonObject> branchRows(StubServer s, String table, String key, String branch) {
        if (!branch.equalsIgnoreCase("null")) return s.rows(table, key, branch);
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        s.table(table).forEach(e -> all.add(e.getAsJsonObject()));
        return all;
    }

    interface GcAction {
        Object on(JsonObject gc) throws Exception;
    }

    /** Runs the action on the GC named by the request; null (not this area's form) without GCNo. */
    private static Object gcRequest(StubServer s, JsonObject req, GcAction action) throws Exception {
        String gcNo = StubServer.str(req, "GCNo");
        if (gcNo.isEmpty()) return null;
        JsonObject gc = s.row(GCS, "GCNo", gcNo);
        return gc == null ? StubServer.fail("GC " + gcNo + " not found") : action.on(gc);
    }

    private static JsonObject details(StubServer s, JsonObject gc) {
        String gcNo = StubServer.str(gc, "GCNo");
        JsonObject details = new JsonObject();
        JsonArray own = new JsonArray(), market = new JsonArray();
        for (JsonObject crew : s.rows(CREWS, "GCNo", gcNo)) {
            ("Own".equals(StubServer.str(crew, "CrewType")) ? own : market).add(crew);
        }
        details.add("OwnCrew", own);
        details.add("MarketCrew", market);
        details.add("Images", StubServer.array(s.rows(IMAGES, "GCNo", gcNo)));
        details.add("ArticleList", new JsonArray());
        details.add("BillList", new JsonArray());
        return StubServer.ok("GC details", details);
    }

    /** Saves the crews of a start step (they replace earlier ones) and moves the GC on from that step. */
    private static Object startCrew(StubServer s, JsonObject req, JsonObject gc, String step, String startKey, String next) {
        String gcNo = StubServer.str(gc, "GCNo");
        if (!StubServer.str(gc, "CurrentTask").equalsIgnoreCase(step)) return StubServer.fail("The GC is at " + StubServer.str(gc, "CurrentTask"));
        JsonArray crews = new JsonArray();
        for (String type : new String[] {"Own", "Market"}) {
            JsonElement list = req.get(type + "Crew");
            if (list == null || !list.isJsonArray()) return StubServer.fail(type + "Crew is required");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject member = e.getAsJsonObject();
                String name = StubServer.str(member, "CrewName").trim();
                String mobile = StubServer.str(member, "CrewMobileNo").trim();
                if (name.isEmpty()) return StubServer.fail(type + " crew member without a name");
                if (!mobile.matches("\\d{10}")) return StubServer.fail("Mobile number of " + name + " must have 10 digits");
                JsonObject crew = new JsonObject();
                crew.addProperty("GCNo", gcNo);
                crew.addProperty("CrewType", type);
                // own crew keep the id of their crew master entry, as the app preselects by it
                JsonObject master = "Own".equals(type) ? s.row(CREW_MASTER, "MOBILE_NO", mobile) : null;
                crew.addProperty("ID", master != null ? Integer.parseInt(StubServer.str(master, "Value")) : s.table(CREWS).size() + 1);
                crew.addProperty("CrewName", name);
                crew.addProperty("CrewMobileNo", mobile);
                crew.addProperty("EntryBy", StubServer.str(req, "LoginUser"));
                crew.addProperty("EntryDate", StubServer.now());
                crews.add(crew);
            }
        }
        s.rows(CREWS, "GCNo", gcNo).forEach(s.table(CREWS)::remove);
        s.table(CREWS).addAll(crews);
        gc.addProperty(startKey, StubServer.now());
        gc.addProperty("CurrentTask", next);
        return StubServer.status("true", "Started with " + crews.size() + " crew members");
    }

    private static Object upload(StubServer s, JsonObject req, JsonObject gc) {
        String type = StubServer.str(req, "ImageType");
        String image = StubServer.str(req, "Image");
        if (type.isEmpty() || image.isEmpty()) return StubServer.fail("ImageType and Image are required");
        JsonObject row = new JsonObject();
        int id = 1;
        for (JsonElement e : s.table(IMAGES)) id = Math.max(id, e.getAsJsonObject().get("Id").getAsInt() + 1);
        row.addProperty("Id", id);
        row.addProperty("GCNo", StubServer.str(gc, "GCNo"));
        row.addProperty("ImageName", type);
        row.addProperty("Type", Integer.parseInt(StubServer.str(req, "Type")));
        row.addProperty("Remarks", StubServer.str(req, "Remark"));
        row.addProperty("EntryDate", StubServer.now());
        row.addProperty("URL", s.storeImage(image));
        s.table(IMAGES).add(row);
        return StubServer.status("true", type + " image uploaded");
    }

    private static int images(StubServer s, JsonObject gc, int type) {
        int count = 0;
        for (JsonObject image : s.rows(IMAGES, "GCNo", StubServer.str(gc, "GCNo"))) {
            if (image.get("Type").getAsInt() == type) count++;
        }
        return count;
    }

    /** The task after the last step: material still to receive, or done. */
    private static String afterWork(StubServer s, JsonObject gc) {
        for (JsonObject slip : s.rows(SLIPS, "GCNo", StubServer.str(gc, "GCNo"))) {
            if (!slip.get("IsCloser").getAsBoolean()) return "Material Receiving Pending";
        }
        return "Task Completed";
    }

    /** Records the issued material received on one slip and closes the slip. */
    private static Object receiveIssued(StubServer s, JsonObject req) {
        JsonElement details = req.get("Details");
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) {
            return StubServer.fail("Details are required");
        }
        JsonObject slip = null;
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject issued = null;
            for (JsonObject row : s.rows(STOCK, "IssueSlipNo", StubServer.str(d, "IssueSlipNo"))) {
                if (StubServer.str(row, "SKUID").equals(StubServer.str(d, "SKUID"))) issued = row;
            }
            if (issued == null) return StubServer.fail("SKU " + StubServer.str(d, "SKUID") + " is not on the issue slip");
            slip = s.row(SLIPS, "IssueSlipNo", StubServer.str(d, "IssueSlipNo"));
            if (slip.get("IsCloser").getAsBoolean()) return StubServer.fail("Issue slip is already received");
            double issuedQty = issued.get("IssuedQTY").getAsDouble();
            double received = number(d, "ReceivedQTY"), fresh = number(d, "FreshQTY"), reusable = number(d, "ReusableQty");
            double scrap = number(d, "ScrapQty"), missing = number(d, "MissingQTY");
            if (received < 0 || received > issuedQty) return StubServer.fail("Received quantity of " + StubServer.str(d, "SKUName") + " is above the issued one");
            if (Math.abs(fresh + reusable + scrap - received) > 0.001) return StubServer.fail("Fresh, reusable and scrap of " + StubServer.str(d, "SKUName") + " must add up to the received quantity");
            if (Math.abs(issuedQty - received - missing) > 0.001) return StubServer.fail("Missing quantity of " + StubServer.str(d, "SKUName") + " must be issued less received");
        }
        String sheet = "FS" + (1001 + s.table(FABRIC_SHEETS).size());
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("FabricSheetNo", sheet);
            line.addProperty("UserID", StubServer.str(req, "UserID"));
            line.addProperty("BranchCode", StubServer.str(req, "BranchCode"));
            s.table(FABRIC_SHEETS).add(line);
        }
        slip.addProperty("IsCloser", true);
        JsonObject gc = s.row(GCS, "GCNo", StubServer.str(slip, "GCNo"));
        if (gc != null && "Material Receiving Pending".equalsIgnoreCase(StubServer.str(gc, "CurrentTask"))) {
            gc.addProperty("CurrentTask", afterWork(s, gc));
            gc.addProperty("IssueslipReceived", "Task Completed".equals(StubServer.str(gc, "CurrentTask")));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("FabricSheetNo", sheet);
        answer.addProperty("Status", 1);
        answer.addProperty("TranXaction", "Received " + details.getAsJsonArray().size() + " SKUs on " + StubServer.str(slip, "IssueSlipNo"));
        JsonArray response = new JsonArray();
        response.add(answer);
        return StubServer.ok("Material received", response);
    }

    /** Records the supervisor's accepted quantities of a third-party dispatch. */
    private static Object receiveDispatch(StubServer s, JsonObject req) {
        JsonObject dispatch = s.row(DISPATCHES, "ID", StubServer.str(req, "ID"));
        if (dispatch == null) return StubServer.fail("Dispatch not found");
        if ("Packing material accepted".equalsIgnoreCase(StubServer.str(dispatch, "Status"))) {
            return StubServer.fail("Packing material already accepted");
        }
        JsonArray materials = dispatch.getAsJsonArray("MaterialDetails");
        JsonElement details = req.get("Details");
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() != materials.size()) {
            return StubServer.fail("Every dispatched material must be received");
        }
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject material = null;
            for (JsonElement m : materials) {
                if (StubServer.str(m.getAsJsonObject(), "ID").equals(StubServer.str(d, "ID"))) material = m.getAsJsonObject();
            }
            if (material == null || !StubServer.str(d, "ThirdPartyMaterialDispatchHeaderID").equals(StubServer.str(dispatch, "ID"))) {
                return StubServer.fail("Material " + StubServer.str(d, "ID") + " is not on this dispatch");
            }
            if (number(d, "SupervisorAcceptedQty") < 0) return StubServer.fail("Accepted quantity must not be negative");
        }
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            for (JsonElement m : materials) {
                if (StubServer.str(m.getAsJsonObject(), "ID").equals(StubServer.str(d, "ID"))) {
                    m.getAsJsonObject().addProperty("SupervisorAcceptedQty", number(d, "SupervisorAcceptedQty"));
                }
            }
        }
        dispatch.addProperty("Status", "Packing material accepted");
        dispatch.addProperty("AcceptedBy", StubServer.str(req, "UserID"));
        return StubServer.status("true", "Packing material accepted for " + StubServer.str(dispatch, "IssueSlipNo"));
    }

    private static double number(JsonObject o, String key) {
        String text = StubServer.str(o, key).trim();
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A seed date given as a whole number of days from today (e.g. -3), else the text itself. */
    private static String day(String text) {
        if (!text.matches("-?\\d+")) return text;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, Integer.parseInt(text));
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(c.getTime());
    }
}
