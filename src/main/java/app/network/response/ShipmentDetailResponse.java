/*
 * Maps a shipment detail reply whose "Response" object groups several arrays: bills, articles, GC
 * details, images, own crew, market crew and supervisor details. Callers go through getDetails()
 * and then a list getter, and each level is null when its key is missing. "GCDetails" and
 * "SupervisorDetails" are typed List<?>, so Gson fills them with generic maps rather than typed
 * entries. The entry classes map their fields one-to-one onto JSON keys by exact name.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShipmentDetailResponse {

    @SerializedName("Success")
    private String success;
    @SerializedName("Message")
    private String message;
    /**
     * This is a single object rather than an array, and it is null when the reply lacks
     * "Response".
     */
    @SerializedName("Response")
    private ShipmentDetails details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ShipmentDetails getDetails() {
        return details;
    }

    /**
     * Each list is null, not empty, when its array key is absent, so a getter's result must be
     * checked before iterating.
     */
    public class ShipmentDetails {
        @SerializedName("BillList")
        private List<BillEntry> bills;
        @SerializedName("ArticleList")
        private List<ArticleEntry> articles;
        @SerializedName("GCDetails")
        private List<?> gcDetails;
        @SerializedName("Images")
        private List<ImageInfo> images;
        @SerializedName("OwnCrew")
        private List<OwnCrewMember> ownCrew;
        @SerializedName("MarketCrew")
        private List<MarketCrewMember> marketCrew;
        @SerializedName("SupervisorDetails")
        private List<?> supervisorDetails;

        public List<ArticleEntry> getArticles() {
            return articles;
        }

        public List<BillEntry> getBills() {
            return bills;
        }

        public List<ImageInfo> getImages() {
            return images;
        }

        public List<MarketCrewMember> getMarketCrew() {
            return marketCrew;
        }

        public List<OwnCrewMember> getOwnCrew() {
            return ownCrew;
        }
    }

    /**
     * Bill keys are short upper-case server codes. The annotations tie each one to a field name,
     * for example "BGNDT" to billGeneratedDate.
     */
    public class BillEntry {
        @SerializedName("BILLNO")
        private String billNo;
        /**
         * The generated, start and closed dates are kept as unparsed strings.
         */
        @SerializedName("BGNDT")
        private String billGeneratedDate;
        @SerializedName("BSBDT")
        private String billStartDate;
        @SerializedName("BCLDT")
        private String billClosedDate;
        /**
         * Amounts are Doubles. A bill with "BILLAMT" 1500 and "PENDAMT" 0 reads as 1500.0 and 0.0,
         * and either is null when its key is missing.
         */
        @SerializedName("BILLAMT")
        private Double billAmount;
        @SerializedName("PENDAMT")
        private Double pendingAmount;
        @SerializedName("BILLSTATUS")
        private String billStatus;
        @SerializedName("PAYBAS")
        private String paybasis;
        @SerializedName("PAYBASNAME")
        private String paybasisName;
        @SerializedName("IsCollectedFromApp")
        private Boolean isCollectedFromApp;

        public String getBillClosedDate() {
            return billClosedDate;
        }

        public String getBillGeneratedDate() {
            return billGeneratedDate;
        }

        public Double getBillAmount() {
            return billAmount;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getBillStatus() {
            return billStatus;
        }

        public String getBillStartDate() {
            return billStartDate;
        }

        /**
         * Returns the boxed flag, which is null when "IsCollectedFromApp" is absent, so unboxing
         * it in a condition would throw NullPointerException.
         */
        public Boolean getCollectedFromApp() {
            return isCollectedFromApp;
        }

        public String getPaybasis() {
            return paybasis;
        }

        public Double getPendingAmount() {
            return pendingAmount;
        }
    }

    public class ArticleEntry {
        @SerializedName("ArticleName")
        private String articleName;
        @SerializedName("ArticleCode")
        private String articleCode;

        public String getArticleCode() {
            return articleCode;
        }

        public String getArticleName() {
            return articleName;
        }
    }

    public class ImageInfo {
        @SerializedName("Remarks")
        private String remarks;
        @SerializedName("ImageName")
        private String imageName;
        /**
         * Coordinates use the JSON keys "Lat" and "Long" and are Doubles, null when absent.
         */
        @SerializedName("Lat")
        private Double latitude;
        @SerializedName("Long")
        private Double longitude;
        @SerializedName("Id")
        private Integer imageId;
        @SerializedName("ImagePath")
        private String imagePath;
        @SerializedName("EntryDate")
        private String entryDate;
        /**
         * The image type arrives as an Integer code and getType() returns it as is.
         */
        @SerializedName("Type")
        private Integer type;
        /**
         * "URL" is a separate key from "ImagePath", and getUrl() returns only the former.
         */
        @SerializedName("URL")
        private String url;
        @SerializedName("GCNo")
        private String gcNo;

        public Integer getImageId() {
            return imageId;
        }

        public String getImageName() {
            return imageName;
        }

        public Integer getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Own and market crew members share the same JSON keys and fields but are separate classes, so
     * each list holds its own type.
     */
    public class OwnCrewMember {
        @SerializedName("ID")
        private Integer recordId;
        @SerializedName("AgendaSupervisorID")
        private Integer agendaSupervisorId;
        @SerializedName("CrewType")
        private String crewType;
        @SerializedName("CrewName")
        private String crewName;
        @SerializedName("CrewMobileNo")
        private String crewMobileNo;
        @SerializedName("EntryBy")
        private String entryBy;
        @SerializedName("EntryDate")
        private String entryDate;

        /**
         * Converts the boxed ID to text, returning an empty string instead of null when "ID" is
         * absent. An ID of 42 gives "42".
         */
        public String getCrewId() {
            return recordId == null ? "" : recordId.toString();
        }

        public String getCrewMobileNo() {
            return crewMobileNo;
        }

        public String getCrewName() {
            return crewName;
        }
    }

    /**
     * Uses the same keys as OwnCrewMember; its getters return only the name and the mobile number.
     */
    public class MarketCrewMember {
        @SerializedName("ID")
        private Integer recordId;
        @SerializedName("AgendaSupervisorID")
        private Integer agendaSupervisorId;
        @SerializedName("CrewType")
        private String crewType;
        @SerializedName("CrewName")
        private String crewName;
        @SerializedName("CrewMobileNo")
        private String crewMobileNo;
        @SerializedName("EntryBy")
        private String entryBy;
        @SerializedName("EntryDate")
        private String entryDate;

        public String getCrewMobileNo() {
            return crewMobileNo;
        }

        public String getCrewName() {
            return crewName;
        }
    }

}
