/*
 * Holds the task source that AppSetIdResultHandler completes when the service reply arrives.
 */
package app.appset;

import tasks.ResultTaskSource;

public final class TaskCallbackHandler extends AppSetIdResultHandler {
    public final ResultTaskSource callback;

    public TaskCallbackHandler(ResultTaskSource callback) {
        super();
        this.callback = callback;
    }
}
