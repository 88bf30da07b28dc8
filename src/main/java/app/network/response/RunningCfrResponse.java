/*
 * Gson target for RunningCFRList: a Success and Message pair and a list of CfrTask rows, each
 * carrying slip, enquiry and docket identifiers, route, dates and a set of step flags. The flags
 * share names with the StartX and StopX calls in SaathiApi, but nothing in this class links them;
 * they hold only what the server reported. setCurrentTask is the only way to change a row, and
 * that change stays on the object.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RunningCfrResponse {

@SerializedName("Success")
private String success;

@SerializedName("Message")
private String message;

/**
 * Null when the key is absent; an empty JSON array gives an empty list instead.
 */
@SerializedName("Response")
private List<CfrTask> response = null;

public String getMessage() {
return message;
}

public List<CfrTask> getResponse() {
    return response;
}

public String getSuccess() {
return success;
}

    public class CfrTask {

        @SerializedName("SaathiStatus")
        private String saathiStatus;
        @SerializedName("IssueSlipNo")
        private String issueSlipNo;
        @SerializedName("PersonName")
        private String personName;
        @SerializedName("Address")
        private String address;
        @SerializedName("BillType")
        private String billType;
        /**
         * Volume and total are Doubles, so fractional values survive decoding, and an integer in
         * the JSON also decodes cleanly, 12 becoming 12.0.
         */
        @SerializedName("CFTVolume")
        private Double cftVolume;
        @SerializedName("CFRDate")
        private String cfrDate;
        @SerializedName("CFRID")
        private Integer cfrId;
        @SerializedName("DeliveryDate")
        private String deliveryDate;
        @SerializedName("EnquiryNo")
        private String enquiryNo;
        @SerializedName("ServicesList")
        private String servicesList;
        /**
         * SupervisorID and CFRID are boxed Integers, null when absent; a number outside the int
         * range makes decoding fail with a JsonSyntaxException.
         */
        @SerializedName("SupervisorID")
        private Integer supervisorId;
        @SerializedName("VoucherNo")
        private String voucherNo;
        @SerializedName("VoucherDate")
        private String voucherDate;
        /**
         * IsArrived is a String, unlike the Boolean Is flags, so a JSON true here is read as the
         * text true and must be compared as text.
         */
        @SerializedName("IsArrived")
        private String isArrived;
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
        @SerializedName("LoadingFloor")
        private String loadingFloor;
        @SerializedName("UnLoadingFloor")
        private String unLoadingFloor;
        @SerializedName("IsLiftAvailable")
        private String isLiftAvailable;
        @SerializedName("PackingDate")
        private String packingDate;
        @SerializedName("BrCD")
        private String brCd;
        @SerializedName("AssignBy")
        private String assignBy;
        /**
         * The Boolean flags are boxed: a missing key or JSON null leaves them null, and using one
         * directly in an if unboxes it and throws NullPointerException, which Boolean.TRUE.equals
         * avoids.
         */
        @SerializedName("IsPaymentRaised")
        private Boolean isPaymentRaised;
        @SerializedName("CurrentTask")
        private String currentTask;
        /**
         * The key AssginedDate is matched exactly as spelled, so correcting the spelling here
         * would stop the date from being read.
         */
        @SerializedName("AssginedDate")
        private String assginedDate;
        @SerializedName("IsStopUnPacking")
        private Boolean isStopUnPacking;
        @SerializedName("IsCompletePacking")
        private Boolean isCompletePacking;

        @SerializedName("IsStartMoving")
        private Boolean isStartMoving;
        @SerializedName("IsStartUnLoading")
        private Boolean isStartUnLoading;
        @SerializedName("IsStopPacking")
        private Boolean isStopPacking;
        @SerializedName("IsStopLoading")
        private Boolean isStopLoading;
        /**
         * AgendaNo is a String, so leading zeros or letters in the number are kept as sent.
         */
        @SerializedName("AgendaNo")
        private String agendaNo;
        @SerializedName("IsStopUnLoading")
        private Boolean isStopUnLoading;
        @SerializedName("IsStartPacking")
        private Boolean isStartPacking;
        @SerializedName("IsStartLoading")
        private Boolean isStartLoading;
        @SerializedName("DOCKNO")
        private String dOCKNO;
        @SerializedName("ServiceCode")
        private String serviceCode;
        @SerializedName("IsStartUnPacking")
        private Boolean isStartUnPacking;
        @SerializedName("TaskCNT")
        private Integer taskCNT;
        @SerializedName("CFRTotal")
        private Double cFRTotal;
        @SerializedName("CFRNo")
        private String cFRNo;
        @SerializedName("THCNO")
        private String tHCNO;
        @SerializedName("IsAcceptPacking")
        private Boolean isAcceptPacking;
        @SerializedName("Destination")
        private String destination;
        @SerializedName("IsPaymentDone")
        private Boolean isPaymentDone;

        public String getAddress() {
            return address;
        }

        public String getAgendaNo() {
            return agendaNo;
        }

        public String getBrCd() {
            return brCd;
        }

        public String getCurrentTask() {
            return currentTask;
        }

        /**
         * Exposes the DOCKNO key under a docket name; getThcNo does the same for the THCNO key.
         */
        public String getDocketNo() {
            return dOCKNO;
        }

        public String getEnquiryNo() {
            return enquiryNo;
        }

        /**
         * Returns the raw text of IsArrived without converting it to a flag.
         */
        public String getIsArrived() {
            return isArrived;
        }

        public Boolean getIsCompletePacking() {
            return isCompletePacking;
        }

        public Boolean getIsStartMoving() {
            return isStartMoving;
        }

        public Boolean getIsStartPacking() {
            return isStartPacking;
        }

        public Boolean getIsStopLoading() {
            return isStopLoading;
        }

        public Boolean getIsStopPacking() {
            return isStopPacking;
        }

        public Boolean getIsStopUnLoading() {
            return isStopUnLoading;
        }

        public String getIssueSlipNo() {
            return issueSlipNo;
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

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServicesList() {
            return servicesList;
        }

        public Integer getSupervisorId() {
            return supervisorId;
        }

        public String getThcNo() {
            return tHCNO;
        }

        /**
         * The only setter; it changes just this in-memory row, so a new decode of the list brings
         * back the server's value.
         */
        public void setCurrentTask(String currentTask) {
            this.currentTask = currentTask;
        }
    }
}
