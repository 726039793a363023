/*
 * Observable source type holding a shared EMPTY ConstantValue built with 0.
 */
package app.room;

import app.observable.ObservableSource;

public abstract class ConstantsHolder implements ObservableSource {
    public static final ConstantValue EMPTY = new ConstantValue(0);
}
