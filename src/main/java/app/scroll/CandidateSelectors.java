package app.scroll;

import app.functions.Function1;

/** Sort keys of scroll-capture candidates: depth, then viewport height. */
public final class CandidateSelectors {
    public static final Function1 PRIMARY_KEY = ItemMapper.DEPTH::invoke;
    public static final Function1 SECONDARY_KEY = ItemMapper.VIEWPORT::invoke;

    private CandidateSelectors() {
    }
}
