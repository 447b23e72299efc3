package z;

/**
 * Drawing-position helpers for the clock face.
 */
public final class Layouts {

    private Layouts() {
    }

    /**
     * Baseline for text placed at y on a face laid out on a width-wide square: moves it down by the
     * part of the extra height (height - width) that lies above the centred face (divided by
     * divisor, 2 for a centred face), so it keeps its place when the view is taller than wide.
     */
    public static float baseline(float height, float width, float divisor, float y) {
        return y + (height - width) / divisor;
    }
}
