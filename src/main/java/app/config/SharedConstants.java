/*
 * Holds a single static MergedLambda, built once when this class is initialized.
 */
package app.config;

import support.MergedLambda;

public final class SharedConstants {

    public static final MergedLambda lambda = new MergedLambda(6);
}
