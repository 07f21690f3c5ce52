/*
 * Models a subscription status record read from JSON by Gson: fifteen fields bound to snake_case
 * keys, six of them typed by nested string-backed enums. Every enum follows one pattern: a
 * constructor-held wire string, a fromValue lookup that returns null for unknown input, and a
 * TypeAdapter attached with @JsonAdapter that writes getValue and reads through fromValue. Fields
 * are filled by the fluent methods, which return this, or by the void setters. Both write the same
 * fields and can be mixed. equals, hashCode and toString each go over all fifteen fields in
 * declaration order.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * ResponseV4SubscriptionInfo
 */

public class ResponseV4SubscriptionInfo {
  /**
   * This TypeEnum is a separate type from ResponseV4StripePrice.TypeEnum despite the shared simple
   * name, so code using both must qualify it with its enclosing class.
   */
  @SerializedName("type")
  private TypeEnum type = null;

  @SerializedName("valid_until")
  private Double validUntil = null;

  /**
   * store and prevStore hold different enum types with identical constants, so a value cannot be
   * copied between them directly; go through the wire string, as in
   * PrevStoreEnum.fromValue(StoreEnum.STRIPE.getValue()), which yields PrevStoreEnum.STRIPE.
   */
  @SerializedName("store")
  private StoreEnum store = null;

  @SerializedName("prev_store")
  private PrevStoreEnum prevStore = null;

  @SerializedName("trial_type")
  private TrialTypeEnum trialType = null;

  @SerializedName("price_id")
  private String priceId = null;

  @SerializedName("time_left")
  private Double timeLeft = null;

  /**
   * The Boolean fields are boxed and start null, so a key missing from the JSON leaves them null
   * rather than false.
   */
  @SerializedName("cancel_at_period_end")
  private Boolean cancelAtPeriodEnd = null;

  @SerializedName("period")
  private PeriodEnum period = null;

  @SerializedName("promo_type")
  private PromoTypeEnum promoType = null;

  @SerializedName("trial_canceled")
  private Boolean trialCanceled = null;

  @SerializedName("store_trial")
  private Boolean storeTrial = null;

  @SerializedName("multiple_subscriptions")
  private Boolean multipleSubscriptions = null;

  @SerializedName("price")
  private Integer price = null;

  @SerializedName("currency")
  private String currency = null;

  /**
   * Shifts every embedded newline by four spaces so nested multi-line output stays inside this
   * object's block; null prints as the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public ResponseV4SubscriptionInfo cancelAtPeriodEnd(Boolean cancelAtPeriodEnd) {
    this.cancelAtPeriodEnd = cancelAtPeriodEnd;
    return this;
  }

  public ResponseV4SubscriptionInfo currency(String currency) {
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
    // The cast cannot fail here because the getClass check above already matched the exact class.
    ResponseV4SubscriptionInfo responseV4SubscriptionInfo = (ResponseV4SubscriptionInfo) o;
    // Enum fields compare as constants, so two values read from the same wire string are equal;
    // two records whose store strings both failed to match hold null there and so also compare
    // equal on that field.
    return Objects.equals(this.type, responseV4SubscriptionInfo.type)
            && Objects.equals(this.validUntil, responseV4SubscriptionInfo.validUntil)
            && Objects.equals(this.store, responseV4SubscriptionInfo.store)
            && Objects.equals(this.prevStore, responseV4SubscriptionInfo.prevStore)
            && Objects.equals(this.trialType, responseV4SubscriptionInfo.trialType)
            && Objects.equals(this.priceId, responseV4SubscriptionInfo.priceId)
            && Objects.equals(this.timeLeft, responseV4SubscriptionInfo.timeLeft)
            && Objects.equals(this.cancelAtPeriodEnd, responseV4SubscriptionInfo.cancelAtPeriodEnd)
            && Objects.equals(this.period, responseV4SubscriptionInfo.period)
            && Objects.equals(this.promoType, responseV4SubscriptionInfo.promoType)
            && Objects.equals(this.trialCanceled, responseV4SubscriptionInfo.trialCanceled)
            && Objects.equals(this.storeTrial, responseV4SubscriptionInfo.storeTrial)
            && Objects.equals(
            this.multipleSubscriptions, responseV4SubscriptionInfo.multipleSubscriptions)
            && Objects.equals(this.price, responseV4SubscriptionInfo.price)
            && Objects.equals(this.currency, responseV4SubscriptionInfo.currency);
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
   * Get period
   *
   * @return period
   */
  public PeriodEnum getPeriod() {
    return period;
  }

  /**
   * Get prevStore
   *
   * @return prevStore
   */
  public PrevStoreEnum getPrevStore() {
    return prevStore;
  }

  /**
   * Get price
   *
   * @return price
   */
  public Integer getPrice() {
    return price;
  }

  /**
   * Get priceId
   *
   * @return priceId
   */
  public String getPriceId() {
    return priceId;
  }

  /**
   * Get promoType
   *
   * @return promoType
   */
  public PromoTypeEnum getPromoType() {
    return promoType;
  }

  /**
   * Get store
   *
   * @return store
   */
  public StoreEnum getStore() {
    return store;
  }

  /**
   * Get timeLeft
   *
   * @return timeLeft
   */
  public Double getTimeLeft() {
    return timeLeft;
  }

  /**
   * Get trialType
   *
   * @return trialType
   */
  public TrialTypeEnum getTrialType() {
    return trialType;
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
   * Get validUntil
   *
   * @return validUntil
   */
  public Double getValidUntil() {
    return validUntil;
  }

  @Override
  public int hashCode() {
    // Lists the same fifteen fields as equals; a field added to one but not the other would let
    // equal objects hash differently.
    return Objects.hash(
            type,
            validUntil,
            store,
            prevStore,
            trialType,
            priceId,
            timeLeft,
            cancelAtPeriodEnd,
            period,
            promoType,
            trialCanceled,
            storeTrial,
            multipleSubscriptions,
            price,
            currency);
  }

  /**
   * Get cancelAtPeriodEnd
   *
   * @return cancelAtPeriodEnd
   */
  public Boolean isCancelAtPeriodEnd() {
    // Returns the boxed Boolean as stored, so if (info.isCancelAtPeriodEnd()) throws
    // NullPointerException on unboxing when the key was absent; Boolean.TRUE.equals(...) treats
    // null as false instead.
    return cancelAtPeriodEnd;
  }

  /**
   * Get multipleSubscriptions
   *
   * @return multipleSubscriptions
   */
  public Boolean isMultipleSubscriptions() {
    return multipleSubscriptions;
  }

  /**
   * Get storeTrial
   *
   * @return storeTrial
   */
  public Boolean isStoreTrial() {
    return storeTrial;
  }

  /**
   * Get trialCanceled
   *
   * @return trialCanceled
   */
  public Boolean isTrialCanceled() {
    return trialCanceled;
  }

  /**
   * Returns this so several fields can be set in one expression, for example new
   * ResponseV4SubscriptionInfo().type(TypeEnum.ACTIVE).store(StoreEnum.STRIPE).
   */
  public ResponseV4SubscriptionInfo multipleSubscriptions(Boolean multipleSubscriptions) {
    this.multipleSubscriptions = multipleSubscriptions;
    return this;
  }

  public ResponseV4SubscriptionInfo period(PeriodEnum period) {
    this.period = period;
    return this;
  }

  public ResponseV4SubscriptionInfo prevStore(PrevStoreEnum prevStore) {
    this.prevStore = prevStore;
    return this;
  }

  public ResponseV4SubscriptionInfo price(Integer price) {
    this.price = price;
    return this;
  }

  public ResponseV4SubscriptionInfo priceId(String priceId) {
    this.priceId = priceId;
    return this;
  }

  public ResponseV4SubscriptionInfo promoType(PromoTypeEnum promoType) {
    this.promoType = promoType;
    return this;
  }

  /**
   * Void counterpart of the fluent cancelAtPeriodEnd method; both write the same field and the
   * last write wins.
   */
  public void setCancelAtPeriodEnd(Boolean cancelAtPeriodEnd) {
    this.cancelAtPeriodEnd = cancelAtPeriodEnd;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setMultipleSubscriptions(Boolean multipleSubscriptions) {
    this.multipleSubscriptions = multipleSubscriptions;
  }

  public void setPeriod(PeriodEnum period) {
    this.period = period;
  }

  public void setPrevStore(PrevStoreEnum prevStore) {
    this.prevStore = prevStore;
  }

  public void setPrice(Integer price) {
    this.price = price;
  }

  public void setPriceId(String priceId) {
    this.priceId = priceId;
  }

  public void setPromoType(PromoTypeEnum promoType) {
    this.promoType = promoType;
  }

  public void setStore(StoreEnum store) {
    this.store = store;
  }

  public void setStoreTrial(Boolean storeTrial) {
    this.storeTrial = storeTrial;
  }

  public void setTimeLeft(Double timeLeft) {
    this.timeLeft = timeLeft;
  }

  public void setTrialCanceled(Boolean trialCanceled) {
    this.trialCanceled = trialCanceled;
  }

  public void setTrialType(TrialTypeEnum trialType) {
    this.trialType = trialType;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public void setValidUntil(Double validUntil) {
    this.validUntil = validUntil;
  }

  public ResponseV4SubscriptionInfo store(StoreEnum store) {
    this.store = store;
    return this;
  }

  public ResponseV4SubscriptionInfo storeTrial(Boolean storeTrial) {
    this.storeTrial = storeTrial;
    return this;
  }

  public ResponseV4SubscriptionInfo timeLeft(Double timeLeft) {
    this.timeLeft = timeLeft;
    return this;
  }

  @Override
  public String toString() {
    // Builds a fixed block of label: value lines in declaration order; enum fields print their
    // wire string through toString, so a store of MAC_APP_STORE shows as MAC_APP_STORE, and unset
    // fields show null.
    return "class ResponseV4SubscriptionInfo {\n"
            + "    type: "
            + toIndentedString(type)
            + "\n"
            + "    validUntil: "
            + toIndentedString(validUntil)
            + "\n"
            + "    store: "
            + toIndentedString(store)
            + "\n"
            + "    prevStore: "
            + toIndentedString(prevStore)
            + "\n"
            + "    trialType: "
            + toIndentedString(trialType)
            + "\n"
            + "    priceId: "
            + toIndentedString(priceId)
            + "\n"
            + "    timeLeft: "
            + toIndentedString(timeLeft)
            + "\n"
            + "    cancelAtPeriodEnd: "
            + toIndentedString(cancelAtPeriodEnd)
            + "\n"
            + "    period: "
            + toIndentedString(period)
            + "\n"
            + "    promoType: "
            + toIndentedString(promoType)
            + "\n"
            + "    trialCanceled: "
            + toIndentedString(trialCanceled)
            + "\n"
            + "    storeTrial: "
            + toIndentedString(storeTrial)
            + "\n"
            + "    multipleSubscriptions: "
            + toIndentedString(multipleSubscriptions)
            + "\n"
            + "    price: "
            + toIndentedString(price)
            + "\n"
            + "    currency: "
            + toIndentedString(currency)
            + "\n"
            + "}";
  }

  public ResponseV4SubscriptionInfo trialCanceled(Boolean trialCanceled) {
    this.trialCanceled = trialCanceled;
    return this;
  }

  public ResponseV4SubscriptionInfo trialType(TrialTypeEnum trialType) {
    this.trialType = trialType;
    return this;
  }

  public ResponseV4SubscriptionInfo type(TypeEnum type) {
    this.type = type;
    return this;
  }

  public ResponseV4SubscriptionInfo validUntil(Double validUntil) {
    this.validUntil = validUntil;
    return this;
  }

  /**
   * Because of this annotation, Gson reads and writes this enum only through the Adapter below, by
   * its wire string.
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    NONE("NONE"),

    PROMO("PROMO"),

    ACTIVE("ACTIVE"),

    TRIAL("TRIAL"),

    ENDED("ENDED");

    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    /**
     * Linear, case-sensitive scan over values(): fromValue("TRIAL") returns TRIAL, while
     * fromValue("trial") or fromValue(null) returns null.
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
        // Emits the wire string from getValue, so the output goes back through read and fromValue
        // to the same constant.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(JsonReader jsonReader) throws IOException {
        // nextString returns the text of a JSON string or number; a number such as 3 becomes "3",
        // matches no constant and is read as null.
        Object value = jsonReader.nextString();
        return TypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Nine store constants, which PrevStoreEnum repeats one for one; keeping the two lists identical
   * keeps string conversion between them from returning null.
   */
  @JsonAdapter(StoreEnum.Adapter.class)
  public enum StoreEnum {
    NOSTORE("NOSTORE"),

    APP_STORE("APP_STORE"),

    MAC_APP_STORE("MAC_APP_STORE"),

    PLAY_STORE("PLAY_STORE"),

    STRIPE("STRIPE"),

    PROMOTIONAL("PROMOTIONAL"),

    SAMSUNG_STORE("SAMSUNG_STORE"),

    ALEXA_STORE("ALEXA_STORE"),

    RC_STORE("RC_STORE");

    private String value;

    StoreEnum(String value) {
      this.value = value;
    }

    /**
     * Returns null for any string not among the nine constants above, so a store string this list
     * lacks is read as null rather than failing the parse.
     */
    public static StoreEnum fromValue(String value) {
      for (StoreEnum b : StoreEnum.values()) {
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

    public static class Adapter extends TypeAdapter<StoreEnum> {
      @Override
      public void write(JsonWriter jsonWriter, StoreEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StoreEnum read(JsonReader jsonReader) throws IOException {
        Object value = jsonReader.nextString();
        return StoreEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * A distinct type from StoreEnum with the same constants and the same read and write behaviour;
   * see the note on the store field for converting between them.
   */
  @JsonAdapter(PrevStoreEnum.Adapter.class)
  public enum PrevStoreEnum {
    NOSTORE("NOSTORE"),

    APP_STORE("APP_STORE"),

    MAC_APP_STORE("MAC_APP_STORE"),

    PLAY_STORE("PLAY_STORE"),

    STRIPE("STRIPE"),

    PROMOTIONAL("PROMOTIONAL"),

    SAMSUNG_STORE("SAMSUNG_STORE"),

    ALEXA_STORE("ALEXA_STORE"),

    RC_STORE("RC_STORE");

    private String value;

    PrevStoreEnum(String value) {
      this.value = value;
    }

    /**
     * fromValue("NOSTORE") returns the real constant NOSTORE, which differs from the null returned
     * for an unrecognised string, so callers can tell an explicit no-store value from an unknown
     * one.
     */
    public static PrevStoreEnum fromValue(String value) {
      for (PrevStoreEnum b : PrevStoreEnum.values()) {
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

    public static class Adapter extends TypeAdapter<PrevStoreEnum> {
      @Override
      public void write(JsonWriter jsonWriter, PrevStoreEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PrevStoreEnum read(JsonReader jsonReader) throws IOException {
        // Treats a previous-store string exactly as StoreEnum's adapter does, so one JSON string
        // maps to the same-named constant in either enum.
        Object value = jsonReader.nextString();
        return PrevStoreEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Three trial kinds; a trial_type string outside them reads as null, the same as a missing key,
   * so the two cases cannot be told apart after parsing.
   */
  @JsonAdapter(TrialTypeEnum.Adapter.class)
  public enum TrialTypeEnum {
    DEFAULT_TRIAL("DEFAULT_TRIAL"),

    CALENDAR_BASED("CALENDAR_BASED"),

    DURATION_BASED("DURATION_BASED");

    private String value;

    TrialTypeEnum(String value) {
      this.value = value;
    }

    public static TrialTypeEnum fromValue(String value) {
      for (TrialTypeEnum b : TrialTypeEnum.values()) {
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

    public static class Adapter extends TypeAdapter<TrialTypeEnum> {
      @Override
      public void write(JsonWriter jsonWriter, TrialTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TrialTypeEnum read(JsonReader jsonReader) throws IOException {
        Object value = jsonReader.nextString();
        return TrialTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Same constants as ResponseV4StripePrice.IntervalEnum except NOPERIOD in place of NONE, so
   * PeriodEnum.fromValue(IntervalEnum.NONE.getValue()) returns null while the other six intervals
   * map across.
   */
  @JsonAdapter(PeriodEnum.Adapter.class)
  public enum PeriodEnum {
    NOPERIOD("NOPERIOD"),

    MONTH("MONTH"),

    MONTH_3("MONTH_3"),

    YEAR("YEAR"),

    LIFETIME("LIFETIME"),

    WEEK("WEEK"),

    DAY("DAY");

    private String value;

    PeriodEnum(String value) {
      this.value = value;
    }

    /**
     * Exact match only: fromValue("MONTH_3") returns MONTH_3, while fromValue("MONTH3") returns
     * null.
     */
    public static PeriodEnum fromValue(String value) {
      for (PeriodEnum b : PeriodEnum.values()) {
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

    public static class Adapter extends TypeAdapter<PeriodEnum> {
      @Override
      public void write(JsonWriter jsonWriter, PeriodEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PeriodEnum read(JsonReader jsonReader) throws IOException {
        Object value = jsonReader.nextString();
        return PeriodEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Two promo kinds; any other promo_type string becomes null, as with the other enums.
   */
  @JsonAdapter(PromoTypeEnum.Adapter.class)
  public enum PromoTypeEnum {
    DEFAULT("DEFAULT"),

    SONY("SONY");

    private String value;

    PromoTypeEnum(String value) {
      this.value = value;
    }

    public static PromoTypeEnum fromValue(String value) {
      for (PromoTypeEnum b : PromoTypeEnum.values()) {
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

    public static class Adapter extends TypeAdapter<PromoTypeEnum> {
      @Override
      public void write(JsonWriter jsonWriter, PromoTypeEnum enumeration) throws IOException {
        // Writes getValue, so DEFAULT goes out as the string DEFAULT, which read maps straight
        // back through fromValue.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PromoTypeEnum read(JsonReader jsonReader) throws IOException {
        // String.valueOf leaves the string from nextString unchanged, so the lookup sees exactly
        // the text that was in the JSON.
        Object value = jsonReader.nextString();
        return PromoTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
