/*
 * Holds two optional strings that Gson reads and writes under the JSON keys "secret" and
 * "new_secret". Each can be set by a chained method that returns this same object or by a void
 * setter. equals and hashCode are both built from the same two fields, so two objects that compare
 * equal also hash alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParamsConnectedDeviceCreate {
  @SerializedName("secret")
  private String secret = null;

  @SerializedName("new_secret")
  private String newSecret = null;

  /**
   * Turns null into the text "null" and adds four spaces after every line break, so a multi-line
   * value lines up under its label in toString.
   */
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ParamsConnectedDeviceCreate paramsConnectedDeviceCreate = (ParamsConnectedDeviceCreate)o;
    // Returns false as soon as secret differs, without comparing newSecret; Objects.equals counts
    // two nulls as equal.
    return !Objects.equals(this.secret, paramsConnectedDeviceCreate.secret) ? false : (!!Objects.equals(this.newSecret, paramsConnectedDeviceCreate.newSecret));
  }

  public String getNewSecret() {
    return this.newSecret;
  }

  public String getSecret() {
    return this.secret;
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { this.secret, this.newSecret });
  }

  public ParamsConnectedDeviceCreate newSecret(String newSecret) {
    this.newSecret = newSecret;
    return this;
  }

  public ParamsConnectedDeviceCreate secret(String secret) {
    this.secret = secret;
    return this;
  }

  public void setNewSecret(String newSecret) {
    this.newSecret = newSecret;
  }

  public void setSecret(String secret) {
    this.secret = secret;
  }

  @Override
  public String toString() {
    return "class ParamsConnectedDeviceCreate {\n    secret: " + toIndentedString(this.secret) + "\n    newSecret: " + toIndentedString(this.newSecret) + "\n}";
  }
}
