package kotlin.jvm.internal;

/** A captured `var` of a packed value (as Ref.LongRef, which is final): the drag's over-slop Offset. */
public final class v_2 {
    public long element;
}
