/*
 * Gathers eight optional values for a purchase: price, setup fee and payment method ids, an
 * Integer quantity, a nested ParamsBillingAddress object, a Boolean auto_geocode flag, and gift
 * description and picture id strings. Gson maps each field to the snake_case key in its
 * @SerializedName. Values are set by chained methods that return this object or by void setters.
 * None of them is required or checked here. equals and hashCode include billingAddress, so their
 * results also depend on how ParamsBillingAddress defines its own equals and hashCode.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParamsStripePurchase {
  @SerializedName("price_id")
  private String priceId = null;

  @SerializedName("setup_fee_id")
  private String setupFeeId = null;

  @SerializedName("payment_method_id")
  private String paymentMethodId = null;

  /**
   * Integer, so an unset quantity is null, not 0. No bound is enforced, so zero or negative values
   * pass through unchanged.
   */
  @SerializedName("quantity")
  private Integer quantity = null;

  /**
   * Stores whatever reference the caller passes in. Later changes to that ParamsBillingAddress
   * object show up through this one as well.
   */
  @SerializedName("billing_address")
  private ParamsBillingAddress billingAddress = null;

  /**
   * Boxed Boolean with three states: true, false, or null when the flag has not been set.
   */
  @SerializedName("auto_geocode")
  private Boolean autoGeocode = null;

  @SerializedName("gift_description")
  private String giftDescription = null;

  @SerializedName("gift_picture_id")
  private String giftPictureId = null;

  /**
   * For billingAddress, whose toString may span several lines, each inner line is shifted four
   * spaces so the nested block sits under its "billingAddress:" label.
   */
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsStripePurchase autoGeocode(Boolean autoGeocode) {
    this.autoGeocode = autoGeocode;
    return this;
  }

  public ParamsStripePurchase billingAddress(ParamsBillingAddress billingAddress) {
    this.billingAddress = billingAddress;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ParamsStripePurchase paramsStripePurchase = (ParamsStripePurchase)o;
    // Compares all eight fields in declaration order and stops at the first mismatch. The
    // billingAddress comparison uses that object's own equals.
    return Objects.equals(this.priceId, paramsStripePurchase.priceId) && Objects.equals(this.setupFeeId, paramsStripePurchase.setupFeeId) && Objects.equals(this.paymentMethodId, paramsStripePurchase.paymentMethodId) && Objects.equals(this.quantity, paramsStripePurchase.quantity) && Objects.equals(this.billingAddress, paramsStripePurchase.billingAddress) && Objects.equals(this.autoGeocode, paramsStripePurchase.autoGeocode) && Objects.equals(this.giftDescription, paramsStripePurchase.giftDescription) && Objects.equals(this.giftPictureId, paramsStripePurchase.giftPictureId);
  }

  public ParamsBillingAddress getBillingAddress() {
    return this.billingAddress;
  }

  public String getGiftDescription() {
    return this.giftDescription;
  }

  public String getGiftPictureId() {
    return this.giftPictureId;
  }

  public String getPaymentMethodId() {
    return this.paymentMethodId;
  }

  public String getPriceId() {
    return this.priceId;
  }

  public Integer getQuantity() {
    return this.quantity;
  }

  public String getSetupFeeId() {
    return this.setupFeeId;
  }

  public ParamsStripePurchase giftDescription(String giftDescription) {
    this.giftDescription = giftDescription;
    return this;
  }

  public ParamsStripePurchase giftPictureId(String giftPictureId) {
    this.giftPictureId = giftPictureId;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares. The billingAddress part comes from that
    // object's own hashCode.
    return Objects.hash(new Object[] { this.priceId, this.setupFeeId, this.paymentMethodId, this.quantity, this.billingAddress, this.autoGeocode, this.giftDescription, this.giftPictureId });
  }

  /**
   * Returns the boxed value, which may be null. Unboxing it into a boolean while it is unset
   * throws NullPointerException.
   */
  public Boolean isAutoGeocode() {
    return this.autoGeocode;
  }

  public ParamsStripePurchase paymentMethodId(String paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
    return this;
  }

  public ParamsStripePurchase priceId(String priceId) {
    this.priceId = priceId;
    return this;
  }

  public ParamsStripePurchase quantity(Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  /**
   * Accepts null, which puts the flag back into the unset state.
   */
  public void setAutoGeocode(Boolean autoGeocode) {
    this.autoGeocode = autoGeocode;
  }

  public void setBillingAddress(ParamsBillingAddress billingAddress) {
    this.billingAddress = billingAddress;
  }

  public void setGiftDescription(String giftDescription) {
    this.giftDescription = giftDescription;
  }

  public void setGiftPictureId(String giftPictureId) {
    this.giftPictureId = giftPictureId;
  }

  public void setPaymentMethodId(String paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
  }

  public void setPriceId(String priceId) {
    this.priceId = priceId;
  }

  /**
   * Stores the value unchecked; a null here clears any earlier quantity.
   */
  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }

  public void setSetupFeeId(String setupFeeId) {
    this.setupFeeId = setupFeeId;
  }

  public ParamsStripePurchase setupFeeId(String setupFeeId) {
    this.setupFeeId = setupFeeId;
    return this;
  }

  @Override
  public String toString() {
    // Prints one field per line. Any line breaks inside billingAddress's text are indented by
    // toIndentedString, so the nested block stays under its label.
    return "class ParamsStripePurchase {\n    priceId: " + toIndentedString(this.priceId) + "\n    setupFeeId: " + toIndentedString(this.setupFeeId) + "\n    paymentMethodId: " + toIndentedString(this.paymentMethodId) + "\n    quantity: " + toIndentedString(this.quantity) + "\n    billingAddress: " + toIndentedString(this.billingAddress) + "\n    autoGeocode: " + toIndentedString(this.autoGeocode) + "\n    giftDescription: " + toIndentedString(this.giftDescription) + "\n    giftPictureId: " + toIndentedString(this.giftPictureId) + "\n}";
  }
}
