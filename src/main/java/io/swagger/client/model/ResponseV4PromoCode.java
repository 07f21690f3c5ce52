/*
 * Holds one promo-code record as Gson maps it from JSON, with each field bound to a snake_case
 * key. Values go in through chainable methods that return this or through void setters, and both
 * write the same fields. equals, hashCode and toString all walk the same six fields, so a new
 * field must be added to all three to keep them in step.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ResponseV4PromoCode
 */

public class ResponseV4PromoCode {
  /**
   * Every field starts null and is only overwritten when the JSON carries its key, so null means
   * the response left the value out, not zero or empty.
   */
  @SerializedName("promo_code")
  private String promoCode = null;

  @SerializedName("valid_until")
  private Double validUntil = null;

  @SerializedName("duration")
  private Double duration = null;

  @SerializedName("activation_limit")
  private Integer activationLimit = null;

  @SerializedName("activations")
  private Integer activations = null;

  @SerializedName("description")
  private String description = null;

  /**
   * Indents nested output: a value whose toString is "a\nb" becomes "a\n    b", so its
   * continuation lines stay under its label inside the braces built by toString; a null field
   * prints as the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Returns this so calls can be chained, as in new
   * ResponseV4PromoCode().promoCode(code).activations(0).
   */
  public ResponseV4PromoCode activationLimit(Integer activationLimit) {
    this.activationLimit = activationLimit;
    return this;
  }

  public ResponseV4PromoCode activations(Integer activations) {
    this.activations = activations;
    return this;
  }

  public ResponseV4PromoCode description(String description) {
    this.description = description;
    return this;
  }

  public ResponseV4PromoCode duration(Double duration) {
    this.duration = duration;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes instead of using instanceof means a subclass instance never equals an
    // instance of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseV4PromoCode responseV4PromoCode = (ResponseV4PromoCode) o;
    // Objects.equals treats two nulls as equal, so two freshly built objects compare equal; the
    // Double fields use Double.equals, under which NaN equals NaN but 0.0 differs from -0.0.
    return Objects.equals(this.promoCode, responseV4PromoCode.promoCode)
            && Objects.equals(this.validUntil, responseV4PromoCode.validUntil)
            && Objects.equals(this.duration, responseV4PromoCode.duration)
            && Objects.equals(this.activationLimit, responseV4PromoCode.activationLimit)
            && Objects.equals(this.activations, responseV4PromoCode.activations)
            && Objects.equals(this.description, responseV4PromoCode.description);
  }

  /**
   * Get activationLimit
   *
   * @return activationLimit
   */
  public Integer getActivationLimit() {
    return activationLimit;
  }

  /**
   * Get activations
   *
   * @return activations
   */
  public Integer getActivations() {
    return activations;
  }

  /**
   * Get description
   *
   * @return description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Get duration
   *
   * @return duration
   */
  public Double getDuration() {
    return duration;
  }

  /**
   * Get promoCode
   *
   * @return promoCode
   */
  public String getPromoCode() {
    return promoCode;
  }

  /**
   * Get validUntil
   *
   * @return validUntil
   */
  public Double getValidUntil() {
    return validUntil;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields compared in equals, so equal objects get equal hash codes;
    // changing a field after using the object as a HashMap key changes its hash and can make it
    // unfindable.
    return Objects.hash(
            promoCode, validUntil, duration, activationLimit, activations, description);
  }

  public ResponseV4PromoCode promoCode(String promoCode) {
    this.promoCode = promoCode;
    return this;
  }

  public void setActivationLimit(Integer activationLimit) {
    this.activationLimit = activationLimit;
  }

  public void setActivations(Integer activations) {
    this.activations = activations;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }

  public void setPromoCode(String promoCode) {
    this.promoCode = promoCode;
  }

  public void setValidUntil(Double validUntil) {
    this.validUntil = validUntil;
  }

  @Override
  public String toString() {
    return "class ResponseV4PromoCode {\n"
            + "    promoCode: "
            + toIndentedString(promoCode)
            + "\n"
            + "    validUntil: "
            + toIndentedString(validUntil)
            + "\n"
            + "    duration: "
            + toIndentedString(duration)
            + "\n"
            + "    activationLimit: "
            + toIndentedString(activationLimit)
            + "\n"
            + "    activations: "
            + toIndentedString(activations)
            + "\n"
            + "    description: "
            + toIndentedString(description)
            + "\n"
            + "}";
  }

  public ResponseV4PromoCode validUntil(Double validUntil) {
    this.validUntil = validUntil;
    return this;
  }
}
