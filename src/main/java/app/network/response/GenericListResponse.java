/*
 * Reads only the status and message of a reply. "Response" is typed List<?>, so Gson turns its
 * JSON objects into generic maps.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenericListResponse {

    @SerializedName("Success")
    private String success;
    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<?> items = null;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
