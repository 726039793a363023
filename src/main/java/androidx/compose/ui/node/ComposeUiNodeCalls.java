/*
 * Captures the ComposeUiNode companion's node constructor and setter functions as static fields.
 * Node-emitting code can use them to create a node and then apply its modifier, resolved locals,
 * measure policy and composite key hash.
 */
package androidx.compose.ui.node;

/** ComposeUiNode.Companion (@PublishedApi): the node constructor and setters. */
public final class ComposeUiNodeCalls {
    private ComposeUiNodeCalls() {}

    /**
     * Each field is read once, at class initialisation, and keeps the function object the
     * companion returned at that time.
     */
    public static final kotlin.jvm.functions.Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.Modifier, kotlin.Unit> SetModifier =
        ComposeUiNode.Companion.getSetModifier();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, kotlin.Unit> SetResolvedCompositionLocals =
        ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, androidx.compose.ui.layout.MeasurePolicy, kotlin.Unit> SetMeasurePolicy =
        ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> SetCompositeKeyHash =
        ComposeUiNode.Companion.getSetCompositeKeyHash();
}
