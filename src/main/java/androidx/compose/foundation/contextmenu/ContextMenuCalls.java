/*
 * Bridges into foundation's context-menu composables, taking their foundation types as Object and
 * casting them back, so callers must pass objects of the matching types. A menu is built by
 * creating a scope once, then on each pass clearing it, letting the caller's builder add items,
 * and drawing them with the given colors inside the menu column. Separately, area attaches such a
 * menu to content under a menu state with a dismiss callback.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** foundation's internal context-menu composables (public in bytecode). */
public final class ContextMenuCalls {
    private ContextMenuCalls() {}

    @SuppressWarnings("unchecked")
    public static void column(Object colors, Object content, Composer composer, int changed) {
        // Keeps bits 0-3 of changed (the force bit and colors' slot) and moves content's slot in
        // bits 4-6 up three places to the third parameter's slot, because the modifier between
        // them is defaulted by mask 2. E.g. changed 0x25 becomes 0x05 | 0x100 = 0x105.
        ContextMenuUi_androidKt.ContextMenuColumn((ContextMenuColors) colors, null,
            (Function3<? super androidx.compose.foundation.layout.ColumnScope, ? super Composer, ? super Integer, Unit>) content,
            composer, (changed & 0xf) | ((changed & 0x70) << 3), 2);
    }

    /**
     * Draws whatever items the scope already holds, without clearing or rebuilding them first.
     */
    public static void content(Object scope, Object colors, Composer composer, int changed) {
        ((ContextMenuScope) scope).Content$foundation_release((ContextMenuColors) colors, composer, changed);
    }

    public static Object newScope() {
        // Returns an empty scope; the column content remembers it so later passes reuse the same
        // instance.
        return new ContextMenuScope();
    }

    /** The popup column's body: clear the scope, run the builder block on it, draw its items. */
    @SuppressWarnings("unchecked")
    public static void fill(Object scope, Function1<?, ?> builder, Object colors, Composer composer) {
        ContextMenuScope menu = (ContextMenuScope) scope;
        // Clearing first leaves a reused scope holding only the items this builder run adds.
        menu.clear$foundation_release();
        ((Function1<ContextMenuScope, Unit>) builder).invoke(menu);
        // Passing changed as 0 marks no argument as known unchanged.
        menu.Content$foundation_release((ContextMenuColors) colors, composer, 0);
    }

    @SuppressWarnings("unchecked")
    public static void area(Object state, Function0<?> onDismiss, Function1<?, ?> builder, Modifier modifier,
                            boolean enabled, Object content, Composer composer, int changed) {
        // The trailing mask 0 defaults nothing, so modifier and enabled are both used as given.
        ContextMenuArea_androidKt.ContextMenuArea((ContextMenuState) state, (Function0<Unit>) onDismiss,
            (Function1<? super ContextMenuScope, Unit>) builder, modifier, enabled,
            (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, 0);
    }
}
