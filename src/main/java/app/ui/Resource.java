/*
 * Immutable value pairing a Status with optional data and an optional message, in the manner of a
 * Kotlin data class. The four static factories fix which fields each status fills. equals,
 * hashCode and toString all use all three fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        // Only status must be non-null; data and message may be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    /**
     * A disconnect result carries no data, only the message.
     */
    public static <T> Resource<T> disconnect(String message) {
        return new Resource<>(Status.DISCONNECT, null, message);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Resource)) return false;
        Resource<?> that = (Resource<?>) other;
        if (this.status != that.status) return false;
        // areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // Null fields add 0; e.g. status hash s, null data, message "x" gives 31 * (31 * s + 0) +
        // "x".hashCode().
        result = 31 * result + (data == null ? 0 : data.hashCode());
        result = 31 * result + (message == null ? 0 : message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Resource(status=");
        sb.append(status);
        sb.append(", data=");
        sb.append(data);
        sb.append(", message=");
        sb.append(message);
        sb.append(')');
        return sb.toString();
    }
}
