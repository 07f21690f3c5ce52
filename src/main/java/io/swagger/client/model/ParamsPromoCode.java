/*
 * Bundles eight optional values: strings for the code, tag, owner id, owner email and description,
 * Doubles for valid_until and duration, and an Integer activation_limit. Gson maps each field to
 * the snake_case key in its @SerializedName. Fields are set through chained methods that return
 * this object or through void setters. No method checks ranges or how the fields relate to one
 * another. equals, hashCode and toString all use the eight fields in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParamsPromoCode {
  @SerializedName("promo_code")
  private String promoCode = null;

  /**
   * Boxed Double that stays null when no value is given. Gson reads any JSON number into it, whole
   * or fractional.
   */
  @SerializedName("valid_until")
  private Double validUntil = null;

  /**
   * Also boxed. Nothing here ties it to validUntil, so both, one or neither of them may be set.
   */
  @SerializedName("duration")
  private Double duration = null;

  /**
   * Integer rather than int, so a missing limit is null instead of 0.
   */
  @SerializedName("activation_limit")
  private Integer activationLimit = null;

  @SerializedName("tag")
  private String tag = null;

  @SerializedName("owner_id")
  private String ownerId = null;

  @SerializedName("owner_email")
  private String ownerEmail = null;

  @SerializedName("description")
  private String description = null;

  /**
   * Returns "null" for null; otherwise it indents each continuation line by four spaces for
   * toString.
   */
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Returning this lets calls chain. For example, new
   * ParamsPromoCode().promoCode(c).activationLimit(5) sets two fields and leaves the other six
   * null.
   */
  public ParamsPromoCode activationLimit(Integer activationLimit) {
    this.activationLimit = activationLimit;
    return this;
  }

  public ParamsPromoCode description(String description) {
    this.description = description;
    return this;
  }

  public ParamsPromoCode duration(Double duration) {
    this.duration = duration;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ParamsPromoCode paramsPromoCode = (ParamsPromoCode)o;
    // Eight comparisons joined by &&, ending at the first mismatch. Objects.equals calls equals
    // rather than ==, so two separate Integer 5 objects or two Double 1.5 objects still match.
    return Objects.equals(this.promoCode, paramsPromoCode.promoCode) && Objects.equals(this.validUntil, paramsPromoCode.validUntil) && Objects.equals(this.duration, paramsPromoCode.duration) && Objects.equals(this.activationLimit, paramsPromoCode.activationLimit) && Objects.equals(this.tag, paramsPromoCode.tag) && Objects.equals(this.ownerId, paramsPromoCode.ownerId) && Objects.equals(this.ownerEmail, paramsPromoCode.ownerEmail) && Objects.equals(this.description, paramsPromoCode.description);
  }

  public Integer getActivationLimit() {
    return this.activationLimit;
  }

  public String getDescription() {
    return this.description;
  }

  public Double getDuration() {
    return this.duration;
  }

  public String getOwnerEmail() {
    return this.ownerEmail;
  }

  public String getOwnerId() {
    return this.ownerId;
  }

  public String getPromoCode() {
    return this.promoCode;
  }

  public String getTag() {
    return this.tag;
  }

  public Double getValidUntil() {
    return this.validUntil;
  }

  @Override
  public int hashCode() {
    // Covers the same eight fields that equals compares, so equal promo codes always hash alike.
    return Objects.hash(new Object[] { this.promoCode, this.validUntil, this.duration, this.activationLimit, this.tag, this.ownerId, this.ownerEmail, this.description });
  }

  public ParamsPromoCode ownerEmail(String ownerEmail) {
    this.ownerEmail = ownerEmail;
    return this;
  }

  public ParamsPromoCode ownerId(String ownerId) {
    this.ownerId = ownerId;
    return this;
  }

  public ParamsPromoCode promoCode(String promoCode) {
    this.promoCode = promoCode;
    return this;
  }

  public void setActivationLimit(Integer activationLimit) {
    this.activationLimit = activationLimit;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }

  public void setOwnerEmail(String ownerEmail) {
    this.ownerEmail = ownerEmail;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public void setPromoCode(String promoCode) {
    this.promoCode = promoCode;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setValidUntil(Double validUntil) {
    this.validUntil = validUntil;
  }

  public ParamsPromoCode tag(String tag) {
    this.tag = tag;
    return this;
  }

  @Override
  public String toString() {
    // Prints every field on its own line, indented four spaces, with null shown as "null", between
    // the class header and a closing brace.
    return "class ParamsPromoCode {\n    promoCode: " + toIndentedString(this.promoCode) + "\n    validUntil: " + toIndentedString(this.validUntil) + "\n    duration: " + toIndentedString(this.duration) + "\n    activationLimit: " + toIndentedString(this.activationLimit) + "\n    tag: " + toIndentedString(this.tag) + "\n    ownerId: " + toIndentedString(this.ownerId) + "\n    ownerEmail: " + toIndentedString(this.ownerEmail) + "\n    description: " + toIndentedString(this.description) + "\n}";
  }

  public ParamsPromoCode validUntil(Double validUntil) {
    this.validUntil = validUntil;
    return this;
  }
}
