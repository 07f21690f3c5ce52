/*
 * Holds the configuration block carried in the config field of ResponseV4ApiResponse: one group id
 * string, six Boolean flags, a version string and two Double values. Gson fills them from the keys
 * named in @SerializedName and leaves a field null when its key is absent. Each field has a
 * chainable method returning this, plus a getter and setter, and the Boolean getters are named
 * isIs.... equals, hashCode and toString all cover the same ten fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * No field has a default, so code reading a flag decides for itself what null means.
 */
public class ResponseV4Config {
  @SerializedName("ab_group_id")

  private String abGroupId = null;

  /**
   * The boxed Boolean lets an absent key stay null; Boolean.TRUE.equals(isIsNameEnabled()) tests
   * it without risk, whereas if (isIsNameEnabled()) throws NullPointerException on null.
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
   * Kept as a Double with no conversion in this class; Gson reads any JSON number into it, so 1
   * becomes 1.0.
   */
  @SerializedName("first_release_date")

  private Double firstReleaseDate = null;

  @SerializedName("is_developer")

  private Boolean isDeveloper = null;

  @SerializedName("is_apple_auth_enabled")

  private Boolean isAppleAuthEnabled = null;

  /**
   * Kept as an opaque string: nothing in this class parses or compares versions.
   */
  @SerializedName("latest_version")

  private String latestVersion = null;

  /**
   * A plain Double like firstReleaseDate, with no range check, so negative or zero values are
   * stored as given.
   */
  @SerializedName("events_batch_aggregation_time")

  private Double eventsBatchAggregationTime = null;


  public ResponseV4Config abGroupId(String abGroupId) {
    this.abGroupId = abGroupId;
    return this;
  }

   
  /**
   * A/B test group
   * @return abGroupId
  **/
  
  public String getAbGroupId() {
    return abGroupId;
  }

  public void setAbGroupId(String abGroupId) {
    this.abGroupId = abGroupId;
  }

  public ResponseV4Config isNameEnabled(Boolean isNameEnabled) {
    this.isNameEnabled = isNameEnabled;
    return this;
  }

  /**
   * Returns the raw boxed value, which may be null.
   */
  public Boolean isIsNameEnabled() {
    return isNameEnabled;
  }

  public void setIsNameEnabled(Boolean isNameEnabled) {
    this.isNameEnabled = isNameEnabled;
  }

  public ResponseV4Config isFbAuthEnabled(Boolean isFbAuthEnabled) {
    this.isFbAuthEnabled = isFbAuthEnabled;
    return this;
  }

   
  /**
   * Is FB auth enabled
   * @return isFbAuthEnabled
  **/
  
  public Boolean isIsFbAuthEnabled() {
    return isFbAuthEnabled;
  }

  public void setIsFbAuthEnabled(Boolean isFbAuthEnabled) {
    this.isFbAuthEnabled = isFbAuthEnabled;
  }

  public ResponseV4Config isRegistrationCancelable(Boolean isRegistrationCancelable) {
    this.isRegistrationCancelable = isRegistrationCancelable;
    return this;
  }

  public Boolean isIsRegistrationCancelable() {
    return isRegistrationCancelable;
  }

  public void setIsRegistrationCancelable(Boolean isRegistrationCancelable) {
    this.isRegistrationCancelable = isRegistrationCancelable;
  }

  public ResponseV4Config isStreamingEnabled(Boolean isStreamingEnabled) {
    this.isStreamingEnabled = isStreamingEnabled;
    return this;
  }

  public Boolean isIsStreamingEnabled() {
    return isStreamingEnabled;
  }

  public void setIsStreamingEnabled(Boolean isStreamingEnabled) {
    this.isStreamingEnabled = isStreamingEnabled;
  }

  /**
   * Returns this after assigning, so calls chain, e.g. new
   * ResponseV4Config().abGroupId("g").isDeveloper(true).
   */
  public ResponseV4Config firstReleaseDate(Double firstReleaseDate) {
    this.firstReleaseDate = firstReleaseDate;
    return this;
  }

  public Double getFirstReleaseDate() {
    return firstReleaseDate;
  }

  public void setFirstReleaseDate(Double firstReleaseDate) {
    this.firstReleaseDate = firstReleaseDate;
  }

  public ResponseV4Config isDeveloper(Boolean isDeveloper) {
    this.isDeveloper = isDeveloper;
    return this;
  }

  public Boolean isIsDeveloper() {
    return isDeveloper;
  }

  public void setIsDeveloper(Boolean isDeveloper) {
    this.isDeveloper = isDeveloper;
  }

  public ResponseV4Config isAppleAuthEnabled(Boolean isAppleAuthEnabled) {
    this.isAppleAuthEnabled = isAppleAuthEnabled;
    return this;
  }

   
  /**
   * Is Apple auth enabled
   * @return isAppleAuthEnabled
  **/
  
  public Boolean isIsAppleAuthEnabled() {
    return isAppleAuthEnabled;
  }

  public void setIsAppleAuthEnabled(Boolean isAppleAuthEnabled) {
    this.isAppleAuthEnabled = isAppleAuthEnabled;
  }

  public ResponseV4Config latestVersion(String latestVersion) {
    this.latestVersion = latestVersion;
    return this;
  }

   
  /**
   * Latest released version
   * @return latestVersion
  **/
  
  public String getLatestVersion() {
    return latestVersion;
  }

  public void setLatestVersion(String latestVersion) {
    this.latestVersion = latestVersion;
  }

  public ResponseV4Config eventsBatchAggregationTime(Double eventsBatchAggregationTime) {
    this.eventsBatchAggregationTime = eventsBatchAggregationTime;
    return this;
  }

   
  /**
   * Events batch aggregation time interval
   * @return eventsBatchAggregationTime
  **/
  
  public Double getEventsBatchAggregationTime() {
    return eventsBatchAggregationTime;
  }

  public void setEventsBatchAggregationTime(Double eventsBatchAggregationTime) {
    this.eventsBatchAggregationTime = eventsBatchAggregationTime;
  }


  /**
   * Because of the getClass comparison, only objects of exactly this class can compare equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseV4Config responseV4Config = (ResponseV4Config) o;
    // The Double fields go through Double.equals, so NaN equals NaN and 0.0 differs from -0.0,
    // unlike with the == operator.
    return Objects.equals(this.abGroupId, responseV4Config.abGroupId) &&
        Objects.equals(this.isNameEnabled, responseV4Config.isNameEnabled) &&
        Objects.equals(this.isFbAuthEnabled, responseV4Config.isFbAuthEnabled) &&
        Objects.equals(this.isRegistrationCancelable, responseV4Config.isRegistrationCancelable) &&
        Objects.equals(this.isStreamingEnabled, responseV4Config.isStreamingEnabled) &&
        Objects.equals(this.firstReleaseDate, responseV4Config.firstReleaseDate) &&
        Objects.equals(this.isDeveloper, responseV4Config.isDeveloper) &&
        Objects.equals(this.isAppleAuthEnabled, responseV4Config.isAppleAuthEnabled) &&
        Objects.equals(this.latestVersion, responseV4Config.latestVersion) &&
        Objects.equals(this.eventsBatchAggregationTime, responseV4Config.eventsBatchAggregationTime);
  }

  @Override
  public int hashCode() {
    // Uses the same ten fields as equals, which keeps hashCode consistent with it; two all-null
    // configs compare equal and hash alike.
    return Objects.hash(abGroupId, isNameEnabled, isFbAuthEnabled, isRegistrationCancelable, isStreamingEnabled, firstReleaseDate, isDeveloper, isAppleAuthEnabled, latestVersion, eventsBatchAggregationTime);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseV4Config {\n");
    
    sb.append("    abGroupId: ").append(toIndentedString(abGroupId)).append("\n");
    sb.append("    isNameEnabled: ").append(toIndentedString(isNameEnabled)).append("\n");
    sb.append("    isFbAuthEnabled: ").append(toIndentedString(isFbAuthEnabled)).append("\n");
    sb.append("    isRegistrationCancelable: ").append(toIndentedString(isRegistrationCancelable)).append("\n");
    sb.append("    isStreamingEnabled: ").append(toIndentedString(isStreamingEnabled)).append("\n");
    sb.append("    firstReleaseDate: ").append(toIndentedString(firstReleaseDate)).append("\n");
    sb.append("    isDeveloper: ").append(toIndentedString(isDeveloper)).append("\n");
    sb.append("    isAppleAuthEnabled: ").append(toIndentedString(isAppleAuthEnabled)).append("\n");
    sb.append("    latestVersion: ").append(toIndentedString(latestVersion)).append("\n");
    sb.append("    eventsBatchAggregationTime: ").append(toIndentedString(eventsBatchAggregationTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts the lines after the first by four spaces so multi-line values stay nested under their
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
