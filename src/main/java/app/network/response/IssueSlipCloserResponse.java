/*
 * Parses the issue slip closure reply into the Success, Message and Response envelope. Response is
 * a list of IssueSlipCloser entries, each giving a slip's number, date, both locations, its
 * closure flag and a pending advance amount. Entries are read-only once Gson fills them.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueSlipCloserResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<IssueSlipCloser> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<IssueSlipCloser> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class IssueSlipCloser {

        @SerializedName("FromLocation")
        private String fromLocation;
        @SerializedName("IsCloser")
        private Boolean isCloser;
        @SerializedName("IssueSlipDate")
        private String issueSlipDate;
        @SerializedName("IssueSlipNo")
        private String issueSlipNo;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value. A string becomes
         * String, a number becomes Double, an object becomes a map, and null stays null.
         */
        @SerializedName("MISNo")
        private Object mISNo;
        /**
         * Boxed Double, so it is null rather than 0 when the key is missing.
         */
        @SerializedName("PendingAdvanceAmount")
        private Double pendingAdvanceAmount;
        @SerializedName("Sr")
        private Integer sr;
        @SerializedName("ToLocation")
        private String toLocation;

        public String getFromLocation() {
            return fromLocation;
        }

        /**
         * Returns IsCloser as a boxed Boolean that may be null. Unboxing it directly can throw
         * NullPointerException.
         */
        public Boolean getCloser() {
            return isCloser;
        }

        public String getIssueSlipDate() {
            return issueSlipDate;
        }

        public String getIssueSlipNo() {
            return issueSlipNo;
        }

        public String getToLocation() {
            return toLocation;
        }
    }
}
