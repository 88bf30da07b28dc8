/*
 * Gson target for GetImageList, mapping each entry of the Response array to an ImageItem.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageListResponse {

@SerializedName("Success")
private String success;

@SerializedName("Message")
private String message;

/**
 * Null when the reply has no Response key.
 */
@SerializedName("Response")
private List<ImageItem> response = null;

public String getMessage() {
return message;
}

public List<ImageItem> getResponse() {
    return response;
}

public String getSuccess() {
return success;
}

    public class ImageItem {

@SerializedName("ImageName")
private String imageName;
/**
 * Id arrives as an Integer and stays null when absent; of the six mapped keys, only the name and
 * path have getters.
 */
@SerializedName("Id")
private Integer imageId;
@SerializedName("ImagePath")
private String imagePath;
@SerializedName("EntryBy")
private String entryBy;
@SerializedName("EntryDate")
private String entryDate;
@SerializedName("ServiceCode")
private String serviceCode;

        public String getImageName() {
            return imageName;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
