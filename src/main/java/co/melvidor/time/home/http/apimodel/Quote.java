/*
 * Holds one quote that Gson parses from the quote endpoint's JSON, with each of the four text
 * fields bound to a JSON key; clear() blanks all of them at once.
 */
package co.melvidor.time.home.http.apimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Quote {

    @SerializedName("quoteText")
    @Expose
    private String quoteText;
    @SerializedName("authorFullname")
    @Expose
    private String authorFullname;
    @SerializedName("authorUrl")
    @Expose
    private String authorUrl;
    @SerializedName("quoteReference")
    @Expose
    private String quoteReference;

    public String getQuoteText() {
        return quoteText;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public String getAuthorFullname() {
        return authorFullname;
    }

    public void setAuthorFullname(String authorFullname) {
        this.authorFullname = authorFullname;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public String getQuoteReference() {
        return quoteReference;
    }

    public void setQuoteReference(String quoteReference) {
        this.quoteReference = quoteReference;
    }

    /**
     * Sets each field to an empty string rather than null, so getters return non-null values
     * afterwards.
     */
    public void clear() {
        this.quoteText = "";
        this.authorFullname = "";
        this.authorUrl = "";
        this.quoteReference = "";
    }
}
