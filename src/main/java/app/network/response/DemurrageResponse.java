/*
 * Holds the parsed JSON reply for demurrage records. Gson fills the outer envelope from the keys
 * Message, Response and Success, and turns each element of the Response array into one
 * DemurrageRecord. Callers read getSuccess and getMessage to judge the reply, then walk
 * getResponse for the records. Records only hold fields. Apart from two setters that change a
 * parsed record in place, nothing here computes or checks values.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DemurrageResponse {

    /**
     * Gson's string adapter turns a JSON boolean into its text. So {"Success": true} and
     * {"Success": "true"} both make getSuccess return "true", and callers must compare text, not a
     * boolean.
     */
    @SerializedName("Message")
    private String message;
    /**
     * Stays null when the reply has no Response key or sends null for it, so callers must
     * null-check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("Response")
    private List<DemurrageRecord> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<DemurrageRecord> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * This is a non-static inner class, so every record is bound to an enclosing DemurrageResponse
     * instance. Gson creates records while parsing, and other code cannot build one with a plain
     * new without an outer instance.
     */
    public class DemurrageRecord {

        /**
         * Charges arrive under two keys. This one is read as a number, while the lower-case
         * demurragecharges key further down is kept as raw text, so the two values have different
         * types.
         */
        @SerializedName("ActualDemurrageCharges")
        private Double actualDemurrageCharges;
        @SerializedName("AlternateMobileNo")
        private String alternateMobileNo;
        @SerializedName("AssignedTo")
        private String assignedTo;
        @SerializedName("BRCD")
        private String brcd;
        @SerializedName("ChalanNo")
        private String chalanNo;
        @SerializedName("ClaimNO")
        private String claimNo;
        @SerializedName("ContactNo")
        private String contactNo;
        /**
         * Key matching is exact and case-sensitive, so this lower-case key matches only if the
         * server sends exactly this casing. Any other casing leaves the field null.
         */
        @SerializedName("csgnmobile")
        private String csgnMobile;
        @SerializedName("CurrentTask")
        private String currentTask;
        @SerializedName("DeliveryActivity")
        private String deliveryActivity;
        /**
         * Date and time values in this record stay as the server's strings. Nothing here parses
         * them, so format checks belong to the caller.
         */
        @SerializedName("EDDdate")
        private String eDDDate;
        /**
         * Day counts such as this one and StorageDay are declared as String. Arithmetic on them
         * needs an explicit parse, which throws NumberFormatException on non-numeric text.
         */
        @SerializedName("DemmurageBillDayCount")
        private String demmurageBillDayCount;
        @SerializedName("DemurrageBillNo")
        private String demurrageBillNo;
        @SerializedName("DKTGenerationType")
        private Integer dktGenerationType;
        @SerializedName("DriverMobileNo")
        private String driverMobileNo;
        /**
         * Boolean flags are boxed, so a missing key leaves them null. Unboxing a null into a
         * primitive boolean, as in an if condition, throws NullPointerException.
         */
        @SerializedName("DroppingCompleted")
        private Boolean droppingCompleted;
        @SerializedName("DroppingStartTime")
        private String droppingStartTime;
        @SerializedName("DroppingStopTime")
        private String droppingStopTime;
        @SerializedName("DutySlipDate")
        private String dutySlipDate;
        @SerializedName("DutySlipNo")
        private String dutySlipNo;
        @SerializedName("demurragecharges")
        private String demurragecharges;
        @SerializedName("FromCity")
        private String fromCity;
        @SerializedName("FromLocation")
        private String fromLocation;
        @SerializedName("GCDate")
        private String gCDate;
        @SerializedName("GCNo")
        private String gCNo;
        @SerializedName("GCStatus")
        private String gCStatus;
        @SerializedName("ID")
        private Integer id;
        @SerializedName("IsBillPending")
        private Boolean isBillPending;
        @SerializedName("IsClaimGenerated")
        private Boolean isClaimGenerated;
        @SerializedName("IsDeliverySlipGenerated")
        private Boolean isDeliverySlipGenerated;
        @SerializedName("IsParkingAvailable")
        private Boolean isParkingAvailable;
        @SerializedName("IsRopeAvailable")
        private Boolean isRopeAvailable;
        @SerializedName("IssueSlipNo")
        private String issueSlipNo;
        @SerializedName("IssueslipReceived")
        private Boolean issueslipReceived;
        @SerializedName("IsUnPackingRequired")
        private Boolean isUnPackingRequired;
        @SerializedName("ModeOfGC")
        private String modeOfGC;
        @SerializedName("MonthTenureOfStay")
        private String monthTenureOfStay;
        @SerializedName("NoOfPackets")
        private Double noOfPackets;
        @SerializedName("Occupation")
        private String occupation;
        @SerializedName("PartyAddress")
        private String partyAddress;
        @SerializedName("PartyMobile")
        private String partyMobile;
        @SerializedName("PartyName")
        private String partyName;
        @SerializedName("Paybasis")
        private String paybasis;
        @SerializedName("ReachedLocation")
        private Boolean reachedLocation;
        @SerializedName("ReasonStorage")
        private String reasonStorage;
        @SerializedName("RoadType")
        private String roadType;
        @SerializedName("ScheduleDate")
        private String scheduleDate;
        @SerializedName("ServiceType")
        private String serviceType;
        @SerializedName("StairsType")
        private String stairsType;
        @SerializedName("StorageDay")
        private String storageDay;
        @SerializedName("StorageRemarks")
        private String storageRemarks;
        /**
         * Coordinates are boxed Double and stay null when the reply omits them, so check before
         * using them as numbers.
         */
        @SerializedName("SupervisorLat")
        private Double supervisorLat;
        @SerializedName("SupervisorLong")
        private Double supervisorLong;
        @SerializedName("IsServiceLift")
        private Boolean isServiceLift;
        @SerializedName("SrNo")
        private Integer srNo;
        @SerializedName("Supervisor")
        private String supervisor;
        @SerializedName("TruckingCubeNO")
        private String truckingCubeNO;
        @SerializedName("UnpackingAccepted")
        private Boolean unPackingAccepted;
        @SerializedName("UnpackingAcceptTime")
        private String unPackingAcceptTime;
        @SerializedName("UnpackingCompleted")
        private Boolean unPackingCompleted;
        @SerializedName("UnpackingStartTime")
        private String unPackingStartTime;
        @SerializedName("UnpackingStopTime")
        private String unPackingStopTime;
        @SerializedName("UnloadingCompleted")
        private Boolean unloadingCompleted;
        @SerializedName("UnloadingStartTime")
        private String unloadingStartTime;
        @SerializedName("UnloadingStopTime")
        private String unloadingStopTime;
        @SerializedName("Toaddress")
        private String toAddress;
        @SerializedName("ToCity")
        private String toCity;
        @SerializedName("ToLocation")
        private String toLocation;
        @SerializedName("VehicleNO")
        private String vehicleNO;
        @SerializedName("YearTenureOfStay")
        private String yearTenureOfStay;

        public String getAssignedTo() {
            return assignedTo;
        }

        public String getClaimNo() {
            return claimNo;
        }

        public String getCurrentTask() {
            return currentTask;
        }

        public Integer getDktGenerationType() {
            return dktGenerationType;
        }

        public Boolean getDroppingCompleted() {
            return droppingCompleted;
        }

        public String getDroppingStartTime() {
            return droppingStartTime;
        }

        public String getDroppingStopTime() {
            return droppingStopTime;
        }

        public String getDutySlipNo() {
            return dutySlipNo;
        }

        /**
         * Accessor names keep the field spelling with a lower-case g, as in getgCDate, getgCNo and
         * getgCStatus, and must be called exactly so.
         */
        public String getgCDate() {
            return gCDate;
        }

        public String getgCNo() {
            return gCNo;
        }

        public String getgCStatus() {
            return gCStatus;
        }

        public Boolean getIsBillPending() {
            return isBillPending;
        }

        public Boolean getIsClaimGenerated() {
            return isClaimGenerated;
        }

        public Boolean getIsDeliverySlipGenerated() {
            return isDeliverySlipGenerated;
        }

        public String getIssueSlipNo() {
            return issueSlipNo;
        }

        public Boolean getIssueslipReceived() {
            return issueslipReceived;
        }

        public Boolean getIsUnPackingRequired() {
            return isUnPackingRequired;
        }

        public String getModeOfGC() {
            return modeOfGC;
        }

        public String getPartyName() {
            return partyName;
        }

        public Boolean getReachedLocation() {
            return reachedLocation;
        }

        /**
         * One of the two mutators on a record. It changes only this in-memory object, and nothing
         * here sends the new value anywhere.
         */
        public void setReachedLocation(Boolean reachedLocation) {
            this.reachedLocation = reachedLocation;
        }

        public String getServiceType() {
            return serviceType;
        }

        public Boolean getUnPackingAccepted() {
            return unPackingAccepted;
        }

        /**
         * Like setReachedLocation, this edits the parsed record in place. A later fresh parse of
         * the server reply would bring back whatever the server holds.
         */
        public void setUnPackingAccepted(Boolean unPackingAccepted) {
            this.unPackingAccepted = unPackingAccepted;
        }

        public String getUnPackingStartTime() {
            return unPackingStartTime;
        }

        public String getUnPackingStopTime() {
            return unPackingStopTime;
        }

        public Boolean getUnloadingCompleted() {
            return unloadingCompleted;
        }

        public String getUnloadingStartTime() {
            return unloadingStartTime;
        }

        public String getUnloadingStopTime() {
            return unloadingStopTime;
        }

        public String getToAddress() {
            return toAddress;
        }
    }

}
