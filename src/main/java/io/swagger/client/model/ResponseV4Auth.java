/*
 * Gson fills token from the JSON key token; there is no setter, and a missing key leaves it null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * The bearer token of the account the call ran for.
 */
public class ResponseV4Auth {
  @SerializedName("token")
  private String token = null;

  public String getToken() {
    return token;
  }
}
