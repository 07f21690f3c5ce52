/*
 * Holds two strings that Gson maps to the JSON keys "ltd" and "lng". Both are kept as plain text,
 * so nothing here parses them as numbers or checks their range.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParamsLocation {
  @SerializedName("ltd")
  private String ltd = null;

  @SerializedName("lng")
  private String lng = null;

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
    ParamsLocation paramsLocation = (ParamsLocation)o;
    // Returns false as soon as ltd differs; otherwise the result is whether lng matches. Because
    // the values are text, "1.0" and "1.00" count as different.
    return !Objects.equals(this.ltd, paramsLocation.ltd) ? false : (!!Objects.equals(this.lng, paramsLocation.lng));
  }

  public String getLng() {
    return this.lng;
  }

  public String getLtd() {
    return this.ltd;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal locations get equal hashes.
    return Objects.hash(new Object[] { this.ltd, this.lng });
  }

  public ParamsLocation lng(String lng) {
    this.lng = lng;
    return this;
  }

  public ParamsLocation ltd(String ltd) {
    this.ltd = ltd;
    return this;
  }

  public void setLng(String lng) {
    this.lng = lng;
  }

  public void setLtd(String ltd) {
    this.ltd = ltd;
  }

  @Override
  public String toString() {
    return "class ParamsLocation {\n    ltd: " + toIndentedString(this.ltd) + "\n    lng: " + toIndentedString(this.lng) + "\n}";
  }
}
