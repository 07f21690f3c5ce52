/*
 * Holds one profile record that Gson fills from JSON. Each field is bound to a JSON key by
 * @SerializedName and stays null when that key is absent. Values are written either through
 * chained methods that return this or through void setters, and read back through getters that
 * hand out the stored references. The map and list fields can also be grown one entry at a time,
 * with their container created on first use. equals, hashCode and toString all cover the same
 * sixteen fields, and toString runs each value through a shared indenting helper.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ResponseV3Profile {

    /**
     * Stays null until data(...), setData or putDataItem assigns it, or until Gson finds the
     * "data" key.
     */
    @SerializedName("data")
    private Map<String, String> data = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("location")
    private String location = null;

    /**
     * Kept null rather than empty until assigned or first added to. A missing JSON key (null)
     * therefore stays distinguishable from an empty JSON array (empty list).
     */
    @SerializedName("onesignal_ids")
    private List<String> onesignalIds = null;

    @SerializedName("support_token")
    private String supportToken = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("seconds_listened")
    private Double secondsListened = null;

    @SerializedName("resting_hr")
    private Double restingHr = null;

    /**
     * Boxed Boolean, so it has three states: true, false and null when the key was absent.
     */
    @SerializedName("is_admin")
    private Boolean isAdmin = null;

    @SerializedName("is_editor")
    private Boolean isEditor = null;

    @SerializedName("is_student")
    private Boolean isStudent = null;

    @SerializedName("wake_up_time")
    private String wakeUpTime = null;

    @SerializedName("wakeup_time_n")
    private Double wakeupTimeN = null;

    @SerializedName("created_at")
    private Double createdAt = null;

    @SerializedName("app_version")
    private String appVersion = null;

    @SerializedName("referred_subscribed_users_count")
    private Integer referredSubscribedUsersCount = null;


    /**
     * Renders null as the text "null". Otherwise it pushes every line after the first four spaces
     * right, so multi-line nested output stays under its field label; for example "a\nb" becomes
     * "a\n    b".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList only when the field is still null, then appends. Duplicates are kept
     * and order is preserved. If a list was stored earlier through onesignalIds(...) or
     * setOnesignalIds, the item is added to that same caller-supplied list object.
     */
    public ResponseV3Profile addOnesignalIdsItem(String onesignalId) {
        if (this.onesignalIds == null) {
            this.onesignalIds = new ArrayList<String>();
        }

        this.onesignalIds.add(onesignalId);
        return this;
    }

    /**
     * Chainable form of setAppVersion: it assigns the field and returns this, so new
     * ResponseV3Profile().appVersion(a).email(e) sets both fields on one object.
     */
    public ResponseV3Profile appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ResponseV3Profile createdAt(Double createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * Stores the given map reference as is, so later putDataItem calls write into the caller's
     * map.
     */
    public ResponseV3Profile data(Map<String, String> data) {
        this.data = data;
        return this;
    }

    public ResponseV3Profile email(String email) {
        this.email = email;
        return this;
    }

    /**
     * Equality is field by field over all sixteen fields, in the same set that hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain ResponseV3Profile.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponseV3Profile profile = (ResponseV3Profile) o;
        // Objects.equals is null-safe, so two absent fields count as equal. Map and List are
        // compared by content. Doubles go through Double.equals, so NaN equals NaN while 0.0 and
        // -0.0 differ.
        return Objects.equals(this.data, profile.data)
                && Objects.equals(this.name, profile.name)
                && Objects.equals(this.location, profile.location)
                && Objects.equals(this.onesignalIds, profile.onesignalIds)
                && Objects.equals(this.supportToken, profile.supportToken)
                && Objects.equals(this.email, profile.email)
                && Objects.equals(this.secondsListened, profile.secondsListened)
                && Objects.equals(this.restingHr, profile.restingHr)
                && Objects.equals(this.isAdmin, profile.isAdmin)
                && Objects.equals(this.isEditor, profile.isEditor)
                && Objects.equals(this.isStudent, profile.isStudent)
                && Objects.equals(this.wakeUpTime, profile.wakeUpTime)
                && Objects.equals(this.wakeupTimeN, profile.wakeupTimeN)
                && Objects.equals(this.createdAt, profile.createdAt)
                && Objects.equals(this.appVersion, profile.appVersion)
                && Objects.equals(this.referredSubscribedUsersCount, profile.referredSubscribedUsersCount);
    }

    /**
     * Get data
     *
     * @return data
     */

    public Map<String, String> getData() {
        // Returns the live map, not a copy, so changes made by the caller show up in this object
        // and in its equals/hashCode.
        return data;
    }

    /**
     * Get email
     *
     * @return email
     */

    public String getEmail() {
        return email;
    }

    /**
     * Get location
     *
     * @return location
     */


    public String getLocation() {
        return location;
    }

    /**
     * Get name
     *
     * @return name
     */

    public String getName() {
        return name;
    }

    /**
     * Get onesignalIds
     *
     * @return onesignalIds
     */

    public List<String> getOnesignalIds() {
        // Returns the live list, so adding to it changes this object just as addOnesignalIdsItem
        // does.
        return onesignalIds;
    }

    /**
     * Get referredSubscribedUsersCount
     *
     * @return referredSubscribedUsersCount
     */

    public Integer getReferredSubscribedUsersCount() {
        return referredSubscribedUsersCount;
    }

    /**
     * Get restingHr
     *
     * @return restingHr
     */

    public Double getRestingHr() {
        return restingHr;
    }

    /**
     * Get secondsListened
     *
     * @return secondsListened
     */

    public Double getSecondsListened() {
        return secondsListened;
    }

    /**
     * Get supportToken
     *
     * @return supportToken
     */

    public String getSupportToken() {
        return supportToken;
    }

    /**
     * Get wakeUpTime
     *
     * @return wakeUpTime
     */

    public String getWakeUpTime() {
        return wakeUpTime;
    }

    /**
     * Get wakeupTimeN
     *
     * @return wakeupTimeN
     */

    public Double getWakeupTimeN() {
        return wakeupTimeN;
    }

    /**
     * Hashes the same fields as equals, so equal profiles hash alike. Mutating a profile after
     * putting it in a HashSet or HashMap key changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(data, name, location, onesignalIds, supportToken, email, secondsListened, restingHr,
                isAdmin, isEditor, isStudent, wakeUpTime, wakeupTimeN, createdAt, appVersion,
                referredSubscribedUsersCount);
    }

    public ResponseV3Profile isAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
        return this;
    }

    public ResponseV3Profile isEditor(Boolean isEditor) {
        this.isEditor = isEditor;
        return this;
    }

    /**
     * Get isAdmin
     *
     * @return isAdmin
     */

    public Boolean isIsAdmin() {
        // May return null when the key was absent, so unboxing it directly in a condition throws
        // NullPointerException; check for null first.
        return isAdmin;
    }

    /**
     * Void counterpart of isEditor(...), with the same effect but no chaining.
     */
    public void setIsEditor(Boolean isEditor) {
        this.isEditor = isEditor;
    }

    /**
     * Get isEditor
     *
     * @return isEditor
     */

    public Boolean isIsEditor() {
        return isEditor;
    }

    /**
     * Get isStudent
     *
     * @return isStudent
     */

    public Boolean isIsStudent() {
        return isStudent;
    }

    public ResponseV3Profile isStudent(Boolean isStudent) {
        this.isStudent = isStudent;
        return this;
    }

    public ResponseV3Profile location(String location) {
        this.location = location;
        return this;
    }

    public ResponseV3Profile name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Replaces the whole list reference, discarding any items added earlier through
     * addOnesignalIdsItem.
     */
    public ResponseV3Profile onesignalIds(List<String> onesignalIds) {
        this.onesignalIds = onesignalIds;
        return this;
    }

    /**
     * Creates a HashMap on first use, then stores the pair.
     */
    public ResponseV3Profile putDataItem(String key, String value) {
        if (this.data == null) {
            this.data = new HashMap<String, String>();
        }

        // A repeated key overwrites the earlier value. HashMap accepts a null key and null values,
        // and the default HashMap gives no iteration order.
        this.data.put(key, value);
        return this;
    }

    public ResponseV3Profile referredSubscribedUsersCount(Integer referredSubscribedUsersCount) {
        this.referredSubscribedUsersCount = referredSubscribedUsersCount;
        return this;
    }

    public ResponseV3Profile restingHr(Double restingHr) {
        this.restingHr = restingHr;
        return this;
    }

    public ResponseV3Profile secondsListened(Double secondsListened) {
        this.secondsListened = secondsListened;
        return this;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreatedAt(Double createdAt) {
        this.createdAt = createdAt;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsStudent(Boolean isStudent) {
        this.isStudent = isStudent;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnesignalIds(List<String> onesignalIds) {
        this.onesignalIds = onesignalIds;
    }

    public void setReferredSubscribedUsersCount(Integer referredSubscribedUsersCount) {
        this.referredSubscribedUsersCount = referredSubscribedUsersCount;
    }

    public void setRestingHr(Double restingHr) {
        this.restingHr = restingHr;
    }

    public void setSecondsListened(Double secondsListened) {
        this.secondsListened = secondsListened;
    }

    public void setSupportToken(String supportToken) {
        this.supportToken = supportToken;
    }

    public void setWakeUpTime(String wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }

    public void setWakeupTimeN(Double wakeupTimeN) {
        this.wakeupTimeN = wakeupTimeN;
    }

    public ResponseV3Profile supportToken(String supportToken) {
        this.supportToken = supportToken;
        return this;
    }

    /**
     * Builds a block with one "    name: value" line per field in declaration order, followed by a
     * closing brace, for example "class ResponseV3Profile {\n    data: null\n ... }".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ResponseV3Profile {\n");

        sb.append("    data: ").append(this.toIndentedString(this.data)).append("\n");
        sb.append("    name: ").append(this.toIndentedString(this.name)).append("\n");
        sb.append("    location: ").append(this.toIndentedString(this.location)).append("\n");
        sb.append("    onesignalIds: ").append(this.toIndentedString(this.onesignalIds)).append("\n");
        sb.append("    supportToken: ").append(this.toIndentedString(this.supportToken)).append("\n");
        sb.append("    email: ").append(this.toIndentedString(this.email)).append("\n");
        sb.append("    secondsListened: ").append(this.toIndentedString(this.secondsListened)).append("\n");
        sb.append("    restingHr: ").append(this.toIndentedString(this.restingHr)).append("\n");
        sb.append("    isAdmin: ").append(this.toIndentedString(this.isAdmin)).append("\n");
        sb.append("    isEditor: ").append(this.toIndentedString(this.isEditor)).append("\n");
        sb.append("    isStudent: ").append(this.toIndentedString(this.isStudent)).append("\n");
        sb.append("    wakeUpTime: ").append(this.toIndentedString(this.wakeUpTime)).append("\n");
        sb.append("    wakeupTimeN: ").append(this.toIndentedString(this.wakeupTimeN)).append("\n");
        sb.append("    createdAt: ").append(this.toIndentedString(this.createdAt)).append("\n");
        sb.append("    appVersion: ").append(this.toIndentedString(this.appVersion)).append("\n");
        sb.append("    referredSubscribedUsersCount: ").append(this.toIndentedString(this.referredSubscribedUsersCount)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public ResponseV3Profile wakeUpTime(String wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
        return this;
    }

    /**
     * Last of the chained setters; like the others, it does no validation and accepts null.
     */
    public ResponseV3Profile wakeupTimeN(Double wakeupTimeN) {
        this.wakeupTimeN = wakeupTimeN;
        return this;
    }
}
