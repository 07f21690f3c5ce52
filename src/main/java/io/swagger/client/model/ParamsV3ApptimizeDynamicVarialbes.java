/*
 * Collects a list of ParamsV3DynamicVariable items, a string map of user attributes, the app
 * version, OS name and version, and a beta flag, each bound by Gson to its annotated JSON key. The
 * list and the map start null and are created on first use by addDynamicVariablesItem and
 * putUserAttributesItem. dynamicVariables, userAttributes and their setters instead store the
 * caller's collection by reference. Equality, hashing and printing take all six fields in
 * declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ParamsV3ApptimizeDynamicVarialbes
 */

public class ParamsV3ApptimizeDynamicVarialbes {
  @SerializedName("dynamic_variables")
  private List<ParamsV3DynamicVariable> dynamicVariables = null;

  @SerializedName("user_attributes")
  private Map<String, String> userAttributes = null;

  @SerializedName("app_version")
  private String appVersion = null;

  @SerializedName("os_name")
  private String osName = null;

  @SerializedName("os_version")
  private String osVersion = null;

  /**
   * Boxed Boolean, so an unset flag stays null and is distinct from false. Its getter is isIsBeta
   * and its chained setter is isBeta.
   */
  @SerializedName("is_beta")
  private Boolean isBeta = null;

  /**
   * Null prints as null; otherwise each newline gets four spaces after it, so a nested item whose
   * text spans several lines stays indented under dynamicVariables.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsV3ApptimizeDynamicVarialbes addDynamicVariablesItem(
      ParamsV3DynamicVariable dynamicVariablesItem) {
    // Creates the ArrayList only on first add, so an untouched object keeps dynamicVariables null.
    // Later calls append to the current list, which is the caller's own list if one was passed in,
    // and that list must then support add.
    if (this.dynamicVariables == null) {
      this.dynamicVariables = new ArrayList<ParamsV3DynamicVariable>();
    }
    this.dynamicVariables.add(dynamicVariablesItem);
    return this;
  }

  public ParamsV3ApptimizeDynamicVarialbes appVersion(String appVersion) {
    this.appVersion = appVersion;
    return this;
  }

  public ParamsV3ApptimizeDynamicVarialbes dynamicVariables(
      List<ParamsV3DynamicVariable> dynamicVariables) {
    this.dynamicVariables = dynamicVariables;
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
    ParamsV3ApptimizeDynamicVarialbes paramsV3ApptimizeDynamicVarialbes = (ParamsV3ApptimizeDynamicVarialbes) o;
    // List equality depends on order as well as content, so the same variables in a different
    // order make the objects unequal.
    return Objects.equals(this.dynamicVariables, paramsV3ApptimizeDynamicVarialbes.dynamicVariables)
        && Objects.equals(this.userAttributes, paramsV3ApptimizeDynamicVarialbes.userAttributes)
        && Objects.equals(this.appVersion, paramsV3ApptimizeDynamicVarialbes.appVersion)
        && Objects.equals(this.osName, paramsV3ApptimizeDynamicVarialbes.osName)
        && Objects.equals(this.osVersion, paramsV3ApptimizeDynamicVarialbes.osVersion)
        && Objects.equals(this.isBeta, paramsV3ApptimizeDynamicVarialbes.isBeta);
  }

  /**
   * Get appVersion
   * 
   * @return appVersion
   **/

  public String getAppVersion() {
    return appVersion;
  }

  /**
   * Get dynamicVariables
   * 
   * @return dynamicVariables
   **/

  public List<ParamsV3DynamicVariable> getDynamicVariables() {
    // Returns the live list, not a copy, so edits made through it change this object and its
    // equality.
    return dynamicVariables;
  }

  /**
   * Get osName
   * 
   * @return osName
   **/

  public String getOsName() {
    return osName;
  }

  /**
   * Get osVersion
   * 
   * @return osVersion
   **/

  public String getOsVersion() {
    return osVersion;
  }

  /**
   * Get userAttributes
   * 
   * @return userAttributes
   **/

  public Map<String, String> getUserAttributes() {
    return userAttributes;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals. Because the collections hash by content, adding an item
    // after the object is stored in a HashSet changes its hash.
    return Objects.hash(dynamicVariables, userAttributes, appVersion, osName, osVersion, isBeta);
  }

  public ParamsV3ApptimizeDynamicVarialbes isBeta(Boolean isBeta) {
    this.isBeta = isBeta;
    return this;
  }

  /**
   * Get isBeta
   * 
   * @return isBeta
   **/

  public Boolean isIsBeta() {
    return isBeta;
  }

  public ParamsV3ApptimizeDynamicVarialbes osName(String osName) {
    this.osName = osName;
    return this;
  }

  public ParamsV3ApptimizeDynamicVarialbes osVersion(String osVersion) {
    this.osVersion = osVersion;
    return this;
  }

  public ParamsV3ApptimizeDynamicVarialbes putUserAttributesItem(String key,
      String userAttributesItem) {
    // Creates the map on first use. A repeated key overwrites the earlier value: putting k=a and
    // then k=b leaves one entry, k=b.
    if (this.userAttributes == null) {
      this.userAttributes = new HashMap<String, String>();
    }
    this.userAttributes.put(key, userAttributesItem);
    return this;
  }

  /**
   * Set appVersion
   * 
   * @param appVersion
   **/

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  /**
   * Set dynamicVariables
   * 
   * @param dynamicVariables
   **/

  public void setDynamicVariables(List<ParamsV3DynamicVariable> dynamicVariables) {
    this.dynamicVariables = dynamicVariables;
  }

  /**
   * Set isBeta
   * 
   * @param isBeta
   **/

  public void setIsBeta(Boolean isBeta) {
    this.isBeta = isBeta;
  }

  /**
   * Set osName
   * 
   * @param osName
   **/

  public void setOsName(String osName) {
    this.osName = osName;
  }

  /**
   * Set osVersion
   * 
   * @param osVersion
   **/

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  /**
   * Set userAttributes
   * 
   * @param userAttributes
   **/

  public void setUserAttributes(Map<String, String> userAttributes) {
    this.userAttributes = userAttributes;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("class ParamsV3ApptimizeDynamicVarialbes {\n");

    b.append("    dynamicVariables: ").append(toIndentedString(dynamicVariables)).append("\n");
    b.append("    userAttributes: ").append(toIndentedString(userAttributes)).append("\n");
    b.append("    appVersion: ").append(toIndentedString(appVersion)).append("\n");
    b.append("    osName: ").append(toIndentedString(osName)).append("\n");
    b.append("    osVersion: ").append(toIndentedString(osVersion)).append("\n");
    b.append("    isBeta: ").append(toIndentedString(isBeta)).append("\n");
    b.append("}");
    return b.toString();
  }

  /**
   * Replaces the whole map with the caller's map by reference, so entries added earlier through
   * putUserAttributesItem are dropped along with the old map.
   */
  public ParamsV3ApptimizeDynamicVarialbes userAttributes(Map<String, String> userAttributes) {
    this.userAttributes = userAttributes;
    return this;
  }
}
