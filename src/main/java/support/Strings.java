package support;

/** String joining the binding mapper uses for its messages. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
