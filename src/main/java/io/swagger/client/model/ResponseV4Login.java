/*
 * Gson fills type from the JSON key type; a missing key or an unlisted sign-in kind gives null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * How the account signed in.
 */
public class ResponseV4Login {
  public enum TypeEnum {
    EMAIL, ANONYMOUS, APPLE, FACEBOOK, GOOGLE
  }

  @SerializedName("type")
  private TypeEnum type = null;

  public TypeEnum getType() {
    return type;
  }
}
