/*
 * Holds a user's profile fields: a string-to-string data map, name, location, the
 * has_agreed_to_receive_offers flag and a list of onesignal_ids, each bound by Gson to its
 * annotated JSON key. The map and the list start null and are created on first use by putDataItem
 * and addOnesignalIdsItem. data, onesignalIds and their setters instead store the caller's
 * collection by reference. equals, hashCode and toString compare and print all five fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ParamsUserProfileData
 */

public class ParamsUserProfileData {
  @SerializedName("data")
  private Map<String, String> data = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Boxed Boolean, so an unanswered flag stays null and equals keeps it distinct from false.
   */
  @SerializedName("has_agreed_to_receive_offers")
  private Boolean hasAgreedToReceiveOffers = null;

  @SerializedName("location")
  private String location = null;

  @SerializedName("onesignal_ids")
  private List<String> onesignalIds = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList on first use. After that it appends to whatever list the field holds, so
   * a list handed to onesignalIds or setOnesignalIds is changed in place and must support add.
   * Duplicate ids are kept.
   */
  public ParamsUserProfileData addOnesignalIdsItem(String onesignalIdsItem) {
    if (this.onesignalIds == null) {
      this.onesignalIds = new ArrayList<String>();
    }
    this.onesignalIds.add(onesignalIdsItem);
    return this;
  }

  public ParamsUserProfileData data(Map<String, String> data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ParamsUserProfileData paramsUserProfileData = (ParamsUserProfileData) o;
    // The map and list compare by content through their own equals, so a different map or list
    // object holding the same entries still counts as equal.
    return Objects.equals(this.data, paramsUserProfileData.data)
        && Objects.equals(this.name, paramsUserProfileData.name)
        && Objects.equals(this.hasAgreedToReceiveOffers, paramsUserProfileData.hasAgreedToReceiveOffers)
        && Objects.equals(this.location, paramsUserProfileData.location)
        && Objects.equals(this.onesignalIds, paramsUserProfileData.onesignalIds);
  }

  /**
   * Get data
   * 
   * @return data
   **/

  public Map<String, String> getData() {
    return data;
  }

  /**
   * Get location
   * 
   * @return location
   **/

  public String getLocation() {
    return location;
  }

  /**
   * Get name
   * 
   * @return name
   **/

  public String getName() {
    return name;
  }

  /**
   * Get onesignalIds
   * 
   * @return onesignalIds
   **/

  public List<String> getOnesignalIds() {
    // Returns the stored list itself, not a copy, so changes the caller makes through it show up
    // in this object.
    return onesignalIds;
  }

  public ParamsUserProfileData hasAgreedToReceiveOffers(Boolean hasAgreedToReceiveOffers) {
    this.hasAgreedToReceiveOffers = hasAgreedToReceiveOffers;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the content of the map and the list, so adding an item with putDataItem or
    // addOnesignalIdsItem changes the hash of an instance already held in a hashed set.
    return Objects.hash(data, name, hasAgreedToReceiveOffers, location, onesignalIds);
  }

  /**
   * Get hasAgreedToReceiveOffers
   * 
   * @return hasAgreedToReceiveOffers
   **/

  public Boolean isHasAgreedToReceiveOffers() {
    return hasAgreedToReceiveOffers;
  }

  public ParamsUserProfileData location(String location) {
    this.location = location;
    return this;
  }

  public ParamsUserProfileData name(String name) {
    this.name = name;
    return this;
  }

  public ParamsUserProfileData onesignalIds(List<String> onesignalIds) {
    this.onesignalIds = onesignalIds;
    return this;
  }

  /**
   * Creates a HashMap on first use. Putting an existing key replaces its earlier value. As with
   * the list, a map supplied through data or setData is the one modified.
   */
  public ParamsUserProfileData putDataItem(String key, String dataItem) {
    if (this.data == null) {
      this.data = new HashMap<String, String>();
    }
    this.data.put(key, dataItem);
    return this;
  }

  /**
   * Set data
   * 
   * @param data
   **/

  public void setData(Map<String, String> data) {
    this.data = data;
  }

  /**
   * Set hasAgreedToReceiveOffers
   * 
   * @param hasAgreedToReceiveOffers
   **/

  public void setHasAgreedToReceiveOffers(Boolean hasAgreedToReceiveOffers) {
    this.hasAgreedToReceiveOffers = hasAgreedToReceiveOffers;
  }

  /**
   * Set location
   * 
   * @param location
   **/

  public void setLocation(String location) {
    this.location = location;
  }

  /**
   * Set name
   * 
   * @param name
   **/

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Set onesignalIds
   * 
   * @param onesignalIds
   **/

  public void setOnesignalIds(List<String> onesignalIds) {
    this.onesignalIds = onesignalIds;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("class ParamsUserProfileData {\n");

    b.append("    data: ").append(toIndentedString(data)).append("\n");
    b.append("    name: ").append(toIndentedString(name)).append("\n");
    b.append("    hasAgreedToReceiveOffers: ").append(toIndentedString(hasAgreedToReceiveOffers)).append("\n");
    b.append("    location: ").append(toIndentedString(location)).append("\n");
    b.append("    onesignalIds: ").append(toIndentedString(onesignalIds)).append("\n");
    b.append("}");
    return b.toString();
  }
}
