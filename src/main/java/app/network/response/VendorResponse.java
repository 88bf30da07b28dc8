/*
 * Parses the vendor reply into the Success, Message and Response envelope. Response is a list of
 * Vendor entries holding an active flag, a login OTP, a vendor code and a vendor name. All four
 * are strings exposed read-only through camel-case getters, so callers compare them as text.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VendorResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<Vendor> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<Vendor> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class Vendor {

        /**
         * Active is kept as text, not a boolean, so callers must compare it against the server's
         * string value.
         */
        @SerializedName("Active")
        private String active;
        @SerializedName("LoginOTP")
        private String loginOTP;
        @SerializedName("VENDORCODE")
        private String vENDORCODE;
        @SerializedName("VENDORNAME")
        private String vENDORNAME;

        public String getActive() {
            return active;
        }

        /**
         * Returns LoginOTP exactly as received, as a String, so any check against user input is a
         * string comparison.
         */
        public String getLoginOtp() {
            return loginOTP;
        }

        public String getVendorCode() {
            return vENDORCODE;
        }

        public String getVendorName() {
            return vENDORNAME;
        }
    }
}
