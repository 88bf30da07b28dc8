/*
 * Gson target for the GetCrewDropDown reply: a Success string, a Message and a list of CrewOption
 * entries, each holding a Text label, a Value and a mobile number.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrewListResponse {

@SerializedName("Success")
private String success;

@SerializedName("Message")
private String message;

/**
 * Stays null when the reply lacks a Response key, so check it before iterating.
 */
@SerializedName("Response")
private List<CrewOption> response = null;

public String getMessage() {
return message;
}

public List<CrewOption> getResponse() {
    return response;
}

public String getSuccess() {
return success;
}

    public class CrewOption {

        @SerializedName("Text")
        private String text;
        @SerializedName("Value")
        private String value;
        @SerializedName("MOBILE_NO")
        private String mobileNo;

        public String getMobileNo() {
            return mobileNo;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
