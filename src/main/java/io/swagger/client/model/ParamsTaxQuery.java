/*
 * Carries the inputs of a tax lookup: an address in line1, city, state, country and postal code, a
 * currency code, an integer price amount, a price id, a VAT number, a company type and an
 * auto-geocode flag. Gson binds each field to the JSON key in its annotation. The nested enum
 * brings its own adapter, so the company type travels as its plain string value. Every field
 * starts null and is filled either by the chained methods, which return this, or by the void
 * setters. equals, hashCode and toString each take all eleven fields in the same order.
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
 * ParamsTaxQuery
 */

public class ParamsTaxQuery {
	@SerializedName("currency_code")
	private String currencyCode = null;

	@SerializedName("line1")
	private String line1 = null;

	@SerializedName("city")
	private String city = null;

	@SerializedName("state")
	private String state = null;

	@SerializedName("country")
	private String country = null;

	@SerializedName("postal_code")
	private String postalCode = null;

	/**
	 * Being a boxed Integer, an unset amount stays null rather than reading as 0, and equals tells
	 * the two apart.
	 */
	@SerializedName("price_amount")
	private Integer priceAmount = null;

	@SerializedName("stripe_price_id")
	private String stripePriceId = null;

	@SerializedName("vat_number")
	private String vatNumber = null;

	/**
	 * Gets or Sets companyType
	 */
	@JsonAdapter(CompanyTypeEnum.Adapter.class)
	public enum CompanyTypeEnum {
		/**
		 * Each constant keeps its wire string in value, and the Adapter writes and reads that
		 * string rather than the constant name, so the JSON depends on the string passed here.
		 */
		INDIVIDUAL("INDIVIDUAL"),

		BUSINES("BUSINES");

		private String value;

		CompanyTypeEnum(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		/**
		 * Linear search over the constants with an exact, case-sensitive match; text that matches
		 * none, such as "individual" or null, returns null instead of throwing.
		 */
		public static CompanyTypeEnum fromValue(String text) {
			for (CompanyTypeEnum b : CompanyTypeEnum.values()) {
				if (String.valueOf(b.value).equals(text)) {
					return b;
				}
			}
			return null;
		}

		/**
		 * The annotation on the enum registers this class, so Gson uses it for every
		 * CompanyTypeEnum field: write emits getValue() as a JSON string, and read passes the next
		 * string token back through fromValue.
		 */
		public static class Adapter extends TypeAdapter<CompanyTypeEnum> {
			@Override
			public void write(JsonWriter jsonWriter, CompanyTypeEnum enumeration) throws IOException {
				jsonWriter.value(enumeration.getValue());
			}

			@Override
			public CompanyTypeEnum read(JsonReader jsonReader) throws IOException {
				// An unknown string therefore deserializes to a null companyType instead of
				// failing the whole parse.
				return CompanyTypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
			}
		}
	}

	@SerializedName("company_type")
	private CompanyTypeEnum companyType = null;

	/**
	 * Boolean rather than boolean, so there are three states: true, false and unset null.
	 */
	@SerializedName("auto_geocode")
	private Boolean autoGeocode = null;

	/**
	 * Null prints as the text null; otherwise each newline in the value's text gains four spaces,
	 * so multi-line output stays indented under its label.
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	public ParamsTaxQuery autoGeocode(Boolean autoGeocode) {
		this.autoGeocode = autoGeocode;
		return this;
	}

	public ParamsTaxQuery city(String city) {
		this.city = city;
		return this;
	}

	public ParamsTaxQuery companyType(CompanyTypeEnum companyType) {
		this.companyType = companyType;
		return this;
	}

	public ParamsTaxQuery country(String country) {
		this.country = country;
		return this;
	}

	public ParamsTaxQuery currencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// getClass() equality rather than instanceof means no subclass instance ever equals an
		// instance of this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ParamsTaxQuery paramsTaxQuery = (ParamsTaxQuery) o;
		// Objects.equals treats two nulls as equal, so two freshly built queries with nothing set
		// compare equal.
		return Objects.equals(this.currencyCode, paramsTaxQuery.currencyCode) &&
				Objects.equals(this.line1, paramsTaxQuery.line1) &&
				Objects.equals(this.city, paramsTaxQuery.city) &&
				Objects.equals(this.state, paramsTaxQuery.state) &&
				Objects.equals(this.country, paramsTaxQuery.country) &&
				Objects.equals(this.postalCode, paramsTaxQuery.postalCode) &&
				Objects.equals(this.priceAmount, paramsTaxQuery.priceAmount) &&
				Objects.equals(this.stripePriceId, paramsTaxQuery.stripePriceId) &&
				Objects.equals(this.vatNumber, paramsTaxQuery.vatNumber) &&
				Objects.equals(this.companyType, paramsTaxQuery.companyType) &&
				Objects.equals(this.autoGeocode, paramsTaxQuery.autoGeocode);
	}

	/**
	 * Get city
	 * 
	 * @return city
	 **/

	public String getCity() {
		return city;
	}

	/**
	 * Get companyType
	 * 
	 * @return companyType
	 **/

	public CompanyTypeEnum getCompanyType() {
		return companyType;
	}

	/**
	 * Get country
	 * 
	 * @return country
	 **/

	public String getCountry() {
		return country;
	}

	/**
	 * Get currencyCode
	 * 
	 * @return currencyCode
	 **/

	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * Get line1
	 * 
	 * @return line1
	 **/

	public String getLine1() {
		return line1;
	}

	/**
	 * Get postalCode
	 * 
	 * @return postalCode
	 **/

	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * Get priceAmount
	 * 
	 * @return priceAmount
	 **/

	public Integer getPriceAmount() {
		return priceAmount;
	}

	/**
	 * Get state
	 * 
	 * @return state
	 **/

	public String getState() {
		return state;
	}

	/**
	 * Get stripePriceId
	 * 
	 * @return stripePriceId
	 **/

	public String getStripePriceId() {
		return stripePriceId;
	}

	/**
	 * Get vatNumber
	 * 
	 * @return vatNumber
	 **/

	public String getVatNumber() {
		return vatNumber;
	}

	@Override
	public int hashCode() {
		// Hashes the same eleven fields as equals, so equal queries get equal hashes. Changing any
		// field after the instance is stored in a hashed collection changes its hash.
		return Objects.hash(currencyCode, line1, city, state, country, postalCode, priceAmount, stripePriceId, vatNumber,
				companyType, autoGeocode);
	}

	/**
	 * Get autoGeocode
	 * 
	 * @return autoGeocode
	 **/

	public Boolean isAutoGeocode() {
		// May return null when autoGeocode was never set, and unboxing that straight into a
		// boolean throws a NullPointerException.
		return autoGeocode;
	}

	public ParamsTaxQuery line1(String line1) {
		this.line1 = line1;
		return this;
	}

	public ParamsTaxQuery postalCode(String postalCode) {
		this.postalCode = postalCode;
		return this;
	}

	public ParamsTaxQuery priceAmount(Integer priceAmount) {
		this.priceAmount = priceAmount;
		return this;
	}

	/**
	 * Set autoGeocode
	 * 
	 * @param autoGeocode
	 **/

	public void setAutoGeocode(Boolean autoGeocode) {
		this.autoGeocode = autoGeocode;
	}

	/**
	 * Set city
	 * 
	 * @param city
	 **/

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Set companyType
	 * 
	 * @param companyType
	 **/

	public void setCompanyType(CompanyTypeEnum companyType) {
		this.companyType = companyType;
	}

	/**
	 * Set country
	 * 
	 * @param country
	 **/

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Set currencyCode
	 * 
	 * @param currencyCode
	 **/

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Set line1
	 * 
	 * @param line1
	 **/

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	/**
	 * Set postalCode
	 * 
	 * @param postalCode
	 **/

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	/**
	 * Set priceAmount
	 * 
	 * @param priceAmount
	 **/

	public void setPriceAmount(Integer priceAmount) {
		this.priceAmount = priceAmount;
	}

	/**
	 * Set state
	 * 
	 * @param state
	 **/

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Set stripePriceId
	 * 
	 * @param stripePriceId
	 **/

	public void setStripePriceId(String stripePriceId) {
		this.stripePriceId = stripePriceId;
	}

	/**
	 * Set vatNumber
	 * 
	 * @param vatNumber
	 **/

	public void setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
	}

	public ParamsTaxQuery state(String state) {
		this.state = state;
		return this;
	}

	public ParamsTaxQuery stripePriceId(String stripePriceId) {
		this.stripePriceId = stripePriceId;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("class ParamsTaxQuery {\n");

		b.append("    currencyCode: ").append(toIndentedString(currencyCode)).append("\n");
		b.append("    line1: ").append(toIndentedString(line1)).append("\n");
		b.append("    city: ").append(toIndentedString(city)).append("\n");
		b.append("    state: ").append(toIndentedString(state)).append("\n");
		b.append("    country: ").append(toIndentedString(country)).append("\n");
		b.append("    postalCode: ").append(toIndentedString(postalCode)).append("\n");
		b.append("    priceAmount: ").append(toIndentedString(priceAmount)).append("\n");
		b.append("    stripePriceId: ").append(toIndentedString(stripePriceId)).append("\n");
		b.append("    vatNumber: ").append(toIndentedString(vatNumber)).append("\n");
		// companyType prints through the enum's toString, which gives its wire string, for example
		// INDIVIDUAL.
		b.append("    companyType: ").append(toIndentedString(companyType)).append("\n");
		b.append("    autoGeocode: ").append(toIndentedString(autoGeocode)).append("\n");
		b.append("}");
		return b.toString();
	}

	public ParamsTaxQuery vatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
		return this;
	}
}
