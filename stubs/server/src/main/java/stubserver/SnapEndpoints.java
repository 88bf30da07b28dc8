// Stand-in backend, snap area: the photo steps of packing, loading, unloading and unpacking.
// Uploaded photos are kept per service code and type in snap_images and served back by URL; the
// finishing calls move the job of the running list (the leads area's table) on to its next task.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class SnapEndpoints {
    private SnapEndpoints() {
    }

    static void register(StubServer s) {
        s.register("ImageUpload", req -> upload(s, req));
        s.register("GetImageList", req -> StubServer.str(req, "ServiceCode").isEmpty()
                ? StubServer.fail("ServiceCode is required")
                : StubServer.ok("Images", StubServer.array(s.rows("snap_images", "ServiceCode", StubServer.str(req, "ServiceCode")))));
        s.register("CompletePacking", req -> LeadsEndpoints.start(s, req, "Stop Packing", "Complete Packing", "IsCompletePacking"));
        s.register("StopPacking", req -> LeadsEndpoints.start(s, req, "Complete Packing", "Start Loading", null));
        s.register("StopUnLoading", req -> LeadsEndpoints.start(s, req, "Stop UnLoading", "Start UnPacking", "IsStopUnLoading"));
        s.register("StopUnPacking", req -> LeadsEndpoints.start(s, req, "Stop UnPacking", "Task Completed", null));
        s.register("StopLoading", req -> {
            JsonObject job = null;
            for (JsonObject row : s.rows(LeadsEndpoints.RUNNING, "AgendaNo", StubServer.str(req, "AgendaNo"))) {
                if (StubServer.str(row, "BrCD").equalsIgnoreCase(StubServer.str(req, "Location"))) job = row;
            }
            Object answer = LeadsEndpoints.advance(job, "Stop Loading", "Start Moving", "IsStopLoading");
            // the loading form is kept with the job it closed
            if (job != null && "1".equals(StubServer.str((JsonObject) answer, "Success"))) {
                JsonObject form = req.deepCopy();
                form.addProperty("ServiceCode", StubServer.str(job, "ServiceCode"));
                s.table("snap_loadings").add(form);
            }
            return answer;
        });
    }

    /** Keeps the photo as the one of its type for the service code and answers its URL. */
    private static Object upload(StubServer s, JsonObject req) {
        String code = StubServer.str(req, "ServiceCode");
        String type = StubServer.str(req, "ImageType");
        String image = StubServer.str(req, "Image");
        if (code.isEmpty() || type.isEmpty() || image.isEmpty()) {
            return StubServer.fail("ServiceCode, ImageType and Image are required");
        }
        String url = s.storeImage(image);
        JsonArray table = s.table("snap_images");
        for (JsonObject old : s.rows("snap_images", "ServiceCode", code)) {
            if (StubServer.str(old, "ImageName").equalsIgnoreCase(type)) table.remove(old);
        }
        JsonObject row = new JsonObject();
        row.addProperty("Id", s.images.size());
        row.addProperty("ImageName", type);
        row.addProperty("ImagePath", url);
        row.addProperty("ServiceCode", code);
        row.addProperty("EntryDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
        table.add(row);
        JsonObject status = new JsonObject();
        status.addProperty("Status", true);
        status.addProperty("Message", type + " image uploaded");
        status.addProperty("ImageURL", url);
        JsonArray response = new JsonArray();
        response.add(status);
        return StubServer.ok("Image uploaded", response);
    }
}
