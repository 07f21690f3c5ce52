/*
 * Carries three optional strings that Gson maps to the JSON keys "keywords", "image_url" and
 * "email". Each field can be set by a chained method that returns this object, as in new
 * ParamsDream().keywords(k).email(e), or by a void setter, and any field left unset stays null.
 * equals, hashCode and toString all cover the same three fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParamsDream {
  @SerializedName("keywords")
  private String keywords = null;

  @SerializedName("image_url")
  private String imageUrl = null;

  @SerializedName("email")
  private String email = null;

  /**
   * For a value whose toString is "a\nb" this returns "a\n    b", which keeps the second line
   * indented under the field label.
   */
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsDream email(String email) {
    this.email = email;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ParamsDream paramsDream = (ParamsDream)o;
    // Compares the fields in declaration order and stops at the first mismatch; a null field
    // matches only another null.
    return Objects.equals(this.keywords, paramsDream.keywords) && Objects.equals(this.imageUrl, paramsDream.imageUrl) && Objects.equals(this.email, paramsDream.email);
  }

  public String getEmail() {
    return this.email;
  }

  public String getImageUrl() {
    return this.imageUrl;
  }

  public String getKeywords() {
    return this.keywords;
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[] { this.keywords, this.imageUrl, this.email });
  }

  public ParamsDream imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  public ParamsDream keywords(String keywords) {
    this.keywords = keywords;
    return this;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  @Override
  public String toString() {
    return "class ParamsDream {\n    keywords: " + toIndentedString(this.keywords) + "\n    imageUrl: " + toIndentedString(this.imageUrl) + "\n    email: " + toIndentedString(this.email) + "\n}";
  }
}
