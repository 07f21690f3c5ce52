/*
 * Holds the two string identifiers price_id and payment_method_id, and Gson reads and writes them
 * straight from the annotated fields under those JSON keys. Callers fill the fields either through
 * the chained methods, which return the same instance, or through the void setters; both paths
 * write the same two fields. equals, hashCode and toString each cover exactly these two fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ParamsStripeSubscription
 */

public class ParamsStripeSubscription {
  @SerializedName("price_id")
  private String priceId = null;

  @SerializedName("payment_method_id")
  private String paymentMethodId = null;

  /**
   * Prints null as the text null and pushes each embedded line break four spaces right, so a value
   * "a\nb" becomes "a\n    b" and stays under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means an instance of a subclass is never equal to this one, even
    // when its field values match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ParamsStripeSubscription paramsStripeSubscription = (ParamsStripeSubscription) o;
    return Objects.equals(this.priceId, paramsStripeSubscription.priceId) &&
        Objects.equals(this.paymentMethodId, paramsStripeSubscription.paymentMethodId);
  }

  /**
   * Get paymentMethodId
   * 
   * @return paymentMethodId
   **/

  public String getPaymentMethodId() {
    return paymentMethodId;
  }

  /**
   * Get priceId
   * 
   * @return priceId
   **/

  public String getPriceId() {
    return priceId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(priceId, paymentMethodId);
  }

  public ParamsStripeSubscription paymentMethodId(String paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
    return this;
  }

  public ParamsStripeSubscription priceId(String priceId) {
    this.priceId = priceId;
    return this;
  }

  /**
   * Set paymentMethodId
   * 
   * @param paymentMethodId
   **/

  public void setPaymentMethodId(String paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
  }

  /**
   * Set priceId
   * 
   * @param priceId
   **/

  public void setPriceId(String priceId) {
    this.priceId = priceId;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("class ParamsStripeSubscription {\n");

    b.append("    priceId: ").append(toIndentedString(priceId)).append("\n");
    b.append("    paymentMethodId: ").append(toIndentedString(paymentMethodId)).append("\n");
    b.append("}");
    return b.toString();
  }
}
