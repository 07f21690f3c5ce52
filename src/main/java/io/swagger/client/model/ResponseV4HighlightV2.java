package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * One highlight item: a title key and its value as text.
 */
public class ResponseV4HighlightV2 {
  public enum TypeEnum {
    @SerializedName("title")
    TITLE,

    @SerializedName("image")
    IMAGE,

    @SerializedName("regular_number")
    REGULAR_NUMBER,

    @SerializedName("regular_duration")
    REGULAR_DURATION,

    @SerializedName("regular_string")
    REGULAR_STRING,

    @SerializedName("regular_image")
    REGULAR_IMAGE,

    @SerializedName("hero_duration")
    HERO_DURATION,

    @SerializedName("modes_summary")
    MODES_SUMMARY,

    @SerializedName("animation")
    ANIMATION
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
