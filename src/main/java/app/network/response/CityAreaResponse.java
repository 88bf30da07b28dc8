/*
 * Maps a JSON reply whose "Response" object wraps a "CityArea" array into typed objects through
 * Gson field names. Callers read getResponse() and then getCityAreas(), and must check each step
 * for null, because Gson leaves a field null when its key is missing.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityAreaResponse {

    @SerializedName("Success")
    private String success;
    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private CityAreaData response;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public CityAreaData getResponse() {
        return response;
    }

    public class CityAreaData {
        @SerializedName("CityArea")
        private List<CityArea> cityAreas;

        public List<CityArea> getCityAreas() {
            return cityAreas;
        }
    }

    /**
     * Each entry also holds an ID, a state name and a branch code, but only the city and the area
     * name have getters.
     */
    public static class CityArea {

        @SerializedName("CityAreaID")
        private Integer cityAreaId;
        @SerializedName("CityArea")
        private String cityArea;
        @SerializedName("City")
        private String city;
        @SerializedName("StateName")
        private String stateName;
        @SerializedName("CityAreaBranchCode")
        private String cityAreaBranchCode;

        public String getCity() {
            return city;
        }

        public String getCityArea() {
            return cityArea;
        }
    }

}
