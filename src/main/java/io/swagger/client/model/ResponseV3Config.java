/*
 * Carries a block of client settings from the API: two strings, six Boolean switches and two
 * Double values. Gson fills each field from the JSON key in its @SerializedName. Every field
 * starts null, so an absent key reads back as null rather than false or zero. Each field has a get
 * or isIs reader, a void setter and a fluent method returning this. equals, hashCode and toString
 * cover all ten fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * No constructor is declared, so an instance built in code starts with all ten fields null until
 * setters run.
 */
public class ResponseV3Config {

    @SerializedName("ab_group_id")
    private String abGroupId = null;

    /**
     * The switches are boxed, so each has three states: true, false and null for a missing key.
     * Callers must null-check before unboxing.
     */
    @SerializedName("is_name_enabled")
    private Boolean isNameEnabled = null;

    @SerializedName("is_fb_auth_enabled")
    private Boolean isFbAuthEnabled = null;

    @SerializedName("is_registration_cancelable")
    private Boolean isRegistrationCancelable = null;

    @SerializedName("is_streaming_enabled")
    private Boolean isStreamingEnabled = null;

    /**
     * Kept exactly as decoded; nothing in this class converts or checks the number.
     */
    @SerializedName("first_release_date")
    private Double firstReleaseDate = null;

    @SerializedName("is_developer")
    private Boolean isDeveloper = null;

    @SerializedName("is_apple_auth_enabled")
    private Boolean isAppleAuthEnabled = null;

    @SerializedName("latest_version")
    private String latestVersion = null;

    /**
     * Also a raw Double, stored and returned without any conversion.
     */
    @SerializedName("events_batch_aggregation_time")
    private Double eventsBatchAggregationTime = null;

    /**
     * Same indenting helper as in ResponseV3ApiResponse. A null field prints as null, and each
     * line break in a value gains four spaces so nested text sits one level deeper.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Fluent setter that returns this, so calls like abGroupId(x).isDeveloper(true) can be
     * chained.
     */
    public ResponseV3Config abGroupId(String abGroupId) {
        this.abGroupId = abGroupId;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal without comparing fields.
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never compares equal to this class.
        if (obj != null && getClass() == obj.getClass()) {
            ResponseV3Config responseV3Config = (ResponseV3Config) obj;
            // The Double fields compare through Double.equals, which treats NaN as equal to NaN
            // but 0.0 as unequal to -0.0. A null Boolean is also unequal to false, so a config
            // with a missing switch differs from one where it is explicitly false.
            if (!Objects.equals(this.abGroupId, responseV3Config.abGroupId) || !Objects.equals(this.isNameEnabled, responseV3Config.isNameEnabled) || !Objects.equals(this.isFbAuthEnabled, responseV3Config.isFbAuthEnabled) || !Objects.equals(this.isRegistrationCancelable, responseV3Config.isRegistrationCancelable) || !Objects.equals(this.isStreamingEnabled, responseV3Config.isStreamingEnabled) || !Objects.equals(this.firstReleaseDate, responseV3Config.firstReleaseDate) || !Objects.equals(this.isDeveloper, responseV3Config.isDeveloper) || !Objects.equals(this.isAppleAuthEnabled, responseV3Config.isAppleAuthEnabled) || !Objects.equals(this.latestVersion, responseV3Config.latestVersion) || !Objects.equals(this.eventsBatchAggregationTime, responseV3Config.eventsBatchAggregationTime)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public ResponseV3Config eventsBatchAggregationTime(Double eventsBatchAggregationTime) {
        this.eventsBatchAggregationTime = eventsBatchAggregationTime;
        return this;
    }

    public ResponseV3Config firstReleaseDate(Double firstReleaseDate) {
        this.firstReleaseDate = firstReleaseDate;
        return this;
    }

    public String getAbGroupId() {
        return this.abGroupId;
    }

    public Double getEventsBatchAggregationTime() {
        return this.eventsBatchAggregationTime;
    }

    public Double getFirstReleaseDate() {
        return this.firstReleaseDate;
    }

    public String getLatestVersion() {
        return this.latestVersion;
    }

    /**
     * Uses the same ten fields as equals, so equal configs hash alike. Changing any field after
     * the object is placed in a hash-based collection makes it impossible to find there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.abGroupId, this.isNameEnabled, this.isFbAuthEnabled, this.isRegistrationCancelable, this.isStreamingEnabled, this.firstReleaseDate, this.isDeveloper, this.isAppleAuthEnabled, this.latestVersion, this.eventsBatchAggregationTime);
    }

    public ResponseV3Config isAppleAuthEnabled(Boolean isAppleAuthEnabled) {
        this.isAppleAuthEnabled = isAppleAuthEnabled;
        return this;
    }

    public ResponseV3Config isDeveloper(Boolean isDeveloper) {
        this.isDeveloper = isDeveloper;
        return this;
    }

    public ResponseV3Config isFbAuthEnabled(Boolean isFbAuthEnabled) {
        this.isFbAuthEnabled = isFbAuthEnabled;
        return this;
    }

    /**
     * Like every isIs reader here, this returns the boxed field, which is null when the key was
     * absent.
     */
    public Boolean isIsAppleAuthEnabled() {
        return this.isAppleAuthEnabled;
    }

    public Boolean isIsDeveloper() {
        return this.isDeveloper;
    }

    public Boolean isIsFbAuthEnabled() {
        return this.isFbAuthEnabled;
    }

    public Boolean isIsNameEnabled() {
        return this.isNameEnabled;
    }

    public Boolean isIsRegistrationCancelable() {
        return this.isRegistrationCancelable;
    }

    public Boolean isIsStreamingEnabled() {
        return this.isStreamingEnabled;
    }

    /**
     * Fluent form of setIsNameEnabled, writing the same field.
     */
    public ResponseV3Config isNameEnabled(Boolean isNameEnabled) {
        this.isNameEnabled = isNameEnabled;
        return this;
    }

    public ResponseV3Config isRegistrationCancelable(Boolean isRegistrationCancelable) {
        this.isRegistrationCancelable = isRegistrationCancelable;
        return this;
    }

    public ResponseV3Config isStreamingEnabled(Boolean isStreamingEnabled) {
        this.isStreamingEnabled = isStreamingEnabled;
        return this;
    }

    public ResponseV3Config latestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
        return this;
    }

    public void setAbGroupId(String abGroupId) {
        this.abGroupId = abGroupId;
    }

    /**
     * Void setter for the same field as the fluent eventsBatchAggregationTime method. It accepts
     * null or any double, including NaN.
     */
    public void setEventsBatchAggregationTime(Double eventsBatchAggregationTime) {
        this.eventsBatchAggregationTime = eventsBatchAggregationTime;
    }

    public void setFirstReleaseDate(Double firstReleaseDate) {
        this.firstReleaseDate = firstReleaseDate;
    }

    public void setIsAppleAuthEnabled(Boolean isAppleAuthEnabled) {
        this.isAppleAuthEnabled = isAppleAuthEnabled;
    }

    public void setIsDeveloper(Boolean isDeveloper) {
        this.isDeveloper = isDeveloper;
    }

    public void setIsFbAuthEnabled(Boolean isFbAuthEnabled) {
        this.isFbAuthEnabled = isFbAuthEnabled;
    }

    public void setIsNameEnabled(Boolean isNameEnabled) {
        this.isNameEnabled = isNameEnabled;
    }

    public void setIsRegistrationCancelable(Boolean isRegistrationCancelable) {
        this.isRegistrationCancelable = isRegistrationCancelable;
    }

    public void setIsStreamingEnabled(Boolean isStreamingEnabled) {
        this.isStreamingEnabled = isStreamingEnabled;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    @Override
    public String toString() {
        // One "name: value" line per field in declaration order, each passed through
        // toIndentedString, with unset fields shown as null.
        return "class ResponseV3Config {\n    abGroupId: " + toIndentedString(this.abGroupId) + "\n    isNameEnabled: " + toIndentedString(this.isNameEnabled) + "\n    isFbAuthEnabled: " + toIndentedString(this.isFbAuthEnabled) + "\n    isRegistrationCancelable: " + toIndentedString(this.isRegistrationCancelable) + "\n    isStreamingEnabled: " + toIndentedString(this.isStreamingEnabled) + "\n    firstReleaseDate: " + toIndentedString(this.firstReleaseDate) + "\n    isDeveloper: " + toIndentedString(this.isDeveloper) + "\n    isAppleAuthEnabled: " + toIndentedString(this.isAppleAuthEnabled) + "\n    latestVersion: " + toIndentedString(this.latestVersion) + "\n    eventsBatchAggregationTime: " + toIndentedString(this.eventsBatchAggregationTime) + "\n}";
    }
}
