/*
 * Holds one price record read from JSON by Gson. Two of its fields are typed as nested enums whose
 * own Gson adapters translate between constants and their wire strings. Each enum keeps its JSON
 * string in a value field, maps text back through a linear fromValue lookup that yields null for
 * unknown text, and uses that lookup when reading. The outer class follows the pattern of the
 * other models: nullable fields, chained and void setters, getters, a lazily created metadata map,
 * and equals, hashCode and toString over all seven fields.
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

public class ResponseV3StripePrice {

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
     * Stays null until metadata(...), setMetadata or putMetadataItem assigns it, or until Gson
     * reads the key.
     */
    @SerializedName("metadata")
    private Map<String, String> metadata = null;

    @SerializedName("trial_period_days")
    private Integer trialPeriodDays = null;


    /**
     * Enum fields go through their own toString, so they print as their wire text, such as
     * "RECURRING".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public ResponseV3StripePrice currency(String currency) {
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
        // Enum fields compare by identity through Objects.equals, and the metadata map compares by
        // content.
        ResponseV3StripePrice price = (ResponseV3StripePrice) o;
        return Objects.equals(this.type, price.type)
                && Objects.equals(this.id, price.id)
                && Objects.equals(this.currency, price.currency)
                && Objects.equals(this.unitAmount, price.unitAmount)
                && Objects.equals(this.interval, price.interval)
                && Objects.equals(this.metadata, price.metadata)
                && Objects.equals(this.trialPeriodDays, price.trialPeriodDays);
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
        // Enum hash codes are identity-based, so this value can differ between JVM runs, but equal
        // prices still hash alike within one run.
        return Objects.hash(type, id, currency, unitAmount, interval, metadata, trialPeriodDays);
    }

    public ResponseV3StripePrice id(String id) {
        this.id = id;
        return this;
    }

    public ResponseV3StripePrice interval(IntervalEnum interval) {
        this.interval = interval;
        return this;
    }

    public ResponseV3StripePrice metadata(Map<String, String> metadata) {
        this.metadata = metadata;
        return this;
    }

    /**
     * Creates a HashMap when none exists, then puts the pair; a repeated key replaces its old
     * value. A map supplied earlier through metadata(...) is written into directly.
     */
    public ResponseV3StripePrice putMetadataItem(String key, String value) {
        if (this.metadata == null) {
            this.metadata = new HashMap<String, String>();
        }

        this.metadata.put(key, value);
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
        StringBuilder sb = new StringBuilder();
        sb.append("class ResponseV3StripePrice {\n");

        sb.append("    type: ").append(this.toIndentedString(this.type)).append("\n");
        sb.append("    id: ").append(this.toIndentedString(this.id)).append("\n");
        sb.append("    currency: ").append(this.toIndentedString(this.currency)).append("\n");
        sb.append("    unitAmount: ").append(this.toIndentedString(this.unitAmount)).append("\n");
        sb.append("    interval: ").append(this.toIndentedString(this.interval)).append("\n");
        sb.append("    metadata: ").append(this.toIndentedString(this.metadata)).append("\n");
        sb.append("    trialPeriodDays: ").append(this.toIndentedString(this.trialPeriodDays)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public ResponseV3StripePrice trialPeriodDays(Integer trialPeriodDays) {
        this.trialPeriodDays = trialPeriodDays;
        return this;
    }

    public ResponseV3StripePrice type(TypeEnum type) {
        this.type = type;
        return this;
    }

    public ResponseV3StripePrice unitAmount(Integer unitAmount) {
        this.unitAmount = unitAmount;
        return this;
    }

    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {

        ONE_TIME("ONE_TIME"),
        RECURRING("RECURRING");


        /**
         * The exact string written to and expected from JSON for this constant.
         */
        private String value;


        private TypeEnum(String value) {
            this.value = value;
        }


        /**
         * Scans the constants in declaration order for an exact, case-sensitive match: "RECURRING"
         * yields RECURRING, while "recurring" or null yields null.
         */
        public static TypeEnum fromValue(String text) {
            TypeEnum[] types = values();

            for (TypeEnum te : types) {
                if (String.valueOf(te.value).equals(text)) {
                    return te;
                }
            }

            return null;
        }


        public String getValue() {
            return this.value;
        }


        /**
         * Returns the wire value rather than the constant name; the two are identical here.
         */
        @Override
        public String toString() {
            return String.valueOf(this.value);
        }


        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(JsonWriter out, TypeEnum value) throws IOException {
                // Writes the constant's wire string as a JSON string value.
                out.value(value.getValue());
            }


            @Override
            public TypeEnum read(JsonReader in) throws IOException {
                // Reads a string token and maps it through fromValue, so an unrecognised string
                // sets the field to null instead of raising an error.
                return TypeEnum.fromValue(String.valueOf(in.nextString()));
            }
        }
    }

    /**
     * Same scheme as TypeEnum: constants carry their wire strings, and Gson routes reads and
     * writes through the nested Adapter.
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


        private IntervalEnum(String value) {
            this.value = value;
        }


        /**
         * Returns the one constant whose value equals text exactly; for example "MONTH_3" gives
         * MONTH_3, and "Month" or "QUARTER" give null.
         */
        public static IntervalEnum fromValue(String text) {
            IntervalEnum[] intervals = values();

            for (IntervalEnum ie : intervals) {
                if (String.valueOf(ie.value).equals(text)) {
                    return ie;
                }
            }

            return null;
        }


        public String getValue() {
            return this.value;
        }


        @Override
        public String toString() {
            return String.valueOf(this.value);
        }


        public static class Adapter extends TypeAdapter<IntervalEnum> {
            @Override
            public void write(JsonWriter out, IntervalEnum value) throws IOException {
                // Emits the wire string, for example "YEAR" for YEAR.
                out.value(value.getValue());
            }


            @Override
            public IntervalEnum read(JsonReader in) throws IOException {
                // Unknown interval text becomes a null field through fromValue rather than failing
                // the whole parse.
                return IntervalEnum.fromValue(String.valueOf(in.nextString()));
            }
        }
    }
}
