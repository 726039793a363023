package app.scroll;

import kotlin.jvm.functions.Function1;

/** Sort keys of scroll-capture candidates: depth, then viewport height. */
public final class CandidateSelectors {
    public static final Function1 DEPTH = ItemMapper.DEPTH::invoke;
    public static final Function1 VIEWPORT_HEIGHT = ItemMapper.VIEWPORT::invoke;

    private CandidateSelectors() {
    }
}
