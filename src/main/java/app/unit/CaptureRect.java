package app.unit;

/** Compose's IntRect (left, top, right, bottom in pixels) with its edges as fields. */
public final class CaptureRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CaptureRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getHeight() {
        return bottom - top;
    }

    @Override
    public String toString() {
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ')';
    }
}
