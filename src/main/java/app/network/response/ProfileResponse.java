/*
 * Gson target for GetProfile: the usual Success, Message and Response wrapper, where Response is a
 * list of VendorProfile records with the vendor's identity, tax, bank and lead-count fields. The
 * SerializedName strings alone drive decoding, so Java fields can be renamed freely, but changing
 * a string stops that key from being read.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse {

    @SerializedName("Success")
    private String success;

    @SerializedName("Message")
    private String message;

    /**
     * A list even for a single profile; it is null if the key is missing and can be empty, so
     * callers must check both before taking an element.
     */
    @SerializedName("Response")
    private List<VendorProfile> response = null;

    public String getMessage() {
        return message;
    }

    public List<VendorProfile> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class VendorProfile {

        @SerializedName("VENDORCODE")
        private String vendorCode;
        @SerializedName("VENDORNAME")
        private String vendorName;
        @SerializedName("PAN_NO")
        private String panNo;
        /**
         * Fields typed Object accept whatever JSON value arrives: Gson yields a String, a Double
         * for numbers, a map for objects, a list for arrays, or null.
         */
        @SerializedName("IFSCCODE")
        private Object ifscCode;
        /**
         * Lead counts are boxed Integers and Rating is a Double, each null when absent, so
         * unboxing one without a check throws NullPointerException.
         */
        @SerializedName("CompletedLeads")
        private Integer completedLeads;
        @SerializedName("Address")
        private String address;
        @SerializedName("TINNO")
        private Object tINNO;
        @SerializedName("CINNO")
        private Object cINNO;
        @SerializedName("VATNO")
        private Object vATNO;
        @SerializedName("Active")
        private String active;
        @SerializedName("ECCNO")
        private Object eCCNO;
        @SerializedName("BankName")
        private Object bankName;
        @SerializedName("BankAccountNo")
        private Object bankAccountNo;
        @SerializedName("GSTNo")
        private String gSTNo;
        @SerializedName("VENDOREMAIL")
        private String vENDOREMAIL;
        @SerializedName("VENDORMOBILE")
        private String vENDORMOBILE;
        @SerializedName("VENDORCONTACT")
        private String vENDORCONTACT;
        @SerializedName("GSTStateCode")
        private String gSTStateCode;
        @SerializedName("RegisteredLocation")
        private String registeredLocation;
        @SerializedName("RegisteredAddress")
        private String registeredAddress;
        @SerializedName("TANNO")
        private String tANNO;
        @SerializedName("RunningLeads")
        private Integer runningLeads;
        @SerializedName("Beneficiary")
        private Object beneficiary;
        @SerializedName("IsForSaathi")
        private Boolean isForSaathi;
        @SerializedName("FinYear")
        private String finYear;
        @SerializedName("Rating")
        private Double rating;
        @SerializedName("ProfilePic")
        private String profilePic;
        @SerializedName("Version")
        private String version;
        @SerializedName("TotalLeads")
        private Integer totalLeads;

        public String getAddress() {
            return address;
        }

        public String getPanNo() {
            return panNo;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public Double getRating() {
            return rating;
        }

        public String getVendorCode() {
            return vendorCode;
        }

        /**
         * Reads the VENDOREMAIL key, although the field name is cased differently.
         */
        public String getVendorEmail() {
            return vENDOREMAIL;
        }

        public String getVendorMobile() {
            return vENDORMOBILE;
        }

        public String getVendorName() {
            return vendorName;
        }

        public String getVersion() {
            return version;
        }
    }
}
