/*
 * Models one price entry read from JSON by Gson, with two nested string-backed enums for its type
 * and billing interval and a free-form string map of metadata. Each enum carries its own
 * TypeAdapter, attached with @JsonAdapter, that writes the enum's wire string and reads a string
 * back through fromValue. An unknown string therefore becomes null rather than an error. Values
 * come in through fluent methods or setters, and equals, hashCode and toString cover all seven
 * fields.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * ResponseV4StripePrice
 */

public class ResponseV4StripePrice {
  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("currency")
  private String currency = null;

  @SerializedName("unit_amount")
  private Integer unitAmount = null;

  @SerializedName("interval")
  private IntervalEnum interval = null;

  /**
   * Stays null until metadata(...), setMetadata or putMetadataItem supplies a map, so readers must
   * handle null rather than expect an empty map.
   */
  @SerializedName("metadata")
  private Map<String, String> metadata = null;

  @SerializedName("trial_period_days")
  private Integer trialPeriodDays = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public ResponseV4StripePrice currency(String currency) {
    this.currency = currency;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseV4StripePrice responseV4StripePrice = (ResponseV4StripePrice) o;
    return Objects.equals(this.type, responseV4StripePrice.type)
            && Objects.equals(this.id, responseV4StripePrice.id)
            && Objects.equals(this.currency, responseV4StripePrice.currency)
            && Objects.equals(this.unitAmount, responseV4StripePrice.unitAmount)
            && Objects.equals(this.interval, responseV4StripePrice.interval)
            && Objects.equals(this.metadata, responseV4StripePrice.metadata)
            && Objects.equals(this.trialPeriodDays, responseV4StripePrice.trialPeriodDays);
  }

  /**
   * Get currency
   *
   * @return currency
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * Get id
   *
   * @return id
   */
  public String getId() {
    return id;
  }

  /**
   * Get interval
   *
   * @return interval
   */
  public IntervalEnum getInterval() {
    return interval;
  }

  /**
   * Get metadata
   *
   * @return metadata
   */
  public Map<String, String> getMetadata() {
    return metadata;
  }

  /**
   * Get trialPeriodDays
   *
   * @return trialPeriodDays
   */
  public Integer getTrialPeriodDays() {
    return trialPeriodDays;
  }

  /**
   * Get type
   *
   * @return type
   */
  public TypeEnum getType() {
    return type;
  }

  /**
   * Get unitAmount
   *
   * @return unitAmount
   */
  public Integer getUnitAmount() {
    return unitAmount;
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, id, currency, unitAmount, interval, metadata, trialPeriodDays);
  }

  public ResponseV4StripePrice id(String id) {
    this.id = id;
    return this;
  }

  public ResponseV4StripePrice interval(IntervalEnum interval) {
    this.interval = interval;
    return this;
  }

  /**
   * Keeps the caller's map reference itself, so later changes to that map, including those made by
   * putMetadataItem, show up on both sides.
   */
  public ResponseV4StripePrice metadata(Map<String, String> metadata) {
    this.metadata = metadata;
    return this;
  }

  /**
   * Creates a HashMap on first use so items can be added without an earlier setMetadata call;
   * putting an existing key replaces its value.
   */
  public ResponseV4StripePrice putMetadataItem(String key, String metadataItem) {
    if (this.metadata == null) {
      this.metadata = new HashMap<String, String>();
    }
    this.metadata.put(key, metadataItem);
    return this;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInterval(IntervalEnum interval) {
    this.interval = interval;
  }

  public void setMetadata(Map<String, String> metadata) {
    this.metadata = metadata;
  }

  public void setTrialPeriodDays(Integer trialPeriodDays) {
    this.trialPeriodDays = trialPeriodDays;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public void setUnitAmount(Integer unitAmount) {
    this.unitAmount = unitAmount;
  }

  @Override
  public String toString() {
    // Each value goes through toIndentedString, so a HashMap's single-line form such as {k=v}
    // prints unchanged, while any multi-line value is indented under its label.
    return "class ResponseV4StripePrice {\n"
            + "    type: "
            + toIndentedString(type)
            + "\n"
            + "    id: "
            + toIndentedString(id)
            + "\n"
            + "    currency: "
            + toIndentedString(currency)
            + "\n"
            + "    unitAmount: "
            + toIndentedString(unitAmount)
            + "\n"
            + "    interval: "
            + toIndentedString(interval)
            + "\n"
            + "    metadata: "
            + toIndentedString(metadata)
            + "\n"
            + "    trialPeriodDays: "
            + toIndentedString(trialPeriodDays)
            + "\n"
            + "}";
  }

  public ResponseV4StripePrice trialPeriodDays(Integer trialPeriodDays) {
    this.trialPeriodDays = trialPeriodDays;
    return this;
  }

  public ResponseV4StripePrice type(TypeEnum type) {
    this.type = type;
    return this;
  }

  public ResponseV4StripePrice unitAmount(Integer unitAmount) {
    this.unitAmount = unitAmount;
    return this;
  }

  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    ONE_TIME("ONE_TIME"),

    RECURRING("RECURRING");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose wire string equals the
     * argument exactly; matching is case-sensitive, so "one_time" or null yields null rather than
     * an exception.
     */
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (String.valueOf(b.value).equals(value)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(JsonWriter jsonWriter, TypeEnum enumeration) throws IOException {
        // Writes the wire string from getValue, not name(), so the JSON carries the strings passed
        // to the constructors.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number and returns its text, which matches no constant,
        // so a numeric type value is read as null.
        Object value = jsonReader.nextString();
        return TypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Same constants as the PeriodEnum of ResponseV4SubscriptionInfo except the first, NONE here
   * against NOPERIOD there, so converting between the two by string turns NONE into null.
   */
  @JsonAdapter(IntervalEnum.Adapter.class)
  public enum IntervalEnum {
    NONE("NONE"),

    MONTH("MONTH"),

    MONTH_3("MONTH_3"),

    YEAR("YEAR"),

    LIFETIME("LIFETIME"),

    WEEK("WEEK"),

    DAY("DAY");

    private String value;

    IntervalEnum(String value) {
      this.value = value;
    }

    /**
     * Same exact, case-sensitive lookup as TypeEnum.fromValue: fromValue("MONTH_3") returns
     * MONTH_3, while fromValue("month") returns null.
     */
    public static IntervalEnum fromValue(String value) {
      for (IntervalEnum b : IntervalEnum.values()) {
        if (String.valueOf(b.value).equals(value)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<IntervalEnum> {
      @Override
      public void write(JsonWriter jsonWriter, IntervalEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public IntervalEnum read(JsonReader jsonReader) throws IOException {
        // A string not in the list above, for example "QUARTER", comes back as null, so the
        // interval field ends up null instead of the whole parse failing.
        Object value = jsonReader.nextString();
        return IntervalEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
