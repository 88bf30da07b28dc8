/*
 * Declares the remote operations as a Retrofit interface: each method posts a caller-built okhttp
 * RequestBody to a path relative to the base URL and returns an unexecuted Call, typed with the
 * response class the JSON reply is decoded into. SaathiClient.getApi and SuvidhaClient.getApi both
 * return this same interface, each against its own base URL, so from the client's side every
 * method exists on both services. Nothing is sent until the caller runs execute or enqueue on the
 * returned Call, and each Call can run only once, so it must be cloned to repeat. The client's
 * interceptor adds the Authorization header to every call.
 */
package app.api;

import app.network.response.CityAreaResponse;
import app.network.response.CodeListResponse;
import app.network.response.CrewListResponse;
import app.network.response.DeliveryImagesResponse;
import app.network.response.DemurrageListResponse;
import app.network.response.DemurrageResponse;
import app.network.response.DispatchResponse;
import app.network.response.DocumentResponse;
import app.network.response.DocumentStatusResponse;
import app.network.response.EnquiryResponse;
import app.network.response.FabricSheetResponse;
import app.network.response.GenericListResponse;
import app.network.response.ImageListResponse;
import app.network.response.ImageResponse;
import app.network.response.IssueSlipCloserResponse;
import app.network.response.IssueSlipResponse;
import app.network.response.MovementResponse;
import app.network.response.ProfileResponse;
import app.network.response.IssuedStockResponse;
import app.network.response.ShipmentDetailResponse;
import app.network.response.SimpleResponse;
import app.network.response.StatusListResponse;
import app.network.response.TaskListResponse;
import app.network.response.VendorResponse;

import okhttp3.RequestBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SaathiApi {
    /**
     * Paths carry no leading slash, so Retrofit appends them to the base URL's path; with a base
     * ending in Saathi.svc/ this call goes to Saathi.svc/Login. A leading slash would instead
     * resolve from the host root and drop the service segment.
     */
    @POST("Login")
    Call<VendorResponse> login(@Body RequestBody requestBody);

    @POST("GetSaathiCFRList")
    Call<MovementResponse> getSaathiCfrList(@Body RequestBody requestBody);

    @POST("GetCityList")
    Call<CityAreaResponse> getCityList(@Body RequestBody requestBody);

    /**
     * This and most of the task steps below share StatusListResponse, so one callback type can
     * handle the result of any step; only the path chooses the step.
     */
    @POST("ReachedLocation")
    Call<StatusListResponse> reachedLocation(@Body RequestBody requestBody);

    @POST("AcceptPacking")
    Call<StatusListResponse> acceptPacking(@Body RequestBody requestBody);

    @POST("StartPacking")
    Call<StatusListResponse> startPacking(@Body RequestBody requestBody);

    @POST("StopPacking")
    Call<StatusListResponse> stopPacking(@Body RequestBody requestBody);

    /**
     * StartUnPacking here and StartUnpacking in startUnpacking differ only in the case of one
     * letter; Retrofit sends each path exactly as written.
     */
    @POST("StartUnPacking")
    Call<StatusListResponse> startUnPacking(@Body RequestBody requestBody);

    @POST("StopUnPacking")
    Call<StatusListResponse> stopUnPacking(@Body RequestBody requestBody);

    @POST("StartUnpacking")
    Call<StatusListResponse> startUnpacking(@Body RequestBody requestBody);

    @POST("StartLoading")
    Call<StatusListResponse> startLoading(@Body RequestBody requestBody);

    @POST("StopLoading")
    Call<StatusListResponse> stopLoading(@Body RequestBody requestBody);

    @POST("CompletePacking")
    Call<StatusListResponse> completePacking(@Body RequestBody requestBody);

    @POST("StartMoving")
    Call<StatusListResponse> startMoving(@Body RequestBody requestBody);

    @POST("StartUnLoading")
    Call<StatusListResponse> startUnLoading(@Body RequestBody requestBody);

    @POST("AcceptUnLoading")
    Call<StatusListResponse> acceptUnLoading(@Body RequestBody requestBody);

    /**
     * Posts to the same StopUnPacking path as stopUnPacking, so the two methods send identical
     * requests for the same body.
     */
    @POST("StopUnPacking")
    Call<StatusListResponse> stopUnPackingTask(@Body RequestBody requestBody);

    @POST("StopDropping")
    Call<StatusListResponse> stopDropping(@Body RequestBody requestBody);

    @POST("GetProfile")
    Call<ProfileResponse> getProfile(@Body RequestBody requestBody);

    /**
     * Uses the fully qualified name of RunningCfrResponse, which is not among the imports; either
     * way it is the same class.
     */
    @POST("RunningCFRList")
    Call<app.network.response.RunningCfrResponse> getRunningCfrList(@Body RequestBody requestBody);

    @POST("CompletedCFRList")
    Call<TaskListResponse> getCompletedCfrList(@Body RequestBody requestBody);

    @POST("EnquiryEntry")
    Call<EnquiryResponse> enquiryEntry(@Body RequestBody requestBody);

    @POST("StartDropping")
    Call<StatusListResponse> startDropping(@Body RequestBody requestBody);

    @POST("ThirdPartyPackingMaterialReceivedBySupervisor")
    Call<StatusListResponse> thirdPartyPackingMaterialReceivedBySupervisor(@Body RequestBody requestBody);

    @POST("GetCrewDropDown")
    Call<CrewListResponse> getCrewDropDown(@Body RequestBody requestBody);

    @POST("GetIssueSlipDetailByFilters")
    Call<DocumentStatusResponse> getIssueSlipDetailByFilters(@Body RequestBody requestBody);

    @POST("AddClaim")
    Call<StatusListResponse> addClaim(@Body RequestBody requestBody);

    /**
     * Image data travels inside the caller's RequestBody; the interface adds no multipart
     * handling, so the body must already be encoded as the server expects.
     */
    @POST("DeliveryImageUpload")
    Call<StatusListResponse> deliveryImageUpload(@Body RequestBody requestBody);

    @POST("GetDeliveryDutySlipDetails")
    Call<ShipmentDetailResponse> getDeliveryDutySlipDetails(@Body RequestBody requestBody);

    @POST("GetRemainIssueslipByGCNo")
    Call<IssueSlipResponse> getRemainIssueSlipByGcNo(@Body RequestBody requestBody);

    @POST("BillSubmit")
    Call<StatusListResponse> submitBill(@Body RequestBody requestBody);

    @POST("GetIssueSlipsByGCNo")
    Call<IssueSlipCloserResponse> getIssueSlipsByGcNo(@Body RequestBody requestBody);

    @POST("GetFTLTypes")
    Call<CodeListResponse> getFtlTypes(@Body RequestBody requestBody);

    /**
     * Unlike deliveryImageUpload, the reply is decoded as GenericListResponse, so callbacks for
     * this call need that type.
     */
    @POST("DeliveryImageDelete")
    Call<GenericListResponse> deliveryImageDelete(@Body RequestBody requestBody);

    @POST("GetDeliveryAppImagesDropDown")
    Call<DeliveryImagesResponse> getDeliveryAppImagesDropDown(@Body RequestBody requestBody);

    @POST("GetDeliveryDutySlipList")
    Call<DemurrageResponse> getDeliveryDutySlipList(@Body RequestBody requestBody);

    @POST("GetDeliveryDutySlipCompletedList")
    Call<DemurrageListResponse> getDeliveryDutySlipCompletedList(@Body RequestBody requestBody);

    /**
     * The path keeps the spelling InstractionSlipPrint; the method name has no effect on the
     * request, so renaming the method is harmless but changing the string changes the endpoint.
     */
    @POST("InstractionSlipPrint")
    Call<SimpleResponse> printInstructionSlip(@Body RequestBody requestBody);

    /**
     * Every print call in this interface decodes to SimpleResponse.
     */
    @POST("GCPrint")
    Call<SimpleResponse> printGc(@Body RequestBody requestBody);

    @POST("GetDocumentViewByDocumentNo")
    Call<DocumentResponse> getDocumentViewByDocumentNo(@Body RequestBody requestBody);

    @POST("ChallanPrint")
    Call<SimpleResponse> printChallan(@Body RequestBody requestBody);

    @POST("ImageUpload")
    Call<ImageResponse> imageUpload(@Body RequestBody requestBody);

    @POST("GetImageList")
    Call<ImageListResponse> getImageList(@Body RequestBody requestBody);

    @POST("GFNPrint")
    Call<SimpleResponse> printGfn(@Body RequestBody requestBody);

    @POST("ArticlePrint")
    Call<SimpleResponse> printArticle(@Body RequestBody requestBody);

    @POST("RaisePayment")
    Call<StatusListResponse> raisePayment(@Body RequestBody requestBody);

    @POST("GetThirdPartyDispatchMaterialDetailsByIssueSlipNo")
    Call<DispatchResponse> getThirdPartyDispatchMaterialDetails(@Body RequestBody requestBody);

    @POST("AgendaPrint")
    Call<SimpleResponse> printAgenda(@Body RequestBody requestBody);

    @POST("StopUnLoading")
    Call<StatusListResponse> stopUnLoading(@Body RequestBody requestBody);

    @POST("ReceivingIssueSlipAtDestination")
    Call<FabricSheetResponse> receivingIssueSlipAtDestination(@Body RequestBody requestBody);

    /**
     * Decodes to IssuedStockResponse, a different type from the FabricSheetResponse returned by
     * receivingIssueSlipAtDestination above.
     */
    @POST("GetReceivingIssueSlipAtDestinationByFilters")
    Call<IssuedStockResponse> getReceivingIssueSlipAtDestinationByFilters(@Body RequestBody requestBody);

    // leads
    @POST("RewardList")
    Call<TaskListResponse> getRewardList(@Body RequestBody requestBody);
}
