package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * How the account signed in.
 */
public class ResponseV4Login {
  public enum TypeEnum {
    @SerializedName("email")
    EMAIL,

    @SerializedName("anonymous")
    ANONYMOUS,

    @SerializedName("apple")
    APPLE,

    @SerializedName("facebook")
    FACEBOOK,

    @SerializedName("google")
    GOOGLE
  }

  @SerializedName("type")
  private TypeEnum type = null;

  public TypeEnum getType() {
    return type;
  }
}
