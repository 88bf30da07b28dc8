/*
 * Maps a JSON reply whose "Response" key holds one enquiry object, not an array, into EnquiryInfo
 * through Gson. Only the enquiry number has a getter. Callers go through getEnquiry(), which
 * returns null when the reply has no "Response" key.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

public class EnquiryResponse {

    @SerializedName("Success")
    private String success;
    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private EnquiryInfo enquiry;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EnquiryInfo getEnquiry() {
        return enquiry;
    }

    public class EnquiryInfo {

        @SerializedName("EnquiryNo")
        private String enquiryNo;
        @SerializedName("Distance")
        private String distance;
        @SerializedName("Name")
        private String name;
        @SerializedName("MobileNo")
        private String mobileNo;
        @SerializedName("EmailId")
        private String emailId;
        @SerializedName("FromCity")
        private String fromCity;
        @SerializedName("ToCity")
        private String toCity;
        @SerializedName("FromArea")
        private String fromArea;
        @SerializedName("ToArea")
        private String toArea;
        /**
         * Call type and status arrive as Integer codes, unlike the outer Success field, which is
         * text.
         */
        @SerializedName("WebsiteCallType")
        private Integer websiteCallType;
        @SerializedName("Status")
        private Integer status;
        /**
         * This nested "Message" is separate from the wrapper's own message field.
         */
        @SerializedName("Message")
        private String message;

        public String getEnquiryNo() {
            return enquiryNo;
        }
    }

}
