/*
 * Carries a contact form's fields (email, fname, lname, company, an integer count, message and
 * subject) as seven nullable values that Gson maps to the JSON keys in the annotations. Values are
 * set with the chained methods, which return this, or with the void setters, both writing the same
 * fields, and the getters hand them back unchanged. equals, hashCode and toString all walk the
 * seven fields in declaration order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ParamsTeamsContactForm
 */

public class ParamsTeamsContactForm {
  @SerializedName("email")
  private String email = null;

  @SerializedName("fname")
  private String fname = null;

  @SerializedName("lname")
  private String lname = null;

  @SerializedName("company")
  private String company = null;

  /**
   * Boxed Integer, so an absent count stays null and equals keeps it distinct from 0.
   */
  @SerializedName("count")
  private Integer count = null;

  @SerializedName("message")
  private String message = null;

  @SerializedName("subject")
  private String subject = null;

  /**
   * Null becomes the text null; otherwise each newline in the value's text is followed by four
   * spaces, so a message "hi\nthere" prints as "hi\n    there" beneath the message label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public ParamsTeamsContactForm company(String company) {
    this.company = company;
    return this;
  }

  /**
   * Chained form of setCount that returns the same instance so calls can be strung together, for
   * example new ParamsTeamsContactForm().email(x).count(5).
   */
  public ParamsTeamsContactForm count(Integer count) {
    this.count = count;
    return this;
  }

  public ParamsTeamsContactForm email(String email) {
    this.email = email;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so a subclass with identical fields is never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ParamsTeamsContactForm paramsTeamsContactForm = (ParamsTeamsContactForm) o;
    return Objects.equals(this.email, paramsTeamsContactForm.email) &&
        Objects.equals(this.fname, paramsTeamsContactForm.fname) &&
        Objects.equals(this.lname, paramsTeamsContactForm.lname) &&
        Objects.equals(this.company, paramsTeamsContactForm.company) &&
        Objects.equals(this.count, paramsTeamsContactForm.count) &&
        Objects.equals(this.message, paramsTeamsContactForm.message) &&
        Objects.equals(this.subject, paramsTeamsContactForm.subject);
  }

  public ParamsTeamsContactForm fname(String fname) {
    this.fname = fname;
    return this;
  }

  /**
   * Get company
   * 
   * @return company
   **/

  public String getCompany() {
    return company;
  }

  /**
   * Get count
   * 
   * @return count
   **/

  public Integer getCount() {
    return count;
  }

  /**
   * Get email
   * 
   * @return email
   **/

  public String getEmail() {
    return email;
  }

  /**
   * Get fname
   * 
   * @return fname
   **/

  public String getFname() {
    return fname;
  }

  /**
   * Get lname
   * 
   * @return lname
   **/

  public String getLname() {
    return lname;
  }

  /**
   * Get message
   * 
   * @return message
   **/

  public String getMessage() {
    return message;
  }

  /**
   * Get subject
   * 
   * @return subject
   **/

  public String getSubject() {
    return subject;
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so equal forms always hash alike. Mutating a field
    // after putting the form in a hashed collection changes its hash.
    return Objects.hash(email, fname, lname, company, count, message, subject);
  }

  public ParamsTeamsContactForm lname(String lname) {
    this.lname = lname;
    return this;
  }

  public ParamsTeamsContactForm message(String message) {
    this.message = message;
    return this;
  }

  /**
   * Set company
   * 
   * @param company
   **/

  public void setCompany(String company) {
    this.company = company;
  }

  /**
   * Set count
   * 
   * @param count
   **/

  public void setCount(Integer count) {
    this.count = count;
  }

  /**
   * Set email
   * 
   * @param email
   **/

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Set fname
   * 
   * @param fname
   **/

  public void setFname(String fname) {
    this.fname = fname;
  }

  /**
   * Set lname
   * 
   * @param lname
   **/

  public void setLname(String lname) {
    this.lname = lname;
  }

  /**
   * Set message
   * 
   * @param message
   **/

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Set subject
   * 
   * @param subject
   **/

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public ParamsTeamsContactForm subject(String subject) {
    this.subject = subject;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("class ParamsTeamsContactForm {\n");

    b.append("    email: ").append(toIndentedString(email)).append("\n");
    b.append("    fname: ").append(toIndentedString(fname)).append("\n");
    b.append("    lname: ").append(toIndentedString(lname)).append("\n");
    b.append("    company: ").append(toIndentedString(company)).append("\n");
    // count also goes through toIndentedString, so a null count prints as null instead of
    // throwing.
    b.append("    count: ").append(toIndentedString(count)).append("\n");
    b.append("    message: ").append(toIndentedString(message)).append("\n");
    b.append("    subject: ").append(toIndentedString(subject)).append("\n");
    b.append("}");
    return b.toString();
  }
}
