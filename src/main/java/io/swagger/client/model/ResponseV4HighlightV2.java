/*
 * Gson reads one highlight object into three fields that have only getters; a missing key leaves
 * its field null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * One highlight item: a title key and its value as text.
 */
public class ResponseV4HighlightV2 {
  /**
   * Gson maps the JSON type string to the constant with that exact name; an unlisted name parses
   * to null.
   */
  public enum TypeEnum {
    TITLE, IMAGE, REGULAR_NUMBER, REGULAR_DURATION, REGULAR_STRING, REGULAR_IMAGE, HERO_DURATION, MODES_SUMMARY, ANIMATION
  }

  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("data")
  private String data = null;

  public TypeEnum getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public String getData() {
    return data;
  }
}
