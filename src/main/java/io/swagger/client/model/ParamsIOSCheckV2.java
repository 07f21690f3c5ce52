/*
 * Groups five optional values that Gson reads and writes under the keys named in @SerializedName:
 * token, password, uid, a Double price and currency. Each field has a chained method that returns
 * this object and a void setter, and every field starts null. equals and hashCode both work over
 * the same five fields, so objects that compare equal also hash alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParamsIOSCheckV2 {
  @SerializedName("token")
  private String token = null;

  @SerializedName("password")
  private String password = null;

  @SerializedName("uid")
  private String uid = null;

  /**
   * Boxed Double, so an unset price stays null rather than 0.0.
   */
  @SerializedName("price")
  private Double price = null;

  @SerializedName("currency")
  private String currency = null;

  /**
   * Returns "null" for a null value; otherwise it adds four spaces after each line break so the
   * value stays aligned inside toString.
   */
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsIOSCheckV2 currency(String currency) {
    this.currency = currency;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ParamsIOSCheckV2 paramsIOSCheckV2 = (ParamsIOSCheckV2)o;
    // Joins five Objects.equals checks with &&, so the first mismatch ends the comparison. Null
    // matches only null.
    return Objects.equals(this.token, paramsIOSCheckV2.token) && Objects.equals(this.password, paramsIOSCheckV2.password) && Objects.equals(this.uid, paramsIOSCheckV2.uid) && Objects.equals(this.price, paramsIOSCheckV2.price) && Objects.equals(this.currency, paramsIOSCheckV2.currency);
  }

  public String getCurrency() {
    return this.currency;
  }

  public String getPassword() {
    return this.password;
  }

  public Double getPrice() {
    return this.price;
  }

  public String getToken() {
    return this.token;
  }

  public String getUid() {
    return this.uid;
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the fields in an array, so the result depends on their order. Reordering
    // them would change hash values but not which objects are equal.
    return Objects.hash(new Object[] { this.token, this.password, this.uid, this.price, this.currency });
  }

  public ParamsIOSCheckV2 password(String password) {
    this.password = password;
    return this;
  }

  public ParamsIOSCheckV2 price(Double price) {
    this.price = price;
    return this;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  @Override
  public String toString() {
    // Lays out each field on its own indented line between the class header and a closing brace.
    return "class ParamsIOSCheckV2 {\n    token: " + toIndentedString(this.token) + "\n    password: " + toIndentedString(this.password) + "\n    uid: " + toIndentedString(this.uid) + "\n    price: " + toIndentedString(this.price) + "\n    currency: " + toIndentedString(this.currency) + "\n}";
  }

  public ParamsIOSCheckV2 token(String token) {
    this.token = token;
    return this;
  }

  public ParamsIOSCheckV2 uid(String uid) {
    this.uid = uid;
    return this;
  }
}
