/*
 * The four states a Resource can report: success, error, loading or disconnect.
 */
package app.ui;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    DISCONNECT
}
