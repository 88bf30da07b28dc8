/*
 * Parses issue slip replies into a Response list of IssueSlip entries, each with a Details array
 * of IssueSlipItem lines. IssueSlipItem is a static nested class with a public constructor, so the
 * app can also build items itself. Its quantities are primitive ints, and its setters let the
 * remaining quantity and the noAdded flag change after creation. Callers go from getResponse to
 * each slip's getDetails to reach the lines.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueSlipResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<IssueSlip> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<IssueSlip> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class IssueSlip {

        @SerializedName("DOCKNO")
        private String dockNo;
        @SerializedName("IssueSlipNo")
        private String issueSlipNo;
        @SerializedName("IssueSlipDate")
        private String issueSlipDate;
        @SerializedName("Brcd")
        private String brcd;
        @SerializedName("ToBrcd")
        private String toBrcd;
        @SerializedName("IsRemainQtyUpdated")
        private Boolean isRemainQtyUpdated;
        /**
         * Null when the slip has no Details key, so callers must check it before iterating.
         */
        @SerializedName("Details")
        private List<IssueSlipItem> details = null;

        public List<IssueSlipItem> getDetails() {
            return details;
        }

        public String getIssueSlipNo() {
            return issueSlipNo;
        }
    }

    /**
     * Static, so it needs no enclosing IssueSlipResponse. Both Gson and application code can
     * create instances directly.
     */
    public static class IssueSlipItem {

        @SerializedName("IssueSlipDetID")
        private Integer issueSlipDetID;
        @SerializedName("IssueSlipNO")
        private String issueSlipNO;
        /**
         * Primitive ints, so a missing key parses as 0 rather than null. A zero cannot be told
         * apart from an absent value.
         */
        @SerializedName("IssuedFreshQTY")
        private int issuedFreshQTY;
        @SerializedName("IssuedQTY")
        private int issuedQTY;
        @SerializedName("IssuedReusableQTY")
        private int issuedReusableQTY;
        @SerializedName("RemainingQty")
        private int remainingQty;
        @SerializedName("SKUID")
        private String sKUID;
        @SerializedName("SKUNAME")
        private String sKUNAME;
        @SerializedName("InventoryTypeCode")
        private Integer inventoryTypeCode;
        @SerializedName("InventoryTypeName")
        private String inventoryTypeName;
        /**
         * Primitive boolean that defaults to false when the key is absent.
         */
        @SerializedName("IsNoAdded")
        private boolean noAdded;


        /**
         * Argument order differs from field order. Fresh, reusable and issued quantities come
         * before remaining, and the slip number ISN is the second-to-last argument. For example,
         * new IssueSlipItem(7, sku, name, 1, type, 4, 2, 6, 6, slipNo, false) gives fresh 4,
         * reusable 2, issued 6 and remaining 6. Swapping adjacent int arguments still compiles, so
         * keep this order.
         */
        public IssueSlipItem(Integer issueSlipDetID, String SKUID, String SKUNAME, Integer InventoryTypeCode, String InventoryTypeName,
                             int IssuedFreshQTY, int IssuedReusableQTY, int IssuedQTY, int RemainingQty, String ISN, boolean noAdded) {
            this.issueSlipDetID = issueSlipDetID;
            this.issueSlipNO = ISN;
            this.issuedFreshQTY = IssuedFreshQTY;
            this.issuedQTY = IssuedQTY;
            this.issuedReusableQTY = IssuedReusableQTY;
            this.remainingQty = RemainingQty;
            this.sKUID = SKUID;
            this.sKUNAME = SKUNAME;
            this.inventoryTypeCode = InventoryTypeCode;
            this.inventoryTypeName = InventoryTypeName;
            this.noAdded = noAdded;
        }

        public Integer getInventoryTypeCode() {
            return inventoryTypeCode;
        }

        public String getInventoryTypeName() {
            return inventoryTypeName;
        }

        public Integer getIssueSlipDetID() {
            return issueSlipDetID;
        }

        public String getIssueSlipNO() {
            return issueSlipNO;
        }

        public int getIssuedFreshQTY() {
            return issuedFreshQTY;
        }

        public int getIssuedQTY() {
            return issuedQTY;
        }

        public int getIssuedReusableQTY() {
            return issuedReusableQTY;
        }

        public int getRemainingQty() {
            return remainingQty;
        }

        public String getsKUID() {
            return sKUID;
        }

        public String getsKUNAME() {
            return sKUNAME;
        }

        public boolean isNoAdded() {
            return noAdded;
        }

        public void setNoAdded(boolean noAdded) {
            this.noAdded = noAdded;
        }

        /**
         * Overwrites the remaining quantity with no range check. Negative values, or values above
         * IssuedQTY, are stored as given.
         */
        public void setRemainingQty(int remainingQty) {
            this.remainingQty = remainingQty;
        }
    }
}
