/*
 * Maps a reply whose "Response" key holds an array of task records. Each record combines a set of
 * step-by-step progress flags with booking, location, date and payment details. Callers reach
 * records through getTasks() and read a subset of fields through the TaskInfo getters. Any key
 * missing from the JSON leaves its field null, and the list itself is null when "Response" is
 * absent.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskListResponse {

    @SerializedName("Success")
    private String success;
    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<TaskInfo> tasks = null;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<TaskInfo> getTasks() {
        return tasks;
    }

    public class TaskInfo {
        /**
         * CurrentTask is text. The flags below record the packing, loading, moving, unloading and
         * unpacking steps as separate Boolean values, each null rather than false when its key is
         * absent.
         */
        @SerializedName("CurrentTask")
        private String currentTask;
        @SerializedName("IsAcceptPacking")
        private Boolean isAcceptPacking;
        @SerializedName("IsStartPacking")
        private Boolean isStartPacking;
        @SerializedName("IsStopPacking")
        private Boolean isStopPacking;
        @SerializedName("IsCompletePacking")
        private Boolean isCompletePacking;
        @SerializedName("IsStartLoading")
        private Boolean isStartLoading;
        @SerializedName("IsStopLoading")
        private Boolean isStopLoading;
        @SerializedName("IsStartMoving")
        private Boolean isStartMoving;
        @SerializedName("IsStartUnLoading")
        private Boolean isStartUnloading;
        @SerializedName("IsStopUnLoading")
        private Boolean isStopUnloading;
        @SerializedName("IsStartUnPacking")
        private Boolean isStartUnpacking;
        @SerializedName("IsStopUnPacking")
        private Boolean isStopUnpacking;
        @SerializedName("TaskCNT")
        private Integer taskCount;
        /**
         * "IsArrived" here and "IsLiftAvailable" further down are read as Strings, not as Booleans
         * like the step flags, so callers compare text.
         */
        @SerializedName("IsArrived")
        private String isArrived;
        @SerializedName("THCNO")
        private String thcNo;
        @SerializedName("IsPaymentRaised")
        private Boolean isPaymentRaised;
        @SerializedName("IsPaymentDone")
        private Boolean isPaymentDone;
        @SerializedName("VoucherNo")
        private String voucherNo;
        @SerializedName("VoucherDate")
        private String voucherDate;
        /**
         * The branch key here is "BrCD", while DemurrageListResponse uses "BRCD". Gson matches
         * names case-sensitively, so each class keeps its own spelling.
         */
        @SerializedName("BrCD")
        private String brCode;
        @SerializedName("CFRNo")
        private String cfrNo;
        @SerializedName("AgendaNo")
        private String agendaNo;
        /**
         * "DOCKNO" maps to docketNo, which getDocketNo() returns.
         */
        @SerializedName("DOCKNO")
        private String docketNo;
        @SerializedName("MovementType")
        private String movementType;
        @SerializedName("MovingDate")
        private String movingDate;
        @SerializedName("LocationFrom")
        private String locationFrom;
        @SerializedName("LocationTo")
        private String locationTo;
        @SerializedName("ArticleType")
        private String articleType;
        /**
         * Volume and CFR total are Doubles, so a JSON value of 250 reads as 250.0.
         */
        @SerializedName("CFTVolume")
        private Double cftVolume;
        @SerializedName("LoadingFloor")
        private String loadingFloor;
        @SerializedName("UnLoadingFloor")
        private String unloadingFloor;
        @SerializedName("IsLiftAvailable")
        private String isLiftAvailable;
        /**
         * Packing, delivery, moving and CFR dates stay as unparsed strings.
         */
        @SerializedName("PackingDate")
        private String packingDate;
        @SerializedName("DeliveryDate")
        private String deliveryDate;
        @SerializedName("CFRTotal")
        private Double cfrTotal;
        @SerializedName("BillType")
        private String billType;
        @SerializedName("PersonName")
        private String personName;
        /**
         * The services list is typed as one String, not a List.
         */
        @SerializedName("ServicesList")
        private String servicesList;
        @SerializedName("CFRID")
        private Integer cfrId;
        @SerializedName("EnquiryNo")
        private String enquiryNo;
        @SerializedName("ServiceCode")
        private String serviceCode;
        @SerializedName("Address")
        private String address;
        @SerializedName("CFRDate")
        private String cfrDate;
        @SerializedName("SupervisorID")
        private Integer supervisorId;
        @SerializedName("SaathiStatus")
        private String saathiStatus;

        public String getAddress() {
            return address;
        }

        public String getDocketNo() {
            return docketNo;
        }

        public String getEnquiryNo() {
            return enquiryNo;
        }

        /**
         * Returns the boxed flag, so a missing "IsPaymentRaised" gives null. Using it directly in
         * an if statement unboxes it and throws NullPointerException.
         */
        public Boolean getPaymentRaised() {
            return isPaymentRaised;
        }

        public String getLocationFrom() {
            return locationFrom;
        }

        public String getLocationTo() {
            return locationTo;
        }

        public String getMovementType() {
            return movementType;
        }

        public String getMovingDate() {
            return movingDate;
        }

        public String getPackingDate() {
            return packingDate;
        }

        public String getSaathiStatus() {
            return saathiStatus;
        }

        public String getServicesList() {
            return servicesList;
        }

        /**
         * Returns a boxed Integer, null when "SupervisorID" is absent. Compare it with equals
         * rather than ==, because == is reliable only for values inside the small Integer cache.
         */
        public Integer getSupervisorId() {
            return supervisorId;
        }

        public String getThcNo() {
            return thcNo;
        }

        /**
         * Returns the voucher date exactly as received, without parsing.
         */
        public String getVoucherDate() {
            return voucherDate;
        }

        public String getVoucherNo() {
            return voucherNo;
        }
    }

}
