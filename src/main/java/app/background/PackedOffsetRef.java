package app.background;

/** A captured `var` of a packed value (as Ref.LongRef, which is final): the drag's over-slop Offset. */
public final class PackedOffsetRef {
    public long element;
}
