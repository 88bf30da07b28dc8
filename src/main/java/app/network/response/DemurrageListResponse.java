/*
 * Gives Gson the shape of a reply whose "Response" key holds an array of demurrage records. Each
 * record is a flat object with many keys covering party, route, schedule, crew, billing, payment
 * and hold details. The outer wrapper keeps the status string, the message and the list, and
 * callers reach records through getDemurrageList() and the getters of DemurrageInfo. Every field
 * is a wrapper type or a String, so any key missing from the JSON leaves null rather than a
 * default such as false or 0.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DemurrageListResponse {

    /**
     * The success flag is kept as the raw string from the JSON, so callers compare text rather
     * than test a boolean.
     */
    @SerializedName("Success")
    private String success;

    @SerializedName("Message")
    private String message;

    @SerializedName("Response")
    private List<DemurrageInfo> demurrageList = null;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DemurrageInfo> getDemurrageList() {
        return demurrageList;
    }

    /**
     * Each array element becomes one record. The annotation strings must match the server keys
     * exactly, including case, because Gson matches names case-sensitively.
     */
    public class DemurrageInfo {
        @SerializedName("HoldBy")
        private String holdBy;
        @SerializedName("Occupation")
        private String occupation;
        @SerializedName("CurrentTask")
        private String currentTask;
        @SerializedName("PaybasisName")
        private String paybasisName;
        /**
         * This value is kept as text, not as a Boolean like the neighbouring Is* flags, so callers
         * compare its string value.
         */
        @SerializedName("IsCloser")
        private String isCloser;
        @SerializedName("IsServiceLift")
        private Boolean isServiceLift;
        @SerializedName("IsRopeAvailable")
        private Boolean isRopeAvailable;
        @SerializedName("VolumeCFT")
        private Double volumeCft;
        @SerializedName("RoadType")
        private String roadType;
        @SerializedName("TempVoucher")
        private String tempVoucher;
        /**
         * Tenure of stay is split across a month key and a year key, and both are kept as text.
         */
        @SerializedName("MonthTenureOfStay")
        private String monthTenureOfStay;
        @SerializedName("Status")
        private String status;
        @SerializedName("YearTenureOfStay")
        private String yearTenureOfStay;
        /**
         * Dates and times in this class are kept as the raw strings from the JSON with no parsing,
         * so any date arithmetic must parse them first.
         */
        @SerializedName("ScheduleDate")
        private String scheduleDate;
        @SerializedName("AlternateMobileNo")
        private String alternateMobileNo;
        @SerializedName("StairsType")
        private String stairsType;
        @SerializedName("IsParkingAvailable")
        private Boolean isParkingAvailable;
        @SerializedName("ReasonStorage")
        private String reasonStorage;
        @SerializedName("StorageRemarks")
        private String storageRemarks;
        @SerializedName("StorageDay")
        private String storageDay;
        @SerializedName("DeliveryActivity")
        private String deliveryActivity;
        @SerializedName("AssignedTo")
        private String assignedTo;
        /**
         * The unpacking, unloading and dropping steps each carry a start time, a stop time and a
         * completed flag. The times are strings and the flags are Boolean.
         */
        @SerializedName("UnpackingAcceptTime")
        private String unpackingAcceptTime;
        @SerializedName("UnpackingAccepted")
        private Boolean unpackingAccepted;
        @SerializedName("UnpackingStartTime")
        private String unpackingStartTime;
        @SerializedName("UnpackingStopTime")
        private String unpackingStopTime;
        @SerializedName("UnpackingCompleted")
        private Boolean unpackingCompleted;
        @SerializedName("UnloadingStartTime")
        private String unloadingStartTime;
        @SerializedName("UnloadingStopTime")
        private String unloadingStopTime;
        @SerializedName("SrNo")
        private Integer srNo;
        @SerializedName("UnloadingCompleted")
        private Boolean unloadingCompleted;
        /**
         * The JSON "ID" key is stored as recordId, separate from the SrNo number above.
         */
        @SerializedName("ID")
        private Integer recordId;
        @SerializedName("DroppingStartTime")
        private String droppingStartTime;
        @SerializedName("DutySlipNo")
        private String dutySlipNo;
        @SerializedName("DroppingStopTime")
        private String droppingStopTime;
        @SerializedName("DutySlipDate")
        private String dutySlipDate;
        @SerializedName("DroppingCompleted")
        private Boolean droppingCompleted;
        @SerializedName("GCNo")
        private String gcNo;
        @SerializedName("CloserCount")
        private Integer closerCount;
        @SerializedName("GCDate")
        private String gcDate;
        /**
         * The key keeps the server's spelling "DemmurageBillDayCount", which must stay as is to
         * match the JSON. The neighbouring "DemurrageBillNo" key uses a different spelling.
         */
        @SerializedName("DemmurageBillDayCount")
        private String demurrageBillDayCount;
        @SerializedName("DemurrageBillNo")
        private String demurrageBillNo;
        @SerializedName("BRCD")
        private String brCode;
        /**
         * Supervisor coordinates arrive as separate latitude and longitude Doubles and are null
         * when absent.
         */
        @SerializedName("SupervisorLat")
        private Double supervisorLat;
        @SerializedName("FromCity")
        private String fromCity;
        @SerializedName("SupervisorLong")
        private Double supervisorLong;
        @SerializedName("ToCity")
        private String toCity;
        @SerializedName("ReachedLocation")
        private Boolean reachedLocation;
        @SerializedName("FromLocation")
        private String fromLocation;
        /**
         * "Toaddress" is matched with this exact casing, so a JSON key spelled "ToAddress" would
         * leave the field null.
         */
        @SerializedName("Toaddress")
        private String toAddress;
        @SerializedName("ToLocation")
        private String toLocation;
        @SerializedName("PartyMobile")
        private String partyMobile;
        @SerializedName("PartyName")
        private String partyName;
        @SerializedName("IssueslipReceived")
        private Boolean issueSlipReceived;
        @SerializedName("PartyAddress")
        private String partyAddress;
        @SerializedName("IsClaimGenerated")
        private Boolean isClaimGenerated;
        @SerializedName("ContactNo")
        private String contactNo;
        @SerializedName("ClaimNO")
        private String claimNo;
        /**
         * The packet count is parsed as a Double, so a JSON value of 12 reads as 12.0.
         */
        @SerializedName("NoOfPackets")
        private Double noOfPackets;
        @SerializedName("IsBillPending")
        private Boolean isBillPending;
        @SerializedName("Paybasis")
        private String paybasis;
        @SerializedName("Supervisor")
        private String supervisor;
        @SerializedName("GCStatus")
        private String gcStatus;
        @SerializedName("SupervisorName")
        private String supervisorName;
        @SerializedName("ModeOfGC")
        private String modeOfGc;
        @SerializedName("ServiceType")
        private String serviceType;
        @SerializedName("DKTGenerationType")
        private Integer dktGenerationType;
        @SerializedName("ServiceAmount")
        private Double serviceAmount;
        @SerializedName("IsDeliverySlipGenerated")
        private Boolean isDeliverySlipGenerated;
        @SerializedName("IsUnPackingRequired")
        private Boolean isUnpackingRequired;
        @SerializedName("EDDdate")
        private String eddDate;
        @SerializedName("IsPaymentRaised")
        private Boolean isPaymentRaised;
        @SerializedName("THCNO")
        private String thcNo;
        @SerializedName("TruckingCubeNO")
        private String truckingCubeNo;
        @SerializedName("PaymentRaisedDate")
        private String paymentRaisedDate;
        @SerializedName("ChalanNo")
        private String chalanNo;
        @SerializedName("IsPaymentDone")
        private Boolean isPaymentDone;
        @SerializedName("VoucherNo")
        private String voucherNo;
        @SerializedName("VoucherDate")
        private String voucherDate;
        @SerializedName("VehicleNO")
        private String vehicleNo;
        @SerializedName("PaymentDoneDate")
        private String paymentDoneDate;
        @SerializedName("DriverMobileNo")
        private String driverMobileNo;
        @SerializedName("IsHold")
        private Boolean isHold;
        /**
         * These two keys are all lower case, unlike the rest, and must be matched exactly.
         */
        @SerializedName("csgnmobile")
        private String csgnMobile;
        /**
         * Charges appear twice: "demurragecharges" as text and "ActualDemurrageCharges" as a
         * Double, so only the latter arrives as a number.
         */
        @SerializedName("demurragecharges")
        private String demurrageCharges;
        @SerializedName("ActualDemurrageCharges")
        private Double actualDemurrageCharges;
        @SerializedName("HoldDate")
        private String holdDate;

        public String getFromCity() {
            return fromCity;
        }

        public String getGcNo() {
            return gcNo;
        }

        public String getModeOfGc() {
            return modeOfGc;
        }

        public String getPartyAddress() {
            return partyAddress;
        }

        public String getPartyName() {
            return partyName;
        }

        public String getScheduleDate() {
            return scheduleDate;
        }

        /**
         * Returns the boxed Double. Assigning it to a primitive double when the key was absent
         * throws NullPointerException.
         */
        public Double getServiceAmount() {
            return serviceAmount;
        }

        /**
         * The status is this record's own text from the JSON, not the Success flag of the outer
         * wrapper.
         */
        public String getStatus() {
            return status;
        }

        public String getToCity() {
            return toCity;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getVoucherDate() {
            return voucherDate;
        }
    }

}
