/*
 * Parses the fabric sheet reply into the Success, Message and Response envelope, where Response is
 * a list of FabricSheet entries.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FabricSheetResponse {


    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<FabricSheet> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<FabricSheet> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class FabricSheet {

        @SerializedName("FabricSheetNo")
        private String fabricSheetNo;
        /**
         * Status and TranXaction are parsed, but only the sheet number has an accessor, so nothing
         * else can be read from an entry.
         */
        @SerializedName("Status")
        private Integer status;
        @SerializedName("TranXaction")
        private String tranXaction;

        public String getFabricSheetNo() {
            return fabricSheetNo;
        }
    }

}
