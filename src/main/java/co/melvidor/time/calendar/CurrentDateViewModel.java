/*
 * Mutable holder for the date and three base values that the presenter reads from the view, both
 * to build each request and to compute the next date.
 */
package co.melvidor.time.calendar;

public class CurrentDateViewModel {
    private Integer day;
    private Integer month;
    private Integer year;
    private Integer base1;
    private Integer base2;
    private Integer base3;

    /**
     * Values are boxed and may be null; the presenter unboxes month and year.
     */
    public Integer getDay() {
        return day;
    }
    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getMonth() {
        return month;
    }
    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getYear() {
        return year;
    }
    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getBase1() {
        return base1;
    }
    public void setBase1(Integer base1) {
        this.base1 = base1;
    }

    public Integer getBase2() {
        return base2;
    }
    public void setBase2(Integer base2) {
        this.base2 = base2;
    }

    public Integer getBase3() {
        return base3;
    }
    public void setBase3(Integer base3) {
        this.base3 = base3;
    }


    /**
     * Takes day, month, year in that order, the reverse of the year, month, day order used by the
     * presenter and repository.
     */
    public CurrentDateViewModel(Integer day, Integer month, Integer year, Integer base1, Integer base2, Integer base3) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.base1 = base1;
        this.base2 = base2;
        this.base3 = base3;
    }
}
