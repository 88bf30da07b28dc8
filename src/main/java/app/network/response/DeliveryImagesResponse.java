/*
 * Gson target for GetDeliveryAppImagesDropDown: Success and Message strings plus a list of
 * CodeOption pairs of CodeId and CodeDesc.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryImagesResponse {

@SerializedName("Success")
private String success;

@SerializedName("Message")
private String message;

@SerializedName("Response")
private List<CodeOption> response = null;

public String getMessage() {
return message;
}

public List<CodeOption> getResponse() {
    return response;
}

/**
 * Success is decoded as a String, so compare it as text rather than as a boolean.
 */
public String getSuccess() {
return success;
}

    public class CodeOption {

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
