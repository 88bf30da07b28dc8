/*
 * Parses the reply for images. Besides the envelope's Success and Message, every ImageStatus
 * element carries its own Status flag, Message and ImageURL.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<ImageStatus> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<ImageStatus> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * The per-item Status is a boxed Boolean, separate from the envelope's String Success. A
     * successful envelope alone does not show how each item fared, and a missing Status is null.
     */
    public class ImageStatus {

        @SerializedName("ImageURL")
        private String imageURL;
        @SerializedName("Message")
        private String message;
        @SerializedName("Status")
        private Boolean status;

        public String getImageURL() {
            return imageURL;
        }

        public String getMessage() {
            return message;
        }

        public Boolean getStatus() {
            return status;
        }
    }
}
