/*
 * Models the dispatch reply. Here Response is a single DispatchHeader object, and that header
 * carries a MaterialDetails array whose elements are parsed into DispatchMaterial. Callers go from
 * getResponse to getMaterialDetails and then read each material. On a material, the received
 * quantity and the marked and accessed flags are the only fields with setters, so they are the
 * ones the app changes after parsing.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchResponse {

    @SerializedName("Message")
    private String message;
    /**
     * This is one object, not a list. It is null when the key is absent or null, so check it
     * before calling getMaterialDetails.
     */
    @SerializedName("Response")
    private DispatchHeader response;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public DispatchHeader getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class DispatchHeader {

        @SerializedName("ID")
        private Integer iD;
        @SerializedName("IssueSlipNo")
        private String issueSlipNo;
        @SerializedName("DispatchNo")
        private String dispatchNo;
        @SerializedName("DispatchDate")
        private String dispatchDate;
        @SerializedName("MaterialProviderCode")
        private String materialProviderCode;
        @SerializedName("MaterialProviderName")
        private String materialProviderName;
        @SerializedName("Freight")
        private Double freight;
        @SerializedName("TotalAmount")
        private Double totalAmount;
        /**
         * Null when the header has no MaterialDetails key. Callers must check it before looping.
         */
        @SerializedName("MaterialDetails")
        private List<DispatchMaterial> materialDetails = null;

        public Integer getDispatchId() {
            return iD;
        }

        public List<DispatchMaterial> getMaterialDetails() {
            return materialDetails;
        }
    }

    /**
     * Declared directly in DispatchResponse, not inside DispatchHeader, though instances are
     * reached through DispatchHeader.getMaterialDetails. As a non-static inner class, its
     * instances come from Gson during parsing.
     */
    public class DispatchMaterial {

        @SerializedName("ID")
        private Integer iD;
        @SerializedName("ThirdPartyMaterialDispatchHeaderID")
        private Integer thirdPartyMaterialDispatchHeaderID;
        @SerializedName("SKUID")
        private String sKUID;
        @SerializedName("SKUDesc")
        private String sKUDesc;
        @SerializedName("RequiredQty")
        private Double requiredQty;
        @SerializedName("DispatchedQty")
        private Double dispatchedQty;
        @SerializedName("PendingQty")
        private Double pendingQty;
        @SerializedName("Price")
        private Double price;
        @SerializedName("Subtotal")
        private Double subtotal;
        @SerializedName("CGST")
        private Double cGST;
        @SerializedName("SGST")
        private Double sGST;
        @SerializedName("IGST")
        private Double iGST;
        @SerializedName("CGSTAmount")
        private Double cGSTAmount;
        @SerializedName("SGSTAmount")
        private Double sGSTAmount;
        @SerializedName("IGSTAmount")
        private Double iGSTAmount;
        @SerializedName("NetPrice")
        private Double netPrice;

        /**
         * These quantities are Strings under snake_case keys, unlike the Double quantities above.
         * Comparing rec_qty with DispatchedQty therefore needs a parse first.
         */
        @SerializedName("rec_qty")
        private String recQty;

        @SerializedName("acess_qty")
        private String accessQty;

        @SerializedName("short_qty")
        private String shortQty;

        /**
         * Primitive boolean, so an absent key leaves false rather than null, and isMarked and
         * isAccessed never return null.
         */
        @SerializedName("isMark")
        private boolean isMark;

        @SerializedName("isAccess")
        private boolean isAccess;

        public Double getDispatchedQty() {
            return dispatchedQty;
        }

        public Integer getMaterialId() {
            return iD;
        }

        public String getRecQty() {
            return recQty;
        }

        public String getSkuDesc() {
            return sKUDesc;
        }

        /**
         * Returns the ThirdPartyMaterialDispatchHeaderID value, not the material's own ID, which
         * getMaterialId returns.
         */
        public Integer getDispatchHeaderId() {
            return thirdPartyMaterialDispatchHeaderID;
        }

        public boolean isAccessed() {
            return isAccess;
        }

        public boolean isMarked() {
            return isMark;
        }

        public void setAccessed(boolean access) {
            isAccess = access;
        }

        public void setMarked(boolean mark) {
            isMark = mark;
        }

        /**
         * Stores the text as given, with no check. Empty or non-numeric input is kept unchanged.
         */
        public void setRecQty(String recQty) {
            this.recQty = recQty;
        }
    }
}
