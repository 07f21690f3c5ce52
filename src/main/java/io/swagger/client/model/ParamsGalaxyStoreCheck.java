/*
 * Collects six optional values: token, subscription id, region, uid, a Double price and a currency
 * string. Gson serializes them under the keys in their @SerializedName annotations, such as
 * "subscription_id". Values are set by chained methods that return this object or by void setters.
 * Nothing validates them, so any field may remain null. equals, hashCode and toString each cover
 * all six fields in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParamsGalaxyStoreCheck {
  @SerializedName("token")
  private String token = null;

  @SerializedName("subscription_id")
  private String subscriptionId = null;

  @SerializedName("region")
  private String region = null;

  @SerializedName("uid")
  private String uid = null;

  /**
   * Boxed so that a missing price stays null. Because equals compares it with Double.equals, 0.0
   * and -0.0 count as different and NaN counts as equal to NaN.
   */
  @SerializedName("price")
  private Double price = null;

  @SerializedName("currency")
  private String currency = null;

  /**
   * Null becomes "null"; any other value gets four extra spaces after each newline so it nests
   * inside toString's block.
   */
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsGalaxyStoreCheck currency(String currency) {
    this.currency = currency;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ParamsGalaxyStoreCheck paramsGalaxyStoreCheck = (ParamsGalaxyStoreCheck)o;
    // Stops at the first unequal field. Strings compare by content, and price follows the
    // Double.equals rules described above.
    return Objects.equals(this.token, paramsGalaxyStoreCheck.token) && Objects.equals(this.subscriptionId, paramsGalaxyStoreCheck.subscriptionId) && Objects.equals(this.region, paramsGalaxyStoreCheck.region) && Objects.equals(this.uid, paramsGalaxyStoreCheck.uid) && Objects.equals(this.price, paramsGalaxyStoreCheck.price) && Objects.equals(this.currency, paramsGalaxyStoreCheck.currency);
  }

  public String getCurrency() {
    return this.currency;
  }

  public Double getPrice() {
    return this.price;
  }

  public String getRegion() {
    return this.region;
  }

  public String getSubscriptionId() {
    return this.subscriptionId;
  }

  public String getToken() {
    return this.token;
  }

  public String getUid() {
    return this.uid;
  }

  @Override
  public int hashCode() {
    // Built from the same six fields that equals compares, in the same order, which keeps the two
    // methods consistent.
    return Objects.hash(new Object[] { this.token, this.subscriptionId, this.region, this.uid, this.price, this.currency });
  }

  public ParamsGalaxyStoreCheck price(Double price) {
    this.price = price;
    return this;
  }

  public ParamsGalaxyStoreCheck region(String region) {
    this.region = region;
    return this;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setSubscriptionId(String subscriptionId) {
    this.subscriptionId = subscriptionId;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public ParamsGalaxyStoreCheck subscriptionId(String subscriptionId) {
    this.subscriptionId = subscriptionId;
    return this;
  }

  @Override
  public String toString() {
    // Prints one field per line inside "class ParamsGalaxyStoreCheck { ... }", each line indented
    // four spaces, with unset fields shown as null.
    return "class ParamsGalaxyStoreCheck {\n    token: " + toIndentedString(this.token) + "\n    subscriptionId: " + toIndentedString(this.subscriptionId) + "\n    region: " + toIndentedString(this.region) + "\n    uid: " + toIndentedString(this.uid) + "\n    price: " + toIndentedString(this.price) + "\n    currency: " + toIndentedString(this.currency) + "\n}";
  }

  public ParamsGalaxyStoreCheck token(String token) {
    this.token = token;
    return this;
  }

  public ParamsGalaxyStoreCheck uid(String uid) {
    this.uid = uid;
    return this;
  }
}
