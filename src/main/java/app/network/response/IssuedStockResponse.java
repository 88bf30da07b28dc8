/*
 * Parses the issued stock reply into the Success, Message and Response envelope, where each
 * Response element is one IssuedStockItem. An item describes a SKU line under an issue slip: its
 * quantities, rate, inventory type, company code and financial year. Accessors cover part of the
 * fields, and nothing here changes a parsed item.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssuedStockResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<IssuedStockItem> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<IssuedStockItem> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class IssuedStockItem {

        /**
         * SrNo is a Double, so a whole number prints with a fraction. For example,
         * String.valueOf(1.0) gives "1.0", not "1".
         */
        @SerializedName("SrNo")
        private Double srNo;
        @SerializedName("IssueSlipNo")
        private String issueSlipNo;
        @SerializedName("IssueBrcd")
        private String issueBrcd;
        @SerializedName("DocumentNo")
        private String documentNo;
        @SerializedName("Matcat")
        private String matcat;
        /**
         * Quantities are boxed Double and stay null when absent. Unboxing a null into double
         * arithmetic throws NullPointerException.
         */
        @SerializedName("IssuedQTY")
        private Double issuedQty;
        @SerializedName("StockQTY")
        private Double stockQty;
        @SerializedName("ReceivedQTY")
        private Double receivedQty;
        @SerializedName("RequiredQTY")
        private Double requiredQty;
        @SerializedName("PendingQty")
        private Double pendingQty;
        /**
         * Declared as Object, so its runtime type follows the JSON value. A string becomes String,
         * a number Double, an object a map.
         */
        @SerializedName("SerialNo")
        private Object serialNo;
        @SerializedName("SKUID")
        private String skuId;
        @SerializedName("SKUNAME")
        private String skuName;
        @SerializedName("InventoryType")
        private String inventoryType;
        @SerializedName("InventoryTypeCode")
        private Integer inventoryTypeCode;
        @SerializedName("Rate")
        private Double rate;
        @SerializedName("MissingQTY")
        private Double missingQty;
        /**
         * The scan flag and Delivered are kept as the server's text, not as booleans, so callers
         * must compare strings.
         */
        @SerializedName("POD_Scan_FLag")
        private String pODScanFlag;
        @SerializedName("Delivered")
        private String delivered;
        @SerializedName("Company_Code")
        private String companyCode;
        @SerializedName("OLDSKUCD")
        private String oldSkuCode;
        @SerializedName("FinancialYear")
        private String financialYear;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getFinancialYear() {
            return financialYear;
        }

        public String getInventoryType() {
            return inventoryType;
        }

        public Integer getInventoryTypeCode() {
            return inventoryTypeCode;
        }

        public String getIssueBrcd() {
            return issueBrcd;
        }

        public String getIssueSlipNo() {
            return issueSlipNo;
        }

        public Double getIssuedQty() {
            return issuedQty;
        }

        public String getMatcat() {
            return matcat;
        }

        public String getOldSkuCode() {
            return oldSkuCode;
        }

        /**
         * Returns the rate as a boxed Double that may be null.
         */
        public Double getRate() {
            return rate;
        }

        public Double getReceivedQty() {
            return receivedQty;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }
    }
}
