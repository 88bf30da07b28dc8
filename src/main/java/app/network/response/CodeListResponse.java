/*
 * Maps a JSON reply whose "Response" key holds an array of code and description pairs into a list
 * of CodeItem objects through Gson.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CodeListResponse {

    @SerializedName("Success")
    private String success;
    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<CodeItem> codes = null;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<CodeItem> getCodes() {
        return codes;
    }

    public class CodeItem {
        @SerializedName("CodeId")
        private String codeId;
        @SerializedName("CodeDesc")
        private String codeDesc;

        public String getCodeDesc() {
            return codeDesc;
        }

        public String getCodeId() {
            return codeId;
        }
    }

}
