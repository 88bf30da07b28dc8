/*
 * Maps the document status reply: the Success and Message envelope plus a Response array. Each
 * element pairs a document number and an issue slip number with a status string. All fields are
 * read-only strings filled by Gson, so the caller must handle a null, empty or unknown status.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentStatusResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<DocumentStatus> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<DocumentStatus> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class DocumentStatus {

        @SerializedName("DocumentNo")
        private String documentNo;
        @SerializedName("IssueSlipNo")
        private String issueSlipNo;
        @SerializedName("Status")
        private String status;

        public String getDocumentNo() {
            return documentNo;
        }

        public String getIssueSlipNo() {
            return issueSlipNo;
        }

        public String getStatus() {
            return status;
        }
    }
}
