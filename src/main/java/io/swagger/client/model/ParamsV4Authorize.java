package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Signs in with a provider token, or with a token of the service itself (TOKEN). Enum values
 * travel as their names, as in the other models.
 */
public class ParamsV4Authorize {
  public enum TypeEnum {
    FACEBOOK, GOOGLE, APPLE, TOKEN
  }

  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("token")
  private String token = null;

  public ParamsV4Authorize type(TypeEnum type) {
    this.type = type;
    return this;
  }

  public ParamsV4Authorize token(String token) {
    this.token = token;
    return this;
  }
}
