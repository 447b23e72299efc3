/*
 * Holds one city as Gson reads it from the API's JSON, with getters and setters over five boxed
 * fields that stay null when a key is missing. Its text form is only the title. Equality and
 * hashing both use the title and the id, so two cities that share a title but have different ids
 * stay distinct in sets and maps.
 */
package co.melvidor.time.ephemeris.http.apimodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class City {

    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("provinceId")
    @Expose
    private Integer provinceId;
    @SerializedName("cityTitle")
    @Expose
    private String cityTitle;
    /**
     * Coordinates are boxed Floats, so a missing JSON value leaves them null rather than zero, and
     * unboxing them unchecked can throw.
     */
    @SerializedName("cityLatitude")
    @Expose
    private Float cityLatitude;
    @SerializedName("cityLongitude")
    @Expose
    private Float cityLongitude;

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityTitle() {
        return cityTitle;
    }

    public void setCityTitle(String cityTitle) {
        this.cityTitle = cityTitle;
    }

    public Float getCityLatitude() {
        return cityLatitude;
    }

    public void setCityLatitude(Float cityLatitude) {
        this.cityLatitude = cityLatitude;
    }

    public Float getCityLongitude() {
        return cityLongitude;
    }

    public void setCityLongitude(Float cityLongitude) {
        this.cityLongitude = cityLongitude;
    }

    @Override
    public String toString() {
        // Returns the title alone, which is null when the JSON omitted it.
        return cityTitle;
    }

    /**
     * Equality needs both the title and the id to match, and a null title or id equals only a
     * null one. hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof City) {
            City city = (City) obj;
            if (Objects.equals(city.getCityTitle(), cityTitle)) {
                // The id is checked only after the titles match. For example, title "A" with id 5
                // equals title "A" with id 5, but not title "A" with a null id.
                if (cityId == null ? city.getCityId() == null : cityId.equals(city.getCityId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so a city with a missing title or id still hashes the
        // same way it compares in equals.
        return Objects.hash(cityTitle, cityId);
    }
}
