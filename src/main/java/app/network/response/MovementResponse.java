/*
 * Parses the movement reply into the Success, Message and Response envelope. Each Response element
 * is a Movement describing one job: addresses and locations, dates, floors, volume, totals,
 * services and the supervisor. Dates and the services list stay as server strings. Accessors
 * expose the address, dock number, locations, movement type, moving date, person name, services
 * list and supervisor ID.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovementResponse {

    @SerializedName("Message")
    private String message;
    @SerializedName("Response")
    private List<Movement> response = null;
    @SerializedName("Success")
    private String success;

    public String getMessage() {
        return message;
    }

    public List<Movement> getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    public class Movement {

        @SerializedName("Address")
        private String address;
        @SerializedName("AgendaNo")
        private String agendaNo;
        @SerializedName("ArticleType")
        private String articleType;
        @SerializedName("BillType")
        private String billType;
        @SerializedName("BrCD")
        private String brCD;
        @SerializedName("CFRDate")
        private String cFRDate;
        @SerializedName("CFRID")
        private Integer cFRID;
        @SerializedName("CFRNo")
        private String cFRNo;
        /**
         * Total and volume are boxed Double and are null when the reply omits them.
         */
        @SerializedName("CFRTotal")
        private Double cFRTotal;
        @SerializedName("CFTVolume")
        private Double cFTVolume;
        @SerializedName("CurrentTask")
        private String currentTask;
        @SerializedName("DeliveryDate")
        private String deliveryDate;
        @SerializedName("DOCKNO")
        private String dOCKNO;
        /**
         * Declared as Object, so its runtime type follows the JSON value. A JSON boolean becomes
         * Boolean, a string becomes String, and null stays null.
         */
        @SerializedName("IsLiftAvailable")
        private Object isLiftAvailable;
        @SerializedName("LoadingFloor")
        private String loadingFloor;
        @SerializedName("LocationFrom")
        private String locationFrom;
        @SerializedName("LocationTo")
        private String locationTo;
        @SerializedName("MovementType")
        private String movementType;
        @SerializedName("MovingDate")
        private String movingDate;
        @SerializedName("PackingDate")
        private String packingDate;
        @SerializedName("PersonName")
        private String personName;
        @SerializedName("ServicesList")
        private String servicesList;
        @SerializedName("ServiceCode")
        private String serviceCode;
        @SerializedName("SupervisorID")
        private Integer supervisorID;
        @SerializedName("UnLoadingFloor")
        private String unLoadingFloor;

        public String getAddress() {
            return address;
        }

        /**
         * Returns the DOCKNO value under a camel-case name.
         */
        public String getDockNo() {
            return dOCKNO;
        }

        public String getLocationFrom() {
            return locationFrom;
        }

        public String getLocationTo() {
            return locationTo;
        }

        public String getMovementType() {
            return movementType;
        }

        public String getMovingDate() {
            return movingDate;
        }

        public String getPersonName() {
            return personName;
        }

        /**
         * The services arrive as one string and are not split here. Any splitting into separate
         * services is up to the caller.
         */
        public String getServicesList() {
            return servicesList;
        }

        /**
         * Boxed Integer that is null when SupervisorID is absent, so check before unboxing.
         */
        public Integer getSupervisorId() {
            return supervisorID;
        }
    }
}
