/*
 * Describes one event with string id, name and value, a numeric created_at and a string-to-string
 * meta map, each mapped to its JSON key by Gson. Every field starts null. putMetaItem creates the
 * map the first time an entry is added, while meta(...) and setMeta replace the whole map
 * reference. equals and hashCode both take in all five fields, including the contents of the map.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ParamsEvent {
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("value")
  private String value = null;

  /**
   * Boxed Double, so an unset time stays null instead of becoming 0.0.
   */
  @SerializedName("created_at")
  private Double createdAt = null;

  /**
   * Stays null until it is assigned or putMetaItem first runs. getMeta returns this same
   * reference, so changes made through it show up in this object.
   */
  @SerializedName("meta")
  private Map<String, String> meta = null;

  private String toIndentedString(Object o) {
    if (o == null)
      return "null"; 
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsEvent createdAt(Double createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    ParamsEvent paramsEvent = (ParamsEvent)o;
    return Objects.equals(this.id, paramsEvent.id) && Objects.equals(this.name, paramsEvent.name) && Objects.equals(this.value, paramsEvent.value) && Objects.equals(this.createdAt, paramsEvent.createdAt) && Objects.equals(this.meta, paramsEvent.meta);
  }

  public Double getCreatedAt() {
    return this.createdAt;
  }

  public String getId() {
    return this.id;
  }

  public Map<String, String> getMeta() {
    return this.meta;
  }

  public String getName() {
    return this.name;
  }

  public String getValue() {
    return this.value;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, and the map adds a hash of its contents,
    // so equal events produce equal hashes.
    return Objects.hash(new Object[] { this.id, this.name, this.value, this.createdAt, this.meta });
  }

  public ParamsEvent id(String id) {
    this.id = id;
    return this;
  }

  public ParamsEvent meta(Map<String, String> meta) {
    this.meta = meta;
    return this;
  }

  public ParamsEvent name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Creates a HashMap on first use, so callers need not set meta up beforehand. A repeated key
   * overwrites the earlier entry: putting ("a","1") and then ("a","2") leaves the single entry
   * "a"="2". If meta was set to a map that does not support put, that map's exception propagates
   * from here.
   */
  public ParamsEvent putMetaItem(String key, String metaValue) {
    if (this.meta == null)
      this.meta = new HashMap<String, String>(); 
    this.meta.put(key, metaValue);
    return this;
  }

  public void setCreatedAt(Double createdAt) {
    this.createdAt = createdAt;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMeta(Map<String, String> meta) {
    this.meta = meta;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return "class ParamsEvent {\n    id: " + toIndentedString(this.id) + "\n    name: " + toIndentedString(this.name) + "\n    value: " + toIndentedString(this.value) + "\n    createdAt: " + toIndentedString(this.createdAt) + "\n    meta: " + toIndentedString(this.meta) + "\n}";
  }

  public ParamsEvent value(String value) {
    this.value = value;
    return this;
  }
}
