/*
 * Gson parses one linked-account entry into four fields that have only getters; an absent key
 * leaves its field null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * An outside account that can be linked to this one; url opens the linking.
 */
public class ResponseV4LinkedAccount {
  /**
   * Only ON and OFF are known, so any other JSON state parses to null.
   */
  public enum StateEnum {
    ON, OFF
  }

  /**
   * OAUTH2_BUTTON is the only kind listed, so any other kind reads as null.
   */
  public enum TypeEnum {
    OAUTH2_BUTTON
  }

  @SerializedName("id")
  private String id = null;

  @SerializedName("state")
  private StateEnum state = null;

  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("url")
  private String url = null;

  public String getId() {
    return id;
  }

  public StateEnum getState() {
    return state;
  }

  public TypeEnum getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }
}
