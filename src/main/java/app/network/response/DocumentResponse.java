/*
 * Holds the single "DocumentView" string from a JSON reply, null when absent.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

public class DocumentResponse {

    @SerializedName("DocumentView")
    private String documentView;

    public String getDocumentView() {
        return documentView;
    }

}
