/*
 * Holds what one ephemeris screen shows: six timing strings with the city and date they belong to,
 * plus the country's provinces and their cities. The outer constructor splits its sixteen
 * arguments between an EphemerisObject and a CountryObject. CountryObject turns the province list
 * into names and list positions, and maps ids back to Province and City objects.
 */
package co.melvidor.time.ephemeris;

import android.util.Log;

import co.melvidor.time.ephemeris.http.apimodel.City;
import co.melvidor.time.ephemeris.http.apimodel.Province;

import java.util.ArrayList;
import java.util.List;

public class EphemerisViewModel {
    /**
     * Both inner classes are non-static, so each instance keeps a reference to the
     * EphemerisViewModel that created it. findProvince reads provinces through this outer country
     * field.
     */
    public EphemerisObject ephemeris;
    public CountryObject country;

    public class EphemerisObject {
        /**
         * The timing strings are stored as given. clear() sets them to empty strings, not null.
         */
        private String azanMorning;
        private String sunrise;
        private String azanNoon;
        private String sunset;
        private String azanNight;
        private String midNight;

        private Integer eventBase;
        private Integer year;
        private Integer month;
        private Integer day;
        private Integer cityId;
        private String cityName;
        private Integer provinceId;

        public Integer getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Integer provinceId) {
            this.provinceId = provinceId;
        }

        public String getAzanMorning() {
            return azanMorning;
        }

        public void setAzanMorning(String azanMorning) {
            this.azanMorning = azanMorning;
        }

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getAzanNoon() {
            return azanNoon;
        }

        public void setAzanNoon(String azanNoon) {
            this.azanNoon = azanNoon;
        }

        public String getSunset() {
            return sunset;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public String getAzanNight() {
            return azanNight;
        }

        public void setAzanNight(String azanNight) {
            this.azanNight = azanNight;
        }

        public String getMidNight() {
            return midNight;
        }

        public void setMidNight(String midNight) {
            this.midNight = midNight;
        }

        public Integer getEventBase() {
            return eventBase;
        }

        public void setEventBase(Integer eventBase) {
            this.eventBase = eventBase;
        }

        public Integer getYear() {
            return year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }

        public Integer getMonth() {
            return month;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }

        public Integer getDay() {
            return day;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public Integer getCityId() {
            return cityId;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public EphemerisObject(String azanMorning, String sunrise, String azanNoon, String sunset, String azanNight, String midNight, Integer eventBase, Integer year, Integer month, Integer day, Integer cityId, String cityName, Integer provinceId) {
            this.azanMorning = azanMorning;
            this.sunrise = sunrise;
            this.azanNoon = azanNoon;
            this.sunset = sunset;
            this.azanNight = azanNight;
            this.midNight = midNight;

            this.eventBase = eventBase;
            this.year = year;
            this.month = month;
            this.day = day;
            this.cityId = cityId;
            this.cityName = cityName;
            this.provinceId = provinceId;
        }

        /**
         * Resets every field to an empty string or 0 instead of null, so the getters still return
         * non-null values after clear.
         */
        public void clear() {
            this.azanMorning = "";
            this.sunrise = "";
            this.azanNoon = "";
            this.sunset = "";
            this.azanNight = "";
            this.midNight = "";
            this.eventBase = 0;
            this.year = 0;
            this.month = 0;
            this.day = 0;
            this.cityId = 0;
            this.cityName = "";
            this.provinceId = 0;
        }
    }

    public class CountryObject {
        private Integer countryId;
        private String countryTitle;
        private List<Province> provinces;

        public Integer getCountryId() {
            return countryId;
        }

        public void setCountryId(Integer countryId) {
            this.countryId = countryId;
        }

        public String getCountryTitle() {
            return countryTitle;
        }

        public void setCountryTitle(String countryTitle) {
            this.countryTitle = countryTitle;
        }

        public List<Province> getProvinces() {
            return provinces;
        }

        public void setProvinces(List<Province> provinces) {
            this.provinces = provinces;
        }

        /**
         * Names follow the order of provinces, so position i here matches getProvinceIndex for the
         * same province. A null provinces list throws.
         */
        public List<String> getProvinceNames() {
            List<String> list = new ArrayList<String>();
            for (Province province : provinces) {
                list.add(province.getProvinceTitle());
            }
            return list;
        }

        /**
         * Cities are listed in their stored order only when the found province has a positive id.
         * Otherwise the list is empty.
         */
        public List<String> getCityNames(int provinceId) {
            List<String> list = new ArrayList<>();
            Province province = findProvince(provinceId);
            if (province.getProvinceId() > 0) {
                for (City city : province.getCities()) {
                    list.add(city.getCityTitle());
                }
            }
            return list;
        }

        /**
         * Linear scan that compares by unboxing getProvinceId(). Example: with province ids 5, 8
         * and 12, provinceId 8 gives 1, and an id not in the list gives -1.
         */
        public int getProvinceIndex(int provinceId) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinceId == provinces.get(i).getProvinceId())
                    return i;
            }
            return -1;
        }

        /**
         * Gives the city's position inside its province. For example, with city ids 101 and 102,
         * cityId 102 gives 1. Returns -1 when the province id is not positive or the city is
         * absent.
         */
        public int getCityIndex(int provinceId, int cityId) {
            Province province = findProvince(provinceId);
            if (province.getProvinceId() > 0) {
                for (int i = 0; i < province.getCities().size(); i++) {
                    if (cityId == province.getCities().get(i).getCityId())
                        return i;
                }
            }
            return -1;
        }

        /**
         * Searches the outer view model's country provinces. At construction that is the same list
         * passed to this object. Any exception during the scan, such as a null list, is logged and
         * the result is null, as when no province has the id.
         */
        public Province findProvince(Integer provinceId) {
            try {
                for (Province province : country.getProvinces()) {
                    if (province.getProvinceId().equals(provinceId))
                        return province;
                }
            } catch (Exception ex) {
                Log.d("Error", ex.getMessage());
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Same pattern as findProvince: null when no city has the id or when the scan throws, for
         * example on a null province, after logging.
         */
        public City findCity(Province province, Integer cityId) {
            try {
                for (City city : province.getCities()) {
                    if (city.getCityId().equals(cityId))
                        return city;
                }
            } catch (Exception ex) {
                Log.d("Error", ex.getMessage());
                ex.printStackTrace();
            }
            return null;
        }

        public CountryObject(Integer countryId, String countryTitle, List<Province> provinces) {
            this.countryId = countryId;
            this.countryTitle = countryTitle;
            this.provinces = provinces;
        }

        /**
         * Resets only the id and title. The provinces list is kept, so name and index lookups
         * still work after clear.
         */
        public void clear() {
            this.countryId = 0;
            this.countryTitle = "";
        }
    }

    /**
     * The first thirteen arguments go to EphemerisObject and the last three to CountryObject, in
     * the order EphemerisModel passes them.
     */
    public EphemerisViewModel(String azanMorning, String sunrise, String azanNoon, String sunset, String azanNight, String midNight, Integer eventBase, Integer year, Integer month, Integer day, Integer cityId, String cityName, Integer provinceId, Integer countryId, String countryTitle, List<Province> provinces) {
        this.ephemeris = new EphemerisObject(azanMorning, sunrise, azanNoon, sunset, azanNight, midNight, eventBase, year, month, day, cityId, cityName, provinceId);
        this.country = new CountryObject(countryId, countryTitle, provinces);
    }

}
