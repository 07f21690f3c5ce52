/*
 * Bundles one request made of an authorize part, a set part, a get part, a delete flag and a
 * country code, which Gson maps to the JSON keys in the annotations. The three nested parts are
 * other model types held by reference, so equals, hashCode and toString rely on those types' own
 * methods for them. Fields are filled by the chained methods, which return this, or by the void
 * setters, and this class checks none of them.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ParamsV3ApiCall
 */

public class ParamsV3ApiCall {
  @SerializedName("authorize")
  private ParamsV3Authorize authorize = null;

  @SerializedName("set")
  private ParamsV3Set set = null;

  @SerializedName("get")
  private ParamsV3Get get = null;

  /**
   * Boxed Boolean, so an omitted delete stays null and equals keeps it distinct from false.
   */
  @SerializedName("delete")
  private Boolean delete = null;

  @SerializedName("country_code")
  private String countryCode = null;

  /**
   * Null prints as null; otherwise each newline in a nested part's text gets four spaces after it,
   * so multi-line output lines up under its field label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsV3ApiCall authorize(ParamsV3Authorize authorize) {
    this.authorize = authorize;
    return this;
  }

  public ParamsV3ApiCall countryCode(String countryCode) {
    this.countryCode = countryCode;
    return this;
  }

  public ParamsV3ApiCall delete(Boolean delete) {
    this.delete = delete;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so subclass instances never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ParamsV3ApiCall paramsV3ApiCall = (ParamsV3ApiCall) o;
    return Objects.equals(this.authorize, paramsV3ApiCall.authorize)
        && Objects.equals(this.set, paramsV3ApiCall.set)
        && Objects.equals(this.get, paramsV3ApiCall.get)
        && Objects.equals(this.delete, paramsV3ApiCall.delete)
        && Objects.equals(this.countryCode, paramsV3ApiCall.countryCode);
  }

  public ParamsV3ApiCall get(ParamsV3Get get) {
    this.get = get;
    return this;
  }

  /**
   * Get authorize
   * 
   * @return authorize
   **/

  public ParamsV3Authorize getAuthorize() {
    return authorize;
  }

  /**
   * Get countryCode
   * 
   * @return countryCode
   **/

  public String getCountryCode() {
    return countryCode;
  }

  /**
   * Get get
   * 
   * @return get
   **/

  public ParamsV3Get getGet() {
    return get;
  }

  /**
   * Get set
   * 
   * @return set
   **/

  public ParamsV3Set getSet() {
    return set;
  }

  @Override
  public int hashCode() {
    return Objects.hash(authorize, set, get, delete, countryCode);
  }

  /**
   * Get delete
   * 
   * @return delete
   **/

  public Boolean isDelete() {
    // May return null when delete was never set, and unboxing it directly into a boolean throws.
    return delete;
  }

  public ParamsV3ApiCall set(ParamsV3Set set) {
    this.set = set;
    return this;
  }

  /**
   * Set authorize
   * 
   * @param authorize
   **/

  public void setAuthorize(ParamsV3Authorize authorize) {
    this.authorize = authorize;
  }

  /**
   * Set countryCode
   * 
   * @param countryCode
   **/

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  /**
   * Set delete
   * 
   * @param delete
   **/

  public void setDelete(Boolean delete) {
    this.delete = delete;
  }

  /**
   * Set get
   * 
   * @param get
   **/

  public void setGet(ParamsV3Get get) {
    this.get = get;
  }

  /**
   * Set set
   * 
   * @param set
   **/

  public void setSet(ParamsV3Set set) {
    this.set = set;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("class ParamsV3ApiCall {\n");

    // Each nested part prints through its own toString, and toIndentedString then indents the
    // result.
    b.append("    authorize: ").append(toIndentedString(authorize)).append("\n");
    b.append("    set: ").append(toIndentedString(set)).append("\n");
    b.append("    get: ").append(toIndentedString(get)).append("\n");
    b.append("    delete: ").append(toIndentedString(delete)).append("\n");
    b.append("    countryCode: ").append(toIndentedString(countryCode)).append("\n");
    b.append("}");
    return b.toString();
  }
}
