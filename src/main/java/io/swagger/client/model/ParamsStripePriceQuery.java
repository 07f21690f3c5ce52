/*
 * Holds two optional strings, region and campaign, that Gson maps to the JSON keys with the same
 * names. Each has a chained method and a void setter, and equality, hashing and printing all cover
 * both fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ParamsStripePriceQuery {
  @SerializedName("region")
  private String region = null;

  @SerializedName("campaign")
  private String campaign = null;

  /**
   * Null becomes "null"; otherwise each line break in the value is followed by four spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsStripePriceQuery campaign(String campaign) {
    this.campaign = campaign;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ParamsStripePriceQuery paramsStripePriceQuery = (ParamsStripePriceQuery)o;
    // Returns false right away if region differs; otherwise the result is whether campaign
    // matches, with null equal only to null.
    return !Objects.equals(this.region, paramsStripePriceQuery.region) ? false : (!!Objects.equals(this.campaign, paramsStripePriceQuery.campaign));
  }

  public String getCampaign() {
    return this.campaign;
  }

  public String getRegion() {
    return this.region;
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal queries share a hash code.
    return Objects.hash(new Object[] { this.region, this.campaign });
  }

  public ParamsStripePriceQuery region(String region) {
    this.region = region;
    return this;
  }

  public void setCampaign(String campaign) {
    this.campaign = campaign;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  @Override
  public String toString() {
    // With region "x" and no campaign set, this yields "class ParamsStripePriceQuery {\n
    // region: x\n    campaign: null\n}".
    return "class ParamsStripePriceQuery {\n    region: " + toIndentedString(this.region) + "\n    campaign: " + toIndentedString(this.campaign) + "\n}";
  }
}
