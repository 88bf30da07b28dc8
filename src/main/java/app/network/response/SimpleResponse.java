/*
 * Parses replies whose Response is a single string, not a list or object. Gson reads a JSON number
 * there as its text, but an object or array makes the parse fail.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

public class SimpleResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private String response;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }
}
