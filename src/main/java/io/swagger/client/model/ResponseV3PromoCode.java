/*
 * Holds one promo code record deserialized by Gson, with six nullable fields each bound to a JSON
 * key and left null when that key is absent. Fields are written through chained methods that
 * return this or through void setters, and read through getters. equals, hashCode and toString
 * cover all six fields in the same order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ResponseV3PromoCode {

    @SerializedName("promo_code")
    private String promoCode = null;

    @SerializedName("valid_until")
    private Double validUntil = null;

    @SerializedName("duration")
    private Double duration = null;

    @SerializedName("activation_limit")
    private Integer activationLimit = null;

    @SerializedName("activations")
    private Integer activations = null;

    @SerializedName("description")
    private String description = null;


    /**
     * Only description can carry line breaks. A description of "a\nb" prints as "a\n    b", which
     * keeps it indented under its label; null prints as "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chainable setter: new ResponseV3PromoCode().activationLimit(n).activations(m) sets both
     * fields on one instance.
     */
    public ResponseV3PromoCode activationLimit(Integer activationLimit) {
        this.activationLimit = activationLimit;
        return this;
    }

    public ResponseV3PromoCode activations(Integer activations) {
        this.activations = activations;
        return this;
    }

    public ResponseV3PromoCode description(String description) {
        this.description = description;
        return this;
    }

    public ResponseV3PromoCode duration(Double duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Two codes are equal only when both are exactly this class and all six fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponseV3PromoCode code = (ResponseV3PromoCode) o;
        // Integer fields are compared with equals, not ==, so two separately boxed 1000 values
        // still match. Null fields equal only null.
        return Objects.equals(this.promoCode, code.promoCode)
                && Objects.equals(this.validUntil, code.validUntil)
                && Objects.equals(this.duration, code.duration)
                && Objects.equals(this.activationLimit, code.activationLimit)
                && Objects.equals(this.activations, code.activations)
                && Objects.equals(this.description, code.description);
    }

    /**
     * Get activationLimit
     *
     * @return activationLimit
     */

    public Integer getActivationLimit() {
        return activationLimit;
    }

    /**
     * Get activations
     *
     * @return activations
     */

    public Integer getActivations() {
        return activations;
    }

    /**
     * Get description
     *
     * @return description
     */

    public String getDescription() {
        return description;
    }

    /**
     * Get duration
     *
     * @return duration
     */

    public Double getDuration() {
        return duration;
    }

    /**
     * Get promoCode
     *
     * @return promoCode
     */

    public String getPromoCode() {
        return promoCode;
    }

    /**
     * Get validUntil
     *
     * @return validUntil
     */

    public Double getValidUntil() {
        return validUntil;
    }

    /**
     * Uses the same six fields as equals, keeping equal codes' hashes equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(promoCode, validUntil, duration, activationLimit, activations, description);
    }

    public ResponseV3PromoCode promoCode(String promoCode) {
        this.promoCode = promoCode;
        return this;
    }

    /**
     * Void form of activationLimit(...); it assigns without chaining and accepts null.
     */
    public void setActivationLimit(Integer activationLimit) {
        this.activationLimit = activationLimit;
    }

    public void setActivations(Integer activations) {
        this.activations = activations;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setValidUntil(Double validUntil) {
        this.validUntil = validUntil;
    }

    /**
     * Lists the fields in declaration order, one per line with a four-space indent, inside "class
     * ResponseV3PromoCode { ... }".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ResponseV3PromoCode {\n");

        sb.append("    promoCode: ").append(this.toIndentedString(this.promoCode)).append("\n");
        sb.append("    validUntil: ").append(this.toIndentedString(this.validUntil)).append("\n");
        sb.append("    duration: ").append(this.toIndentedString(this.duration)).append("\n");
        sb.append("    activationLimit: ").append(this.toIndentedString(this.activationLimit)).append("\n");
        sb.append("    activations: ").append(this.toIndentedString(this.activations)).append("\n");
        sb.append("    description: ").append(this.toIndentedString(this.description)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Stores the value as given; nothing here checks it against duration or activations.
     */
    public ResponseV3PromoCode validUntil(Double validUntil) {
        this.validUntil = validUntil;
        return this;
    }
}
