/*
 * Answers whether asset-only updates are on by reading a Boolean from the settings map under this
 * object's lock, storing false under that key whenever the initialized flag is unset.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetUpdateSettings {
    public final Map settings = new HashMap();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final boolean isAssetOnlyUpdates() {
        boolean booleanValue;
        synchronized (this) {
            if (!this.initialized.get()) {
                synchronized (this) {
                    this.settings.put("assetOnlyUpdates", Boolean.FALSE);
                }
            }
            Object obj = this.settings.get("assetOnlyUpdates");
            // A missing or non-Boolean value counts as false.
            if (!(obj instanceof Boolean)) {
                booleanValue = false;
            } else {
                booleanValue = ((Boolean) obj).booleanValue();
            }
        }
        return booleanValue;
    }
}
