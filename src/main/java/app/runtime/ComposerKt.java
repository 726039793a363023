package app.runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposerKt {
    private ComposerKt() {
    }

    /** Compose's mutableStateOf(value, policy). */
    public static StateHolder createState(Object value, SnapshotMutationPolicy<Object> policy) {
        MutableState<Object> state = SnapshotStateKt.mutableStateOf(value, policy);
        return new StateHolder() {
            @Override
            public Object getValue() {
                return state.getValue();
            }

            @Override
            public void setValue(Object newValue) {
                state.setValue(newValue);
            }

            @Override
            public Object component1() {
                return state.component1();
            }

            @Override
            public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
                return state.component2();
            }
        };
    }
}
