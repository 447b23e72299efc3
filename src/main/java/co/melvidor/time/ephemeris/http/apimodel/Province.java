/*
 * Holds one province as Gson reads it from the API's JSON: its id, title, capital city id and the
 * list of City objects inside it. toString gives only the title. equals and hashCode use only the
 * title and the id, so two provinces with different city lists can still be equal.
 */
package co.melvidor.time.ephemeris.http.apimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Province {

    @SerializedName("provinceId")
    @Expose
    private Integer provinceId;
    @SerializedName("provinceTitle")
    @Expose
    private String provinceTitle;
    /**
     * This is a separate Integer, not a City reference. Finding the matching entry in cities is
     * left to callers.
     */
    @SerializedName("provinceCapitalId")
    @Expose
    private Integer provinceCapitalId;
    @SerializedName("cities")
    @Expose
    private List<City> cities = null;

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceTitle() {
        return provinceTitle;
    }

    public void setProvinceTitle(String provinceTitle) {
        this.provinceTitle = provinceTitle;
    }

    public Integer getProvinceCapitalId() {
        return provinceCapitalId;
    }

    public void setProvinceCapitalId(Integer provinceCapitalId) {
        this.provinceCapitalId = provinceCapitalId;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public String toString() {
        return provinceTitle;
    }

    /**
     * Matches on both title and id, with null titles or ids equal only to each other. hashCode
     * uses the same two fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Province) {
            Province province = (Province) obj;
            if (Objects.equals(province.getProvinceTitle(), provinceTitle)) {
                // Ids are compared only once the titles match. For example, title "A" with id 3
                // equals title "A" with id 3, but not title "A" with a null id.
                if (provinceId == null ? province.getProvinceId() == null : provinceId.equals(province.getProvinceId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null title or id, which keeps hashing consistent with the null
        // handling in equals.
        return Objects.hash(provinceTitle, provinceId);
    }
}
