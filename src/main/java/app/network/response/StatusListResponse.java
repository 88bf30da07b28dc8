/*
 * Maps a reply whose "Response" array holds status and message pairs into StatusItem objects
 * through Gson.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusListResponse {

    @SerializedName("Success")
    private String success;
    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<StatusItem> statuses = null;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<StatusItem> getStatuses() {
        return statuses;
    }

    /**
     * Each item's status and message are its own, separate from the wrapper's Success and Message
     * keys.
     */
    public class StatusItem {
        @SerializedName("Status")
        private String status;
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }

}
