package w;

/** The inspector info of the composed windowInsetsPadding modifier (InspectableValueKt.NoInspectorInfo). */
public final class w0_2 {
    private w0_2() {}

    public static final Object a = androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo();
}
