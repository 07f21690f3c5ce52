/*
 * Holds one user's attribute record as a mutable bean that Gson maps to and from JSON. Each
 * private field carries a @SerializedName key, so Gson reads and writes the snake_case JSON names
 * straight into the fields by reflection, and any key missing from the JSON leaves its field null.
 * Two nested enums, each with its own TypeAdapter, turn the sk and is_student strings into
 * constants and back. Callers build or change a record through chainable methods that return this,
 * through plain setters, or through add/put helpers that create a list or map on first use.
 * equals, hashCode and toString each walk every field in the same order, so a new field must be
 * added to all three as well as declared.
 */
package io.swagger.client.model;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance. Every field starts null, so throughout the class null means "not set and not present
 * in the JSON", never an empty or default value.
 */
public class StorageUserAttributes {
  /**
   * Stored exactly as given. No format, length or emptiness check is made anywhere in the class,
   * and "" and null are kept apart and compare unequal in equals.
   */
  @SerializedName("pk")
  private String pk = null;

  /**
   * Gets or Sets sk
   */
  @JsonAdapter(SkEnum.Adapter.class)
  public enum SkEnum {
    /**
     * Sole constant, so the sk field can hold only this value or null. Any other JSON text,
     * including a different letter case, is read as null by fromValue instead of failing the
     * parse.
     */
    USER_ATTRIBUTES("USER_ATTRIBUTES");

    /**
     * JSON text for the constant. Adapter.write emits it and fromValue matches against it, so
     * changing this string changes the wire format for every record.
     */
    private String value;

    /**
     * Enum constructors run once per constant when the enum class loads, so value is fixed for the
     * life of the program.
     */
    SkEnum(String value) {
      this.value = value;
    }

    /**
     * Used by Adapter.write, so the JSON output is this text and not the constant's Java name.
     */
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the JSON text rather than name(). That makes the outer toString print the wire
      // value; here both strings are identical.
      return String.valueOf(value);
    }

    /**
     * Scans all constants in declaration order and compares with String.equals, so the match is
     * exact and case-sensitive: "USER_ATTRIBUTES" returns the constant and "user_attributes"
     * returns null. A null argument also returns null, because equals(null) is false, so unknown
     * input never throws.
     */
    public static SkEnum fromValue(String text) {
      for (SkEnum b : SkEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<SkEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SkEnum enumeration) throws IOException {
        // Writes the constant's text as a JSON string. For a record built with
        // sk(SkEnum.USER_ATTRIBUTES), the output key is "sk" and its value is that text.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SkEnum read(final JsonReader jsonReader) throws IOException {
        // JsonReader.nextString also accepts a JSON number and returns its text, so a value of 5
        // becomes "5", matches no constant and yields null. A JSON boolean is not accepted by
        // nextString, and the parse fails with IllegalStateException.
        String value = String.valueOf(jsonReader.nextString());
        return SkEnum.fromValue(String.valueOf(value));
      }
    }
  }
  /**
   * Typed as SkEnum, so Gson goes through SkEnum.Adapter for the "sk" key. Unrecognised text ends
   * up here as null rather than as an error.
   */
  @SerializedName("sk")
  private SkEnum sk = null;

  @SerializedName("first_name")
  private String firstName = null;

  @SerializedName("last_name")
  private String lastName = null;

  @SerializedName("license_state")
  private String licenseState = null;

  @SerializedName("license_period")
  private String licensePeriod = null;

  /**
   * Boxed Boolean rather than boolean, so a missing key stays null and is distinct from false.
   * Code that unboxes it directly, as in if (x.isSubscriptionTrialStarted()), throws
   * NullPointerException when it is null.
   */
  @SerializedName("subscription_trial_started")
  private Boolean subscriptionTrialStarted = null;

  @SerializedName("subscription_trial_cancel")
  private Boolean subscriptionTrialCancel = null;

  /**
   * Any JSON number, whole or fractional, deserializes into this Double. No unit, range or sign is
   * checked here, so 0, negative values and huge values are all stored as read.
   */
  @SerializedName("subscription_valid_until")
  private Double subscriptionValidUntil = null;

  @SerializedName("subscription_store")
  private String subscriptionStore = null;

  @SerializedName("subscription_prev_store")
  private String subscriptionPrevStore = null;

  @SerializedName("subscription_cancel_at_period_end")
  private Boolean subscriptionCancelAtPeriodEnd = null;

  /**
   * Same Double handling as the other numeric time-like fields. equals compares it with
   * Double.equals, which is covered at the equals method.
   */
  @SerializedName("subscription_canceled_at")
  private Double subscriptionCanceledAt = null;

  @SerializedName("multiple_subscriptions")
  private Boolean multipleSubscriptions = null;

  @SerializedName("abandoned_cart")
  private String abandonedCart = null;

  @SerializedName("promo_code_name")
  private String promoCodeName = null;

  @SerializedName("promo_code_duration")
  private Double promoCodeDuration = null;

  @SerializedName("promo_code_tag")
  private String promoCodeTag = null;

  @SerializedName("promo_code_for_share")
  private String promoCodeForShare = null;

  /**
   * Platform flags are independent Booleans. Nothing here keeps them consistent with each other,
   * so any combination of true, false and null can be stored.
   */
  @SerializedName("ios")
  private Boolean ios = null;

  @SerializedName("android")
  private Boolean android = null;

  @SerializedName("web")
  private Boolean web = null;

  @SerializedName("alexa")
  private Boolean alexa = null;

  /**
   * Gson reads Integer fields through JsonReader.nextInt, which accepts 3, 3.0 and the quoted
   * string "3". It rejects 3.5 or anything beyond 2147483647 with a JsonSyntaxException, so the
   * whole record fails to parse instead of being rounded.
   */
  @SerializedName("scenarios_completed")
  private Integer scenariosCompleted = null;

  @SerializedName("sessions_count")
  private Integer sessionsCount = null;

  @SerializedName("last_week_time_listened")
  private Integer lastWeekTimeListened = null;

  @SerializedName("last_week_scenarios_completed")
  private Integer lastWeekScenariosCompleted = null;

  @SerializedName("last_week_sessions_count")
  private Integer lastWeekSessionsCount = null;

  @SerializedName("last_week_longest_session")
  private Integer lastWeekLongestSession = null;

  /**
   * Free text, stored as received; no parsing into a time or mode type happens here.
   */
  @SerializedName("last_week_favorite_time")
  private String lastWeekFavoriteTime = null;

  @SerializedName("last_week_favorite_mode")
  private String lastWeekFavoriteMode = null;

  /**
   * Gson's String handling turns numeric or boolean JSON values into text. A map entry {"x": 12}
   * therefore stores "12", and callers must parse any numbers themselves.
   */
  @SerializedName("last_week_modes_time_listened")
  private Map<String, String> lastWeekModesTimeListened = null;

  @SerializedName("is_team_member")
  private Boolean isTeamMember = null;

  @SerializedName("is_team_owner")
  private Boolean isTeamOwner = null;

  /**
   * Null until it is set or an item is first added. A JSON empty array yields an empty list
   * instead, and equals treats empty and null as different.
   */
  @SerializedName("apptimize_experiment_ids")
  private List<String> apptimizeExperimentIds = null;

  @SerializedName("apptimize_variant_ids")
  private List<String> apptimizeVariantIds = null;

  /**
   * Boxed flag like the others: null, true and false are three separate states.
   */
  @SerializedName("is_miguel_finisher")
  private Boolean isMiguelFinisher = null;

  @SerializedName("is_miguel_post_shared")
  private Boolean isMiguelPostShared = null;

  @SerializedName("user_class")
  private String userClass = null;

  @SerializedName("is_churned")
  private Boolean isChurned = null;

  @SerializedName("churned_cohort")
  private Boolean churnedCohort = null;

  @SerializedName("freemium_b_cohort")
  private Boolean freemiumBCohort = null;

  @SerializedName("freemium_c_cohort")
  private Boolean freemiumCCohort = null;

  @SerializedName("onboarding_funnel")
  private String onboardingFunnel = null;

  /**
   * Open-ended string-to-string map with no key rules. Any JSON object under "custom_attributes"
   * is kept whole, with each value turned to text in the same way as the other map field.
   */
  @SerializedName("custom_attributes")
  private Map<String, String> customAttributes = null;

  @SerializedName("sony_headphones")
  private Boolean sonyHeadphones = null;

  @SerializedName("country_code")
  private String countryCode = null;

  @SerializedName("referral_promo_code_activations_count")
  private Integer referralPromoCodeActivationsCount = null;

  /**
   * Ordered list that may contain duplicates. Because equals compares lists element by element in
   * order, ["a","b"] and ["b","a"] make two records unequal.
   */
  @SerializedName("tags")
  private List<String> tags = null;

  @SerializedName("ns_product_updates")
  private Boolean nsProductUpdates = null;

  @SerializedName("ns_weekly_insights")
  private Boolean nsWeeklyInsights = null;

  @SerializedName("ns_daytime_suggestion")
  private Boolean nsDaytimeSuggestion = null;

  @SerializedName("ns_promo")
  private Boolean nsPromo = null;

  @SerializedName("ns_insights")
  private Boolean nsInsights = null;

  @SerializedName("ns_suggestions")
  private Boolean nsSuggestions = null;

  @SerializedName("ns_news")
  private Boolean nsNews = null;

  @SerializedName("ns_sunset")
  private Boolean nsSunset = null;

  /**
   * Integer, so it follows the same int-range, integer-only parse rule as the other Integer
   * fields.
   */
  @SerializedName("sunset_time")
  private Integer sunsetTime = null;

  @SerializedName("referred_subscribed_users_count")
  private Integer referredSubscribedUsersCount = null;

  /**
   * Double like the other stamps. Nothing in the class sets it automatically on create or change;
   * it holds only what the JSON or a caller put there.
   */
  @SerializedName("created_at")
  private Double createdAt = null;

  @SerializedName("updated_at")
  private Double updatedAt = null;

  /**
   * Gets or Sets isStudent
   */
  @JsonAdapter(IsStudentEnum.Adapter.class)
  public enum IsStudentEnum {
    /**
     * Constants are matched by exact text in fromValue. UNKNOWN is an ordinary value, different
     * from a null field.
     */
    UNKNOWN("UNKNOWN"),
    IS_STUDENT("IS_STUDENT"),
    NOT_STUDENT("NOT_STUDENT");

    /**
     * Wire text for each constant. It is written by Adapter.write and matched by fromValue, so
     * renaming a constant's text breaks reading older JSON.
     */
    private String value;

    IsStudentEnum(String value) {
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
     * Same exact, case-sensitive scan as SkEnum.fromValue: "IS_STUDENT" gives IS_STUDENT, while
     * "is_student", "" or null give null.
     */
    public static IsStudentEnum fromValue(String text) {
      for (IsStudentEnum b : IsStudentEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<IsStudentEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final IsStudentEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public IsStudentEnum read(final JsonReader jsonReader) throws IOException {
        // A JSON number such as 1 becomes "1" and maps to null. A JSON true is rejected by
        // nextString and fails the parse.
        String value = String.valueOf(jsonReader.nextString());
        return IsStudentEnum.fromValue(String.valueOf(value));
      }
    }
  }
  /**
   * Can hold four states: the three constants plus null for a missing key or unrecognised text.
   * Callers must handle null separately from UNKNOWN.
   */
  @SerializedName("is_student")
  private IsStudentEnum isStudent = null;

  /**
   * Chainable form of the setter. It assigns the field and returns this, so several fields can be
   * set in one expression, such as new StorageUserAttributes().pk(a).firstName(b).
   */
  public StorageUserAttributes abandonedCart(String abandonedCart) {
    this.abandonedCart = abandonedCart;
    return this;
  }
  
   /**
   * Get abandonedCart
   * @return abandonedCart
  **/
  
  public String getAbandonedCart() {
    // Returns the stored reference unchanged, or null if the field was never set or was absent
    // from the JSON.
    return abandonedCart;
  }
  

  /**
   * Plain JavaBean setter. It behaves the same as the chainable method but returns nothing, and
   * passing null clears the field.
   */
  public void setAbandonedCart(String abandonedCart) {
    this.abandonedCart = abandonedCart;
  }

  /**
   * Creates an ArrayList on the first call, then appends, keeping duplicates and call order. If
   * the list came in through a setter, the item goes into the caller's own list object, so an
   * unmodifiable list there makes this call throw UnsupportedOperationException.
   */
  public StorageUserAttributes addApptimizeExperimentIdsItem(String apptimizeExperimentIdsItem) {
    if (this.apptimizeExperimentIds == null) {
      this.apptimizeExperimentIds = new ArrayList<>();
    }
    this.apptimizeExperimentIds.add(apptimizeExperimentIdsItem);
    return this;
  }

  
   /**
   * Get apptimizeExperimentIds
   * @return apptimizeExperimentIds
  **/
  
  public List<String> getApptimizeExperimentIds() {
    // Returns the live list, not a copy. Adding or removing through it changes this record and
    // therefore its equals and hashCode results.
    return apptimizeExperimentIds;
  }
  

  /**
   * Stores the reference as given, without copying. Passing null resets the field, so the next add
   * call starts a fresh ArrayList.
   */
  public void setApptimizeExperimentIds(List<String> apptimizeExperimentIds) {
    this.apptimizeExperimentIds = apptimizeExperimentIds;
  }

  /**
   * Same create-on-first-use rule as the other list adder. Calling it twice with "v1" leaves
   * ["v1", "v1"], since duplicates are not filtered.
   */
  public StorageUserAttributes addApptimizeVariantIdsItem(String apptimizeVariantIdsItem) {
    if (this.apptimizeVariantIds == null) {
      this.apptimizeVariantIds = new ArrayList<>();
    }
    this.apptimizeVariantIds.add(apptimizeVariantIdsItem);
    return this;
  }

  
   /**
   * Get apptimizeVariantIds
   * @return apptimizeVariantIds
  **/
  
  public List<String> getApptimizeVariantIds() {
    // Live list or null; callers iterating it should check for null first.
    return apptimizeVariantIds;
  }
  

  public void setApptimizeVariantIds(List<String> apptimizeVariantIds) {
    this.apptimizeVariantIds = apptimizeVariantIds;
  }

  /**
   * Accepts null as well as true and false, so it can also put the flag back into its unset state.
   */
  public StorageUserAttributes alexa(Boolean alexa) {
    this.alexa = alexa;
    return this;
  }
  
   /**
   * Get alexa
   * @return alexa
  **/
  
  public Boolean isAlexa() {
    // Has an is prefix but returns the wrapper Boolean, so unlike a primitive getter it can return
    // null.
    return alexa;
  }
  

  public void setAlexa(Boolean alexa) {
    this.alexa = alexa;
  }

  public StorageUserAttributes android(Boolean android) {
    this.android = android;
    return this;
  }
  
   /**
   * Get android
   * @return android
  **/
  
  public Boolean isAndroid() {
    return android;
  }
  

  public void setAndroid(Boolean android) {
    this.android = android;
  }

  /**
   * Replaces the whole list, discarding anything the add method collected. For example, an add of
   * "a" followed by this method with ["b"] leaves ["b"].
   */
  public StorageUserAttributes apptimizeExperimentIds(List<String> apptimizeExperimentIds) {
    this.apptimizeExperimentIds = apptimizeExperimentIds;
    return this;
  }
  
  

  /**
   * Whole-list replacement for the second id list. It keeps the caller's reference, so later
   * changes the caller makes to that list show up in this record.
   */
  public StorageUserAttributes apptimizeVariantIds(List<String> apptimizeVariantIds) {
    this.apptimizeVariantIds = apptimizeVariantIds;
    return this;
  }
  
  

  /**
   * Cohort flags are separate Booleans, and nothing here enforces that at most one of them is
   * true.
   */
  public StorageUserAttributes churnedCohort(Boolean churnedCohort) {
    this.churnedCohort = churnedCohort;
    return this;
  }
  
   /**
   * Get churnedCohort
   * @return churnedCohort
  **/
  
  public Boolean isChurnedCohort() {
    return churnedCohort;
  }
  

  public void setChurnedCohort(Boolean churnedCohort) {
    this.churnedCohort = churnedCohort;
  }

  /**
   * Stored verbatim. No case change or length check is applied, so "us" and "US" compare unequal.
   */
  public StorageUserAttributes countryCode(String countryCode) {
    this.countryCode = countryCode;
    return this;
  }
  
   /**
   * Get countryCode
   * @return countryCode
  **/
  
  public String getCountryCode() {
    return countryCode;
  }
  

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  /**
   * Stores the Double unchanged; no conversion or clock read happens here.
   */
  public StorageUserAttributes createdAt(Double createdAt) {
    this.createdAt = createdAt;
    return this;
  }
  
   /**
   * Get createdAt
   * @return createdAt
  **/
  
  public Double getCreatedAt() {
    return createdAt;
  }
  

  public void setCreatedAt(Double createdAt) {
    this.createdAt = createdAt;
  }

  /**
   * Replaces the entire custom map by reference. A later putCustomAttributesItem then writes into
   * the map passed in here.
   */
  public StorageUserAttributes customAttributes(Map<String, String> customAttributes) {
    this.customAttributes = customAttributes;
    return this;
  }
  
  

  public StorageUserAttributes firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }
  
   /**
   * Get firstName
   * @return firstName
  **/
  
  public String getFirstName() {
    // Returns exactly what was stored, including "" or null, with no trimming.
    return firstName;
  }
  

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public StorageUserAttributes freemiumBCohort(Boolean freemiumBCohort) {
    this.freemiumBCohort = freemiumBCohort;
    return this;
  }
  
   /**
   * Get freemiumBCohort
   * @return freemiumBCohort
  **/
  
  public Boolean isFreemiumBCohort() {
    return freemiumBCohort;
  }
  

  public void setFreemiumBCohort(Boolean freemiumBCohort) {
    this.freemiumBCohort = freemiumBCohort;
  }

  public StorageUserAttributes freemiumCCohort(Boolean freemiumCCohort) {
    this.freemiumCCohort = freemiumCCohort;
    return this;
  }
  
   /**
   * Get freemiumCCohort
   * @return freemiumCCohort
  **/
  
  public Boolean isFreemiumCCohort() {
    return freemiumCCohort;
  }
  

  public void setFreemiumCCohort(Boolean freemiumCCohort) {
    this.freemiumCCohort = freemiumCCohort;
  }

  public StorageUserAttributes ios(Boolean ios) {
    this.ios = ios;
    return this;
  }
  
   /**
   * Get ios
   * @return ios
  **/
  
  public Boolean isIos() {
    return ios;
  }
  

  public void setIos(Boolean ios) {
    this.ios = ios;
  }

  /**
   * Chainable setter that shares the field's name. Its getter is isIsChurned, following the
   * is-plus-property pattern used for every Boolean here.
   */
  public StorageUserAttributes isChurned(Boolean isChurned) {
    this.isChurned = isChurned;
    return this;
  }
  
   /**
   * Get isChurned
   * @return isChurned
  **/
  
  public Boolean isIsChurned() {
    // May return null, so unboxing it to boolean throws NullPointerException unless the caller
    // checks it first.
    return isChurned;
  }
  

  public void setIsChurned(Boolean isChurned) {
    this.isChurned = isChurned;
  }

  public StorageUserAttributes isMiguelFinisher(Boolean isMiguelFinisher) {
    this.isMiguelFinisher = isMiguelFinisher;
    return this;
  }
  
   /**
   * Get isMiguelFinisher
   * @return isMiguelFinisher
  **/
  
  public Boolean isIsMiguelFinisher() {
    return isMiguelFinisher;
  }
  

  public void setIsMiguelFinisher(Boolean isMiguelFinisher) {
    this.isMiguelFinisher = isMiguelFinisher;
  }

  public StorageUserAttributes isMiguelPostShared(Boolean isMiguelPostShared) {
    this.isMiguelPostShared = isMiguelPostShared;
    return this;
  }
  
   /**
   * Get isMiguelPostShared
   * @return isMiguelPostShared
  **/
  
  public Boolean isIsMiguelPostShared() {
    return isMiguelPostShared;
  }
  

  public void setIsMiguelPostShared(Boolean isMiguelPostShared) {
    this.isMiguelPostShared = isMiguelPostShared;
  }

  /**
   * Takes the enum, not text. To set it from a string, pass the result of IsStudentEnum.fromValue,
   * which gives null for unknown text and so clears the field.
   */
  public StorageUserAttributes isStudent(IsStudentEnum isStudent) {
    this.isStudent = isStudent;
    return this;
  }
  
   /**
   * Get isStudent
   * @return isStudent
  **/
  
  public IsStudentEnum getIsStudent() {
    // Uses a get prefix, unlike the Boolean getters, because its type is the enum.
    return isStudent;
  }
  

  public void setIsStudent(IsStudentEnum isStudent) {
    this.isStudent = isStudent;
  }

  public StorageUserAttributes isTeamMember(Boolean isTeamMember) {
    this.isTeamMember = isTeamMember;
    return this;
  }
  
   /**
   * Get isTeamMember
   * @return isTeamMember
  **/
  
  public Boolean isIsTeamMember() {
    return isTeamMember;
  }
  

  public void setIsTeamMember(Boolean isTeamMember) {
    this.isTeamMember = isTeamMember;
  }

  public StorageUserAttributes isTeamOwner(Boolean isTeamOwner) {
    this.isTeamOwner = isTeamOwner;
    return this;
  }
  
   /**
   * Get isTeamOwner
   * @return isTeamOwner
  **/
  
  public Boolean isIsTeamOwner() {
    return isTeamOwner;
  }
  

  public void setIsTeamOwner(Boolean isTeamOwner) {
    this.isTeamOwner = isTeamOwner;
  }

  

  /**
   * Same free-text rule as firstName: no validation, and null stays null.
   */
  public StorageUserAttributes lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }
  
   /**
   * Get lastName
   * @return lastName
  **/
  
  public String getLastName() {
    return lastName;
  }
  

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public StorageUserAttributes lastWeekFavoriteMode(String lastWeekFavoriteMode) {
    this.lastWeekFavoriteMode = lastWeekFavoriteMode;
    return this;
  }
  
   /**
   * Get lastWeekFavoriteMode
   * @return lastWeekFavoriteMode
  **/
  
  public String getLastWeekFavoriteMode() {
    return lastWeekFavoriteMode;
  }
  

  public void setLastWeekFavoriteMode(String lastWeekFavoriteMode) {
    this.lastWeekFavoriteMode = lastWeekFavoriteMode;
  }

  public StorageUserAttributes lastWeekFavoriteTime(String lastWeekFavoriteTime) {
    this.lastWeekFavoriteTime = lastWeekFavoriteTime;
    return this;
  }
  
   /**
   * Get lastWeekFavoriteTime
   * @return lastWeekFavoriteTime
  **/
  
  public String getLastWeekFavoriteTime() {
    return lastWeekFavoriteTime;
  }
  

  public void setLastWeekFavoriteTime(String lastWeekFavoriteTime) {
    this.lastWeekFavoriteTime = lastWeekFavoriteTime;
  }

  /**
   * Integer setter. Passing null clears the value, and only int-range values can be stored.
   */
  public StorageUserAttributes lastWeekLongestSession(Integer lastWeekLongestSession) {
    this.lastWeekLongestSession = lastWeekLongestSession;
    return this;
  }
  
   /**
   * Get lastWeekLongestSession
   * @return lastWeekLongestSession
  **/
  
  public Integer getLastWeekLongestSession() {
    // Boxed result, so assigning it to an int throws NullPointerException when the field is unset.
    return lastWeekLongestSession;
  }
  

  public void setLastWeekLongestSession(Integer lastWeekLongestSession) {
    this.lastWeekLongestSession = lastWeekLongestSession;
  }

  /**
   * Replaces the whole per-mode map, throwing away entries added earlier through the put helper.
   */
  public StorageUserAttributes lastWeekModesTimeListened(Map<String, String> lastWeekModesTimeListened) {
    this.lastWeekModesTimeListened = lastWeekModesTimeListened;
    return this;
  }
  
  

  public StorageUserAttributes lastWeekScenariosCompleted(Integer lastWeekScenariosCompleted) {
    this.lastWeekScenariosCompleted = lastWeekScenariosCompleted;
    return this;
  }
  
   /**
   * Get lastWeekScenariosCompleted
   * @return lastWeekScenariosCompleted
  **/
  
  public Integer getLastWeekScenariosCompleted() {
    return lastWeekScenariosCompleted;
  }
  

  public void setLastWeekScenariosCompleted(Integer lastWeekScenariosCompleted) {
    this.lastWeekScenariosCompleted = lastWeekScenariosCompleted;
  }

  public StorageUserAttributes lastWeekSessionsCount(Integer lastWeekSessionsCount) {
    this.lastWeekSessionsCount = lastWeekSessionsCount;
    return this;
  }
  
   /**
   * Get lastWeekSessionsCount
   * @return lastWeekSessionsCount
  **/
  
  public Integer getLastWeekSessionsCount() {
    return lastWeekSessionsCount;
  }
  

  public void setLastWeekSessionsCount(Integer lastWeekSessionsCount) {
    this.lastWeekSessionsCount = lastWeekSessionsCount;
  }

  public StorageUserAttributes lastWeekTimeListened(Integer lastWeekTimeListened) {
    this.lastWeekTimeListened = lastWeekTimeListened;
    return this;
  }
  
   /**
   * Get lastWeekTimeListened
   * @return lastWeekTimeListened
  **/
  
  public Integer getLastWeekTimeListened() {
    return lastWeekTimeListened;
  }
  

  public void setLastWeekTimeListened(Integer lastWeekTimeListened) {
    this.lastWeekTimeListened = lastWeekTimeListened;
  }

  /**
   * Free text with no fixed set of allowed values enforced here, unlike sk and isStudent, which
   * are enums.
   */
  public StorageUserAttributes licensePeriod(String licensePeriod) {
    this.licensePeriod = licensePeriod;
    return this;
  }
  
   /**
   * Get licensePeriod
   * @return licensePeriod
  **/
  
  public String getLicensePeriod() {
    return licensePeriod;
  }
  

  public void setLicensePeriod(String licensePeriod) {
    this.licensePeriod = licensePeriod;
  }

  public StorageUserAttributes licenseState(String licenseState) {
    this.licenseState = licenseState;
    return this;
  }
  
   /**
   * Get licenseState
   * @return licenseState
  **/
  
  public String getLicenseState() {
    return licenseState;
  }
  

  public void setLicenseState(String licenseState) {
    this.licenseState = licenseState;
  }

  /**
   * Boxed flag. It is not derived from the store fields, so it can disagree with them.
   */
  public StorageUserAttributes multipleSubscriptions(Boolean multipleSubscriptions) {
    this.multipleSubscriptions = multipleSubscriptions;
    return this;
  }
  
   /**
   * Get multipleSubscriptions
   * @return multipleSubscriptions
  **/
  
  public Boolean isMultipleSubscriptions() {
    return multipleSubscriptions;
  }
  

  public void setMultipleSubscriptions(Boolean multipleSubscriptions) {
    this.multipleSubscriptions = multipleSubscriptions;
  }

  

  /**
   * Each ns flag is an independent Boolean, with no grouping or all-off logic in this class.
   */
  public StorageUserAttributes nsDaytimeSuggestion(Boolean nsDaytimeSuggestion) {
    this.nsDaytimeSuggestion = nsDaytimeSuggestion;
    return this;
  }
  
   /**
   * Get nsDaytimeSuggestion
   * @return nsDaytimeSuggestion
  **/
  
  public Boolean isNsDaytimeSuggestion() {
    return nsDaytimeSuggestion;
  }
  

  public void setNsDaytimeSuggestion(Boolean nsDaytimeSuggestion) {
    this.nsDaytimeSuggestion = nsDaytimeSuggestion;
  }

  public StorageUserAttributes nsInsights(Boolean nsInsights) {
    this.nsInsights = nsInsights;
    return this;
  }
  
   /**
   * Get nsInsights
   * @return nsInsights
  **/
  
  public Boolean isNsInsights() {
    return nsInsights;
  }
  

  public void setNsInsights(Boolean nsInsights) {
    this.nsInsights = nsInsights;
  }

  public StorageUserAttributes nsNews(Boolean nsNews) {
    this.nsNews = nsNews;
    return this;
  }
  
   /**
   * Get nsNews
   * @return nsNews
  **/
  
  public Boolean isNsNews() {
    return nsNews;
  }
  

  public void setNsNews(Boolean nsNews) {
    this.nsNews = nsNews;
  }

  public StorageUserAttributes nsProductUpdates(Boolean nsProductUpdates) {
    this.nsProductUpdates = nsProductUpdates;
    return this;
  }
  
   /**
   * Get nsProductUpdates
   * @return nsProductUpdates
  **/
  
  public Boolean isNsProductUpdates() {
    return nsProductUpdates;
  }
  

  public void setNsProductUpdates(Boolean nsProductUpdates) {
    this.nsProductUpdates = nsProductUpdates;
  }

  public StorageUserAttributes nsPromo(Boolean nsPromo) {
    this.nsPromo = nsPromo;
    return this;
  }
  
   /**
   * Get nsPromo
   * @return nsPromo
  **/
  
  public Boolean isNsPromo() {
    return nsPromo;
  }
  

  public void setNsPromo(Boolean nsPromo) {
    this.nsPromo = nsPromo;
  }

  public StorageUserAttributes nsSuggestions(Boolean nsSuggestions) {
    this.nsSuggestions = nsSuggestions;
    return this;
  }
  
   /**
   * Get nsSuggestions
   * @return nsSuggestions
  **/
  
  public Boolean isNsSuggestions() {
    return nsSuggestions;
  }
  

  public void setNsSuggestions(Boolean nsSuggestions) {
    this.nsSuggestions = nsSuggestions;
  }

  public StorageUserAttributes nsSunset(Boolean nsSunset) {
    this.nsSunset = nsSunset;
    return this;
  }
  
   /**
   * Get nsSunset
   * @return nsSunset
  **/
  
  public Boolean isNsSunset() {
    return nsSunset;
  }
  

  public void setNsSunset(Boolean nsSunset) {
    this.nsSunset = nsSunset;
  }

  public StorageUserAttributes nsWeeklyInsights(Boolean nsWeeklyInsights) {
    this.nsWeeklyInsights = nsWeeklyInsights;
    return this;
  }
  
   /**
   * Get nsWeeklyInsights
   * @return nsWeeklyInsights
  **/
  
  public Boolean isNsWeeklyInsights() {
    return nsWeeklyInsights;
  }
  

  public void setNsWeeklyInsights(Boolean nsWeeklyInsights) {
    this.nsWeeklyInsights = nsWeeklyInsights;
  }

  public StorageUserAttributes onboardingFunnel(String onboardingFunnel) {
    this.onboardingFunnel = onboardingFunnel;
    return this;
  }
  
   /**
   * Get onboardingFunnel
   * @return onboardingFunnel
  **/
  
  public String getOnboardingFunnel() {
    return onboardingFunnel;
  }
  

  public void setOnboardingFunnel(String onboardingFunnel) {
    this.onboardingFunnel = onboardingFunnel;
  }

  /**
   * Chainable setter for pk. No format is checked, and the value feeds straight into equals and
   * hashCode like every other field.
   */
  public StorageUserAttributes pk(String pk) {
    this.pk = pk;
    return this;
  }
  
   /**
   * Get pk
   * @return pk
  **/
  
  public String getPk() {
    return pk;
  }
  

  public void setPk(String pk) {
    this.pk = pk;
  }

  /**
   * Stored as a Double as given. Fractional values such as 1.5 are kept as is, not rounded.
   */
  public StorageUserAttributes promoCodeDuration(Double promoCodeDuration) {
    this.promoCodeDuration = promoCodeDuration;
    return this;
  }
  
   /**
   * Get promoCodeDuration
   * @return promoCodeDuration
  **/
  
  public Double getPromoCodeDuration() {
    return promoCodeDuration;
  }
  

  public void setPromoCodeDuration(Double promoCodeDuration) {
    this.promoCodeDuration = promoCodeDuration;
  }

  public StorageUserAttributes promoCodeForShare(String promoCodeForShare) {
    this.promoCodeForShare = promoCodeForShare;
    return this;
  }
  
   /**
   * Get promoCodeForShare
   * @return promoCodeForShare
  **/
  
  public String getPromoCodeForShare() {
    return promoCodeForShare;
  }
  

  public void setPromoCodeForShare(String promoCodeForShare) {
    this.promoCodeForShare = promoCodeForShare;
  }

  public StorageUserAttributes promoCodeName(String promoCodeName) {
    this.promoCodeName = promoCodeName;
    return this;
  }
  
   /**
   * Get promoCodeName
   * @return promoCodeName
  **/
  
  public String getPromoCodeName() {
    return promoCodeName;
  }
  

  public void setPromoCodeName(String promoCodeName) {
    this.promoCodeName = promoCodeName;
  }

  public StorageUserAttributes promoCodeTag(String promoCodeTag) {
    this.promoCodeTag = promoCodeTag;
    return this;
  }
  
   /**
   * Get promoCodeTag
   * @return promoCodeTag
  **/
  
  public String getPromoCodeTag() {
    return promoCodeTag;
  }
  

  public void setPromoCodeTag(String promoCodeTag) {
    this.promoCodeTag = promoCodeTag;
  }

  /**
   * Creates a HashMap on first use, then puts the entry. A repeated key overwrites, so putting "a"
   * with "1" and then "a" with "2" leaves {a=2}. A map supplied through the setter must be
   * modifiable, or this throws UnsupportedOperationException.
   */
  public StorageUserAttributes putCustomAttributesItem(String key, String customAttributesItem) {
    if (this.customAttributes == null) {
      this.customAttributes = new HashMap<>();
    }
    this.customAttributes.put(key, customAttributesItem);
    return this;
  }

  
   /**
   * Get customAttributes
   * @return customAttributes
  **/
  
  public Map<String, String> getCustomAttributes() {
    // Returns the live map. Changes made through it change this record's equality and hash.
    return customAttributes;
  }
  

  /**
   * Keeps the caller's map reference. Passing null makes the next put start a fresh HashMap.
   */
  public void setCustomAttributes(Map<String, String> customAttributes) {
    this.customAttributes = customAttributes;
  }

  /**
   * Same lazy HashMap and overwrite rule as putCustomAttributesItem. Values are strings, so a
   * number must be passed as text, for example "120".
   */
  public StorageUserAttributes putLastWeekModesTimeListenedItem(String key, String lastWeekModesTimeListenedItem) {
    if (this.lastWeekModesTimeListened == null) {
      this.lastWeekModesTimeListened = new HashMap<>();
    }
    this.lastWeekModesTimeListened.put(key, lastWeekModesTimeListenedItem);
    return this;
  }

  
   /**
   * Get lastWeekModesTimeListened
   * @return lastWeekModesTimeListened
  **/
  
  public Map<String, String> getLastWeekModesTimeListened() {
    // Live map or null. A map from JSON and one built by put can compare equal, because Map.equals
    // ignores entry order.
    return lastWeekModesTimeListened;
  }
  

  public void setLastWeekModesTimeListened(Map<String, String> lastWeekModesTimeListened) {
    this.lastWeekModesTimeListened = lastWeekModesTimeListened;
  }

  /**
   * Integer count, stored as given. Negative values are not rejected here.
   */
  public StorageUserAttributes referralPromoCodeActivationsCount(Integer referralPromoCodeActivationsCount) {
    this.referralPromoCodeActivationsCount = referralPromoCodeActivationsCount;
    return this;
  }
  
   /**
   * Get referralPromoCodeActivationsCount
   * @return referralPromoCodeActivationsCount
  **/
  
  public Integer getReferralPromoCodeActivationsCount() {
    return referralPromoCodeActivationsCount;
  }
  

  public void setReferralPromoCodeActivationsCount(Integer referralPromoCodeActivationsCount) {
    this.referralPromoCodeActivationsCount = referralPromoCodeActivationsCount;
  }

  public StorageUserAttributes referredSubscribedUsersCount(Integer referredSubscribedUsersCount) {
    this.referredSubscribedUsersCount = referredSubscribedUsersCount;
    return this;
  }
  
   /**
   * Get referredSubscribedUsersCount
   * @return referredSubscribedUsersCount
  **/
  
  public Integer getReferredSubscribedUsersCount() {
    return referredSubscribedUsersCount;
  }
  

  public void setReferredSubscribedUsersCount(Integer referredSubscribedUsersCount) {
    this.referredSubscribedUsersCount = referredSubscribedUsersCount;
  }

  /**
   * Stores the count as given. No increment helper exists, so callers compute and set the full
   * value.
   */
  public StorageUserAttributes scenariosCompleted(Integer scenariosCompleted) {
    this.scenariosCompleted = scenariosCompleted;
    return this;
  }
  
   /**
   * Get scenariosCompleted
   * @return scenariosCompleted
  **/
  
  public Integer getScenariosCompleted() {
    return scenariosCompleted;
  }
  

  public void setScenariosCompleted(Integer scenariosCompleted) {
    this.scenariosCompleted = scenariosCompleted;
  }

  public StorageUserAttributes sessionsCount(Integer sessionsCount) {
    this.sessionsCount = sessionsCount;
    return this;
  }
  
   /**
   * Get sessionsCount
   * @return sessionsCount
  **/
  
  public Integer getSessionsCount() {
    return sessionsCount;
  }
  

  public void setSessionsCount(Integer sessionsCount) {
    this.sessionsCount = sessionsCount;
  }

  /**
   * Accepts only the single constant or null, which the enum type enforces at compile time.
   */
  public StorageUserAttributes sk(SkEnum sk) {
    this.sk = sk;
    return this;
  }
  
   /**
   * Get sk
   * @return sk
  **/
  
  public SkEnum getSk() {
    // Returns the enum or null. Null covers both a missing "sk" key and an unrecognised value.
    return sk;
  }
  

  public void setSk(SkEnum sk) {
    this.sk = sk;
  }

  public StorageUserAttributes sonyHeadphones(Boolean sonyHeadphones) {
    this.sonyHeadphones = sonyHeadphones;
    return this;
  }
  
   /**
   * Get sonyHeadphones
   * @return sonyHeadphones
  **/
  
  public Boolean isSonyHeadphones() {
    return sonyHeadphones;
  }
  

  public void setSonyHeadphones(Boolean sonyHeadphones) {
    this.sonyHeadphones = sonyHeadphones;
  }

  /**
   * Independent of the two trial flags; no cross-field rule ties these subscription Booleans
   * together.
   */
  public StorageUserAttributes subscriptionCancelAtPeriodEnd(Boolean subscriptionCancelAtPeriodEnd) {
    this.subscriptionCancelAtPeriodEnd = subscriptionCancelAtPeriodEnd;
    return this;
  }
  
   /**
   * Get subscriptionCancelAtPeriodEnd
   * @return subscriptionCancelAtPeriodEnd
  **/
  
  public Boolean isSubscriptionCancelAtPeriodEnd() {
    return subscriptionCancelAtPeriodEnd;
  }
  

  public void setSubscriptionCancelAtPeriodEnd(Boolean subscriptionCancelAtPeriodEnd) {
    this.subscriptionCancelAtPeriodEnd = subscriptionCancelAtPeriodEnd;
  }

  public StorageUserAttributes subscriptionCanceledAt(Double subscriptionCanceledAt) {
    this.subscriptionCanceledAt = subscriptionCanceledAt;
    return this;
  }
  
   /**
   * Get subscriptionCanceledAt
   * @return subscriptionCanceledAt
  **/
  
  public Double getSubscriptionCanceledAt() {
    return subscriptionCanceledAt;
  }
  

  public void setSubscriptionCanceledAt(Double subscriptionCanceledAt) {
    this.subscriptionCanceledAt = subscriptionCanceledAt;
  }

  public StorageUserAttributes subscriptionPrevStore(String subscriptionPrevStore) {
    this.subscriptionPrevStore = subscriptionPrevStore;
    return this;
  }
  
   /**
   * Get subscriptionPrevStore
   * @return subscriptionPrevStore
  **/
  
  public String getSubscriptionPrevStore() {
    return subscriptionPrevStore;
  }
  

  public void setSubscriptionPrevStore(String subscriptionPrevStore) {
    this.subscriptionPrevStore = subscriptionPrevStore;
  }

  /**
   * Current and previous store are separate strings. Setting this one does not move the old value
   * into subscriptionPrevStore.
   */
  public StorageUserAttributes subscriptionStore(String subscriptionStore) {
    this.subscriptionStore = subscriptionStore;
    return this;
  }
  
   /**
   * Get subscriptionStore
   * @return subscriptionStore
  **/
  
  public String getSubscriptionStore() {
    return subscriptionStore;
  }
  

  public void setSubscriptionStore(String subscriptionStore) {
    this.subscriptionStore = subscriptionStore;
  }

  public StorageUserAttributes subscriptionTrialCancel(Boolean subscriptionTrialCancel) {
    this.subscriptionTrialCancel = subscriptionTrialCancel;
    return this;
  }
  
   /**
   * Get subscriptionTrialCancel
   * @return subscriptionTrialCancel
  **/
  
  public Boolean isSubscriptionTrialCancel() {
    return subscriptionTrialCancel;
  }
  

  public void setSubscriptionTrialCancel(Boolean subscriptionTrialCancel) {
    this.subscriptionTrialCancel = subscriptionTrialCancel;
  }

  public StorageUserAttributes subscriptionTrialStarted(Boolean subscriptionTrialStarted) {
    this.subscriptionTrialStarted = subscriptionTrialStarted;
    return this;
  }
  
   /**
   * Get subscriptionTrialStarted
   * @return subscriptionTrialStarted
  **/
  
  public Boolean isSubscriptionTrialStarted() {
    return subscriptionTrialStarted;
  }
  

  public void setSubscriptionTrialStarted(Boolean subscriptionTrialStarted) {
    this.subscriptionTrialStarted = subscriptionTrialStarted;
  }

  /**
   * Double stored unchanged. Comparison with any current time is left to callers.
   */
  public StorageUserAttributes subscriptionValidUntil(Double subscriptionValidUntil) {
    this.subscriptionValidUntil = subscriptionValidUntil;
    return this;
  }
  
   /**
   * Get subscriptionValidUntil
   * @return subscriptionValidUntil
  **/
  
  public Double getSubscriptionValidUntil() {
    return subscriptionValidUntil;
  }
  

  public void setSubscriptionValidUntil(Double subscriptionValidUntil) {
    this.subscriptionValidUntil = subscriptionValidUntil;
  }

  public StorageUserAttributes sunsetTime(Integer sunsetTime) {
    this.sunsetTime = sunsetTime;
    return this;
  }
  
   /**
   * Get sunsetTime
   * @return sunsetTime
  **/
  
  public Integer getSunsetTime() {
    return sunsetTime;
  }
  

  public void setSunsetTime(Integer sunsetTime) {
    this.sunsetTime = sunsetTime;
  }

  /**
   * Replaces the tag list by reference. Duplicates and order from the given list are kept.
   */
  public StorageUserAttributes tags(List<String> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Lazily creates an ArrayList and appends without checking for duplicates, so adding "x" twice
   * gives ["x", "x"].
   */
  public StorageUserAttributes addTagsItem(String tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<>();
    }
    this.tags.add(tagsItem);
    return this;
  }

  
   /**
   * Get tags
   * @return tags
  **/
  
  public List<String> getTags() {
    // Live list or null; modifying it changes this object in place.
    return tags;
  }
  

  /**
   * Stores the list as given. A later addTagsItem on an unmodifiable list throws
   * UnsupportedOperationException.
   */
  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  /**
   * Not updated automatically by any setter; it changes only when set here or read from JSON.
   */
  public StorageUserAttributes updatedAt(Double updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }
  
   /**
   * Get updatedAt
   * @return updatedAt
  **/
  
  public Double getUpdatedAt() {
    return updatedAt;
  }
  

  public void setUpdatedAt(Double updatedAt) {
    this.updatedAt = updatedAt;
  }

  public StorageUserAttributes userClass(String userClass) {
    this.userClass = userClass;
    return this;
  }
  
   /**
   * Get userClass
   * @return userClass
  **/
  
  public String getUserClass() {
    return userClass;
  }
  

  public void setUserClass(String userClass) {
    this.userClass = userClass;
  }

  public StorageUserAttributes web(Boolean web) {
    this.web = web;
    return this;
  }
  
   /**
   * Get web
   * @return web
  **/
  
  public Boolean isWeb() {
    return web;
  }
  

  /**
   * Plain setter form. A null value means unset, not false.
   */
  public void setWeb(Boolean web) {
    this.web = web;
  }


  /**
   * Compares every field with Objects.equals, so two nulls match and a null against a value does
   * not. The chain stops at the first difference.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
    // StorageUserAttributes, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageUserAttributes storageUserAttributes = (StorageUserAttributes) o;
    // Per-type rules come from each field's own equals. Lists must match element by element in
    // order, maps must hold the same entries in any order, and Double.equals treats 0.0 and -0.0
    // as different but two NaN values as equal.
    return Objects.equals(this.pk, storageUserAttributes.pk) &&
        Objects.equals(this.sk, storageUserAttributes.sk) &&
        Objects.equals(this.firstName, storageUserAttributes.firstName) &&
        Objects.equals(this.lastName, storageUserAttributes.lastName) &&
        Objects.equals(this.licenseState, storageUserAttributes.licenseState) &&
        Objects.equals(this.licensePeriod, storageUserAttributes.licensePeriod) &&
        Objects.equals(this.subscriptionTrialStarted, storageUserAttributes.subscriptionTrialStarted) &&
        Objects.equals(this.subscriptionTrialCancel, storageUserAttributes.subscriptionTrialCancel) &&
        Objects.equals(this.subscriptionValidUntil, storageUserAttributes.subscriptionValidUntil) &&
        Objects.equals(this.subscriptionStore, storageUserAttributes.subscriptionStore) &&
        Objects.equals(this.subscriptionPrevStore, storageUserAttributes.subscriptionPrevStore) &&
        Objects.equals(this.subscriptionCancelAtPeriodEnd, storageUserAttributes.subscriptionCancelAtPeriodEnd) &&
        Objects
            .equals(this.subscriptionCanceledAt, storageUserAttributes.subscriptionCanceledAt) &&
        Objects.equals(this.multipleSubscriptions, storageUserAttributes.multipleSubscriptions) &&
        Objects.equals(this.abandonedCart, storageUserAttributes.abandonedCart) &&
        Objects.equals(this.promoCodeName, storageUserAttributes.promoCodeName) &&
        Objects.equals(this.promoCodeDuration, storageUserAttributes.promoCodeDuration) &&
        Objects.equals(this.promoCodeTag, storageUserAttributes.promoCodeTag) &&
        Objects.equals(this.promoCodeForShare, storageUserAttributes.promoCodeForShare) &&
        Objects.equals(this.ios, storageUserAttributes.ios) &&
        Objects.equals(this.android, storageUserAttributes.android) &&
        Objects.equals(this.web, storageUserAttributes.web) &&
        Objects.equals(this.alexa, storageUserAttributes.alexa) &&
        Objects.equals(this.scenariosCompleted, storageUserAttributes.scenariosCompleted) &&
        Objects.equals(this.sessionsCount, storageUserAttributes.sessionsCount) &&
        Objects
            .equals(this.lastWeekTimeListened, storageUserAttributes.lastWeekTimeListened) &&
        Objects.equals(this.lastWeekScenariosCompleted,
        storageUserAttributes.lastWeekScenariosCompleted) &&
        Objects.equals(this.lastWeekSessionsCount, storageUserAttributes.lastWeekSessionsCount) &&
        Objects.equals(this.lastWeekLongestSession, storageUserAttributes.lastWeekLongestSession) &&
        Objects.equals(this.lastWeekFavoriteTime, storageUserAttributes.lastWeekFavoriteTime) &&
        Objects.equals(this.lastWeekFavoriteMode, storageUserAttributes.lastWeekFavoriteMode) &&
        Objects.equals(this.lastWeekModesTimeListened,
        storageUserAttributes.lastWeekModesTimeListened) &&
        Objects.equals(this.isTeamMember, storageUserAttributes.isTeamMember) &&
        Objects.equals(this.isTeamOwner, storageUserAttributes.isTeamOwner) &&
        Objects
            .equals(this.apptimizeExperimentIds, storageUserAttributes.apptimizeExperimentIds) &&
        Objects.equals(this.apptimizeVariantIds, storageUserAttributes.apptimizeVariantIds) &&
        Objects.equals(this.isMiguelFinisher, storageUserAttributes.isMiguelFinisher) &&
        Objects.equals(this.isMiguelPostShared, storageUserAttributes.isMiguelPostShared) &&
        Objects.equals(this.userClass, storageUserAttributes.userClass) &&
        Objects.equals(this.isChurned, storageUserAttributes.isChurned) &&
        Objects.equals(this.churnedCohort, storageUserAttributes.churnedCohort) &&
        Objects.equals(this.freemiumBCohort, storageUserAttributes.freemiumBCohort) &&
        Objects.equals(this.freemiumCCohort, storageUserAttributes.freemiumCCohort) &&
        Objects.equals(this.onboardingFunnel, storageUserAttributes.onboardingFunnel) &&
        Objects.equals(this.customAttributes, storageUserAttributes.customAttributes) &&
        Objects.equals(this.sonyHeadphones, storageUserAttributes.sonyHeadphones) &&
        Objects.equals(this.countryCode, storageUserAttributes.countryCode) &&
        Objects.equals(this.referralPromoCodeActivationsCount,
        storageUserAttributes.referralPromoCodeActivationsCount) &&
        Objects.equals(this.tags, storageUserAttributes.tags) &&
        Objects.equals(this.nsProductUpdates, storageUserAttributes.nsProductUpdates) &&
        Objects.equals(this.nsWeeklyInsights, storageUserAttributes.nsWeeklyInsights) &&
        Objects.equals(this.nsDaytimeSuggestion, storageUserAttributes.nsDaytimeSuggestion) &&
        Objects.equals(this.nsPromo, storageUserAttributes.nsPromo) &&
        Objects.equals(this.nsInsights, storageUserAttributes.nsInsights) &&
        Objects.equals(this.nsSuggestions, storageUserAttributes.nsSuggestions) &&
        Objects.equals(this.nsNews, storageUserAttributes.nsNews) &&
        Objects.equals(this.nsSunset, storageUserAttributes.nsSunset) &&
        Objects.equals(this.sunsetTime, storageUserAttributes.sunsetTime) &&
        Objects.equals(this.referredSubscribedUsersCount,
        storageUserAttributes.referredSubscribedUsersCount) &&
        Objects.equals(this.createdAt, storageUserAttributes.createdAt) &&
        Objects.equals(this.updatedAt, storageUserAttributes.updatedAt) &&
        Objects.equals(this.isStudent, storageUserAttributes.isStudent);
  }

  /**
   * Hashes the same fields as equals, so equal records always get equal hashes. Because the fields
   * are mutable, changing a record after putting it in a HashSet or HashMap key makes it
   * unfindable there.
   */
  @Override
  public int hashCode() {
    // Objects.hash builds an array and folds it as 31 * h + elementHash, with 0 for each null. A
    // record with every field null still gets a fixed, nonzero hash.
    return Objects
	      .hash(pk, sk, firstName, lastName, licenseState, licensePeriod, 
	      subscriptionTrialStarted, subscriptionTrialCancel, subscriptionValidUntil,
        subscriptionStore, subscriptionPrevStore, subscriptionCancelAtPeriodEnd, subscriptionCanceledAt, multipleSubscriptions,
        abandonedCart, promoCodeName, promoCodeDuration, promoCodeTag, promoCodeForShare,
        ios, android, web, alexa,
        scenariosCompleted, sessionsCount, lastWeekTimeListened, lastWeekScenariosCompleted, lastWeekSessionsCount, lastWeekLongestSession,  lastWeekFavoriteTime, lastWeekFavoriteMode,  lastWeekModesTimeListened,
        isTeamMember, isTeamOwner,
        apptimizeExperimentIds, apptimizeVariantIds, isMiguelFinisher, isMiguelPostShared, userClass,
        isChurned, churnedCohort, freemiumBCohort, freemiumCCohort, onboardingFunnel,
        customAttributes, sonyHeadphones, countryCode, referralPromoCodeActivationsCount, tags,
        nsProductUpdates, nsWeeklyInsights, nsDaytimeSuggestion,
        nsPromo, nsInsights, nsSuggestions,
        nsNews, nsSunset,
        sunsetTime, referredSubscribedUsersCount, createdAt, updatedAt, isStudent);
  }

  /**
   * Builds a multi-line dump with one "name: value" line per field. It uses the Java field names,
   * not the JSON keys, and prints unset fields as null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageUserAttributes {\n");
    
    sb.append("    pk: ").append(toIndentedString(pk)).append("\n");
    // The enum toString returns its wire text, so sk and isStudent print values such as
    // USER_ATTRIBUTES, not a class-qualified name.
    sb.append("    sk: ").append(toIndentedString(sk)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    licenseState: ").append(toIndentedString(licenseState)).append("\n");
    sb.append("    licensePeriod: ").append(toIndentedString(licensePeriod)).append("\n");
    sb.append("    subscriptionTrialStarted: ").append(toIndentedString(subscriptionTrialStarted)).append("\n");
    sb.append("    subscriptionTrialCancel: ").append(toIndentedString(subscriptionTrialCancel)).append("\n");
    sb.append("    subscriptionValidUntil: ").append(toIndentedString(subscriptionValidUntil)).append("\n");
    sb.append("    subscriptionStore: ").append(toIndentedString(subscriptionStore)).append("\n");
    sb.append("    subscriptionPrevStore: ").append(toIndentedString(subscriptionPrevStore)).append("\n");
    sb.append("    subscriptionCancelAtPeriodEnd: ").append(toIndentedString(subscriptionCancelAtPeriodEnd)).append("\n");
    sb.append("    subscriptionCanceledAt: ").append(toIndentedString(subscriptionCanceledAt)).append("\n");
    sb.append("    multipleSubscriptions: ").append(toIndentedString(multipleSubscriptions)).append("\n");
    sb.append("    abandonedCart: ").append(toIndentedString(abandonedCart)).append("\n");
    sb.append("    promoCodeName: ").append(toIndentedString(promoCodeName)).append("\n");
    sb.append("    promoCodeDuration: ").append(toIndentedString(promoCodeDuration)).append("\n");
    sb.append("    promoCodeTag: ").append(toIndentedString(promoCodeTag)).append("\n");
    sb.append("    promoCodeForShare: ").append(toIndentedString(promoCodeForShare)).append("\n");
    sb.append("    ios: ").append(toIndentedString(ios)).append("\n");
    sb.append("    android: ").append(toIndentedString(android)).append("\n");
    sb.append("    web: ").append(toIndentedString(web)).append("\n");
    sb.append("    alexa: ").append(toIndentedString(alexa)).append("\n");
    sb.append("    scenariosCompleted: ").append(toIndentedString(scenariosCompleted)).append("\n");
    sb.append("    sessionsCount: ").append(toIndentedString(sessionsCount)).append("\n");
    sb.append("    lastWeekTimeListened: ").append(toIndentedString(lastWeekTimeListened)).append("\n");
    sb.append("    lastWeekScenariosCompleted: ").append(toIndentedString(lastWeekScenariosCompleted)).append("\n");
    sb.append("    lastWeekSessionsCount: ").append(toIndentedString(lastWeekSessionsCount)).append("\n");
    sb.append("    lastWeekLongestSession: ").append(toIndentedString(lastWeekLongestSession)).append("\n");
    sb.append("    lastWeekFavoriteTime: ").append(toIndentedString(lastWeekFavoriteTime)).append("\n");
    sb.append("    lastWeekFavoriteMode: ").append(toIndentedString(lastWeekFavoriteMode)).append("\n");
    // Maps print in {key=value} form, and a HashMap's entry order is not fixed, so two equal
    // records can print their map lines differently.
    sb.append("    lastWeekModesTimeListened: ").append(toIndentedString(lastWeekModesTimeListened)).append("\n");
    sb.append("    isTeamMember: ").append(toIndentedString(isTeamMember)).append("\n");
    sb.append("    isTeamOwner: ").append(toIndentedString(isTeamOwner)).append("\n");
    // Lists print as [a, b] in stored order, so the output reflects duplicates and insertion
    // order.
    sb.append("    apptimizeExperimentIds: ").append(toIndentedString(apptimizeExperimentIds)).append("\n");
    sb.append("    apptimizeVariantIds: ").append(toIndentedString(apptimizeVariantIds)).append("\n");
    sb.append("    isMiguelFinisher: ").append(toIndentedString(isMiguelFinisher)).append("\n");
    sb.append("    isMiguelPostShared: ").append(toIndentedString(isMiguelPostShared)).append("\n");
    sb.append("    userClass: ").append(toIndentedString(userClass)).append("\n");
    sb.append("    isChurned: ").append(toIndentedString(isChurned)).append("\n");
    sb.append("    churnedCohort: ").append(toIndentedString(churnedCohort)).append("\n");
    sb.append("    freemiumBCohort: ").append(toIndentedString(freemiumBCohort)).append("\n");
    sb.append("    freemiumCCohort: ").append(toIndentedString(freemiumCCohort)).append("\n");
    sb.append("    onboardingFunnel: ").append(toIndentedString(onboardingFunnel)).append("\n");
    sb.append("    customAttributes: ").append(toIndentedString(customAttributes)).append("\n");
    sb.append("    sonyHeadphones: ").append(toIndentedString(sonyHeadphones)).append("\n");
    sb.append("    countryCode: ").append(toIndentedString(countryCode)).append("\n");
    sb.append("    referralPromoCodeActivationsCount: ").append(toIndentedString(referralPromoCodeActivationsCount)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    nsProductUpdates: ").append(toIndentedString(nsProductUpdates)).append("\n");
    sb.append("    nsWeeklyInsights: ").append(toIndentedString(nsWeeklyInsights)).append("\n");
    sb.append("    nsDaytimeSuggestion: ").append(toIndentedString(nsDaytimeSuggestion)).append("\n");
    sb.append("    nsPromo: ").append(toIndentedString(nsPromo)).append("\n");
    sb.append("    nsInsights: ").append(toIndentedString(nsInsights)).append("\n");
    sb.append("    nsSuggestions: ").append(toIndentedString(nsSuggestions)).append("\n");
    sb.append("    nsNews: ").append(toIndentedString(nsNews)).append("\n");
    sb.append("    nsSunset: ").append(toIndentedString(nsSunset)).append("\n");
    sb.append("    sunsetTime: ").append(toIndentedString(sunsetTime)).append("\n");
    sb.append("    referredSubscribedUsersCount: ").append(toIndentedString(referredSubscribedUsersCount)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    sb.append("    isStudent: ").append(toIndentedString(isStudent)).append("\n");
    // Closing brace is on its own line with no trailing newline. The record's final line is always
    // this brace.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the literal text "null", so an unset field and a String field holding "null"
    // print the same.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so nested multi-line values stay inside
    // this record's block. For example, "a\nb" becomes "a\n    b"; the first line gets its indent
    // from the field label the caller appends.
    return o.toString().replace("\n", "\n    ");
  }
}
