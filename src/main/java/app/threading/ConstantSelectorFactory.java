/*
 * Selector factory that ignores the request and returns the one Selector passed to the
 * constructor, so every request shares that instance.
 */
package app.threading;

import core.Request;
import core.Selector;

public final class ConstantSelectorFactory implements Selector.Factory {

    public final Selector selector;

    public ConstantSelectorFactory(Selector selector) {
        this.selector = selector;
    }

    @Override
    public final Selector create(Request request) {
        return this.selector;
    }
}
