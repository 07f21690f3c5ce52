/*
 * Holds one named variable from a response (name, value, value name and a Boolean flag), which
 * Gson maps from its JSON keys and leaves null when a key is absent. ResponseV4ApiResponse carries
 * a list of these in dynamicVariables. Chainable methods return this, and equals, hashCode and
 * toString all use the same four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ResponseV4DynamicVariable {
  @SerializedName("name")

  private String name = null;

  @SerializedName("value")

  private String value = null;

  @SerializedName("value_name")

  private String valueName = null;

  /**
   * A boxed Boolean, so an absent key gives null; unboxing the result of isSendToAnalytic without
   * a null check throws NullPointerException.
   */
  @SerializedName("send_to_analytic")

  private Boolean sendToAnalytic = null;


  public ResponseV4DynamicVariable name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The value stays a String; nothing in this class converts it to another type.
   */
  public ResponseV4DynamicVariable value(String value) {
    this.value = value;
    return this;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public ResponseV4DynamicVariable valueName(String valueName) {
    this.valueName = valueName;
    return this;
  }

  public String getValueName() {
    return valueName;
  }

  public void setValueName(String valueName) {
    this.valueName = valueName;
  }

  public ResponseV4DynamicVariable sendToAnalytic(Boolean sendToAnalytic) {
    this.sendToAnalytic = sendToAnalytic;
    return this;
  }

   
  /**
   * If dynamic variable should be send to analytic
   * @return sendToAnalytic
  **/
  
  public Boolean isSendToAnalytic() {
    return sendToAnalytic;
  }

  public void setSendToAnalytic(Boolean sendToAnalytic) {
    this.sendToAnalytic = sendToAnalytic;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseV4DynamicVariable responseV4DynamicVariable = (ResponseV4DynamicVariable) o;
    // Two variables are equal only when all four fields match, nulls included; nothing here merges
    // or removes duplicates that share a name.
    return Objects.equals(this.name, responseV4DynamicVariable.name) &&
        Objects.equals(this.value, responseV4DynamicVariable.value) &&
        Objects.equals(this.valueName, responseV4DynamicVariable.valueName) &&
        Objects.equals(this.sendToAnalytic, responseV4DynamicVariable.sendToAnalytic);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value, valueName, sendToAnalytic);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResponseV4DynamicVariable {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    valueName: ").append(toIndentedString(valueName)).append("\n");
    sb.append("    sendToAnalytic: ").append(toIndentedString(sendToAnalytic)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Each newline in the printed value gains four spaces of indent, which keeps nested output
    // aligned.
    return o.toString().replace("\n", "\n    ");
  }

}
