/*
 * Implements one three-argument function whose body is picked by kind: a text-field minimum-size
 * layout, several remembered Modifier factories, two settings column bodies, a pointer-drag
 * callback and a four-item navigation row. Every argument arrives untyped and is cast according to
 * kind, while capture carries the single value each body works on. Kind 1 builds a TextFieldSize
 * and wraps it in a kind-0 instance, so the measure block later reads the size that kind 1 keeps
 * updating in place. The composing bodies share one pattern: read the next remembered slot,
 * compare it to Composer.Empty or a change check, and store a new value only when needed. That
 * pattern needs the same sequence of slot reads on every composition.
 */
package app.background

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import com.example.mempal.repository.SettingsRepository
import androidx.compose.material3.TextCalls
import androidx.compose.material3.ThemeTypography
import kotlin.jvm.internal.Lambda
import navigation.NavigationItems
import screens.ExpandedChangeCallback
import app.ui.fees.ModeSetAction
import screens.TimeUnitEffect
import screens.TimeUnitMenuContent
import theme.Colors
import androidx.compose.foundation.layout.PaddingCalls
import androidx.compose.foundation.layout.SizeCalls
import androidx.compose.foundation.text.selection.SelectionManagerHolder
import androidx.compose.foundation.text.selection.PlatformMagnifierLambda
import androidx.compose.material3.ProgressIndicatorCalls
import androidx.compose.material3.MaterialComponents
import androidx.compose.material3.NavigationBarItemCalls
import androidx.compose.material3.ExposedDropdownMenuBoxCalls
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.runtime.EffectCalls
import androidx.compose.runtime.ComposerOutlines
import androidx.compose.runtime.internal.ComposableLambdaCalls
import androidx.compose.foundation.layout.WindowInsetsPaddingModifier
import androidx.compose.foundation.layout.RowMeasurePolicyCalls
import androidx.compose.foundation.layout.ColumnMeasurePolicyCalls
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.ui.ComposedModifierCalls
import androidx.compose.foundation.layout.ConsumedWindowInsetsReporter
import units.PackedDimensions

/**
 * Three-argument function body shared by several composables and modifiers;
 * [kind] selects the body and [capture] holds the value it works on.
 */
class SettingsLambda(
    @JvmField val kind: Int,
    @JvmField val capture: Any?
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    /**
     * The casts below throw ClassCastException when an instance is invoked with arguments that do
     * not match its kind, for example a kind-0 instance called with a Modifier as p1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The Modifier companion is the empty start of the chains built in several branches.
        val emptyModifier = Modifier
        // rememberedValue returns this marker for a slot that has never been written, so each
        // remember step tests for it by identity with ===.
        val empty = Composer.Empty
        // Any kind outside 0 to 7 falls through to the final branch, negative values included. The
        // result is a measure result, a Modifier or Unit, depending on the branch.
        return when (kind) {
            0 -> {
                // Kind 0 is the block of a layout modifier: p1 is the receiver scope, p2 the child
                // to measure and p3 the incoming constraints. capture must be a TextFieldSize.
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                // packed is the Long form of the constraints that the Constraints helpers below
                // read bounds from and copy.
                val constraints = (p3 as Constraints).packed
                // width is packed in the high 32 bits, height in the low 32 bits
                val minSize = (capture as TextFieldSize).minSize
                // Both dimensions come from the same Long. For example, minSize = (100L shl 32) or
                // 50L gives 100 as the width term and 50 as the height term. Each term is coerced
                // between two bounds read from constraints.
                val placeable = measurable.measure(
                    Constraints.copy(
                        constraints,
                        (minSize shr 32).toInt().coerceIn(Constraints.minWidthOf(constraints), Constraints.maxWidthOf(constraints)),
                        0,
                        (minSize and 0xffffffffL).toInt().coerceIn(Constraints.minHeightOf(constraints), Constraints.maxHeightOf(constraints)),
                        0,
                        10
                    )
                )
                // The layout takes exactly the measured child's width and height and reports no
                // alignment lines. Placement is handed to a PlacementLambda built around the
                // placeable.
                scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(placeable, 0))
            }
            1 -> {
                // Kind 1 is a composed-modifier factory: p1 is the receiver, p2 the active
                // composer, and the third value is only cast to Number. capture must be the
                // TextStyle of the field.
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This group is closed by endGroup(false) at the end of the branch. The four
                // remembered slots inside must be read in the same order on every pass, so each
                // finds its own stored value.
                composer.startReplaceableGroup(1582736677)
                // Reading these three composition locals inside the group makes this code compose
                // again when any of them changes.
                val density = composer.consume(LocalDensity)
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val style = capture as TextStyle
                // The non-short-circuit or makes both changed calls run every time. With ||, a
                // true first result would skip the second call and shift every slot read after it.
                val changed = composer.changed(style) or composer.changed(layoutDirection)
                var rememberedValue = composer.rememberedValue()
                // The cache is rebuilt when style or layoutDirection reports a change, or when the
                // slot still holds the empty marker. Otherwise the stored value is reused as is.
                if (changed || rememberedValue === empty) {
                    // resolveDefaults fills the fields that style leaves unset, using
                    // layoutDirection where a field depends on it. The result is cached for later
                    // passes.
                    rememberedValue = resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(rememberedValue)
                }
                val resolvedStyle = rememberedValue as TextStyle
                // Both checks always run here too. fontFamilyResolver is compared as well, so
                // swapping the resolver resolves the typeface again even when the style is
                // unchanged.
                val changed2 = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedValue2 = composer.rememberedValue()
                if (changed2 || rememberedValue2 === empty) {
                    // Only the font-related span fields are needed for resolving. An absent
                    // weight, style or synthesis falls back to FontWeight.Normal or to the fixed
                    // ints shown.
                    val spanStyle = resolvedStyle.toSpanStyle()
                    val fontFamily = spanStyle.fontFamily
                    val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
                    val fontStyle = spanStyle.fontStyle?.value ?: 0
                    val fontSynthesis = spanStyle.fontSynthesis?.intValue ?: 1
                    // The resolver hands back a State. Its value is read on each pass below rather
                    // than stored once, so each pass sees the current typeface.
                    rememberedValue2 = fontFamilyResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val typeface = rememberedValue2 as State<*>
                var rememberedValue3 = composer.rememberedValue()
                // There is no change check here, so the TextFieldSize is created once and
                // afterwards only mutated in place. This keeps the same instance in the slot
                // across calls.
                if (rememberedValue3 === empty) {
                    // The typeface is read before the holder is built, so the new TextFieldSize
                    // starts with every input that the comparison below checks.
                    val typefaceValue = typeface.value
                    val created = TextFieldSize()
                    rememberedValue3 = created
                    created.layoutDirection = layoutDirection
                    created.density = density
                    created.fontFamilyResolver = fontFamilyResolver
                    // The stored style is the unresolved one. On the first pass the comparison
                    // below therefore recomputes minSize with resolvedStyle whenever resolving
                    // produced a style not equal to it.
                    created.style = style
                    created.typeface = typefaceValue
                    // minSize holds the packed width and height that the kind-0 block splits apart
                    // while measuring.
                    created.minSize = DefaultTextSize.of(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(rememberedValue3)
                }
                // The same instance comes back on every pass, so any field written below is
                // visible to the measure block already holding it.
                val textFieldSize = rememberedValue3 as TextFieldSize
                // Read again on every pass, so a new typeface value reaches the comparison below.
                val typefaceValue2 = typeface.value
                // layoutDirection is compared by identity, while the other four inputs use equals.
                // minSize is recomputed only when at least one of the five differs.
                if (layoutDirection !== textFieldSize.layoutDirection || density != textFieldSize.density || fontFamilyResolver != textFieldSize.fontFamilyResolver || resolvedStyle != textFieldSize.style || typefaceValue2 != textFieldSize.typeface) {
                    textFieldSize.layoutDirection = layoutDirection
                    textFieldSize.density = density
                    textFieldSize.fontFamilyResolver = fontFamilyResolver
                    textFieldSize.style = resolvedStyle
                    textFieldSize.typeface = typefaceValue2
                    textFieldSize.minSize = DefaultTextSize.of(resolvedStyle, density, fontFamilyResolver)
                }
                // changedInstance compares by identity. While the holder from the slot keeps
                // coming back, this reports no change and the remembered kind-0 instance is
                // reused.
                val changed3 = composer.changedInstance(textFieldSize)
                var rememberedValue4 = composer.rememberedValue()
                if (changed3 || rememberedValue4 === empty) {
                    // The kind-0 lambda reads state.minSize each time it runs. Updating minSize in
                    // place above therefore reaches the next measure pass without building a new
                    // lambda.
                    rememberedValue4 = SettingsLambda(0, textFieldSize)
                    composer.updateRememberedValue(rememberedValue4)
                }
                // The layout modifier runs the remembered instance as its measure block. The cast
                // works because SettingsLambda is itself a three-argument function.
                val modifier = emptyModifier.layout(rememberedValue4 as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                // Ends the group begun at the top of the branch, before the modifier is returned.
                composer.endGroup(false)
                modifier
            }
            2 -> {
                // Kind 2 emits column content: a centered row with a small spinner followed by the
                // message text. capture must be the message String.
                val column = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6. The body is skipped only when exactly bit 4 remains
                // and isSkipping() is true. For example, flags 16 can skip, but 17 or 80 always re-emit the
                // row.
                if ((changedFlags and 0x51) == 16 && composer.isSkipping()) {
                    // Skipping leaves the row emitted by the previous composition in place.
                    composer.skipToGroupEnd()
                } else {
                    // The row spans the full width with padding of 12.
                    val cardModifier = PaddingCalls.padding(
                        emptyModifier.fillMaxWidth(1.0f),
                        12f
                    )
                    val arrangement = Arrangement.Center
                    val alignment = Alignment.CenterVertically
                    val message = capture as String
                    // The row centers its children horizontally along the main axis and vertically
                    // within its height.
                    val rowMeasure = RowMeasurePolicyCalls.rowMeasurePolicy(arrangement, alignment, composer, 54)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.compositionLocalMap()
                    val rowModifier = ComposedModifierCalls.materializeModifier(composer, cardModifier)
                    // The node is created only when the composer is inserting new content.
                    // Otherwise useNode reuses the node already at this position. The node group
                    // is closed by endGroup(true) at the end of the branch.
                    val constructor = ComposeUiNodeCalls.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the resolved locals, the key hash and the modifier are
                    // applied to the node in this order through the node's setter functions.
                    RuntimeCalls.updaterSet(rowMeasure, composer, ComposeUiNodeCalls.SetMeasurePolicy)
                    RuntimeCalls.updaterSet(localMap, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    // The hash is written only when inserting or the value read back differs from
                    // the hash.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    RuntimeCalls.updaterSet(rowModifier, composer, ComposeUiNodeCalls.SetModifier)
                    // The spinner is 16 square with an extra 8 of padding on one side. It is drawn
                    // in Colors.active with a stroke width of 2.
                    ProgressIndicatorCalls.CircularProgressIndicator(
                        PaddingCalls.paddingDefault(
                            SizeCalls.size(emptyModifier, 16f),
                            0f, 0f, 8f, 0f, 11
                        ),
                        Colors.active, 2f, 0L, 0, composer, 438
                    )
                    // The message uses the theme's bodyMedium, read from the typography local, in
                    // Colors.selected.
                    val bodyStyle = (composer.consume(ThemeTypography.localTypography) as Typography).bodyMedium
                    TextCalls.Text(message, null, Colors.selected, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 65530)
                    // Closes the row node, and the composer continues with whatever follows inside
                    // the column.
                    composer.endGroup(true)
                }
                Unit
            }
            3 -> {
                // Both states created in this branch use structural equality, so writing a value
                // equal to the current one does not invalidate readers.
                val policy = structuralEqualityPolicy<Any?>()
                // Kind 3 emits the notification-interval section of the settings: a title row, a
                // dropdown for the time unit and a hint line. capture must be the
                // SettingsRepository.
                val column = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // This is the same skip test as kind 2: with flags 16 and a skipping composer, the
                // whole section is left as it was.
                if ((changedFlags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The outer column spans the full width with padding of 16. It stacks its
                    // children from the top, aligned to the start.
                    val columnPadding = PaddingCalls.padding(
                        modifier.fillMaxWidth(1.0f),
                        16f
                    )
                    val repository = capture as SettingsRepository
                    val columnPolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.compositionLocalMap()
                    val columnModifier = ComposedModifierCalls.materializeModifier(composer, columnPadding)
                    val constructor = ComposeUiNodeCalls.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeCalls.SetMeasurePolicy
                    RuntimeCalls.updaterSet(columnPolicy, composer, setMeasurePolicy)
                    val setLocalMap = ComposeUiNodeCalls.SetResolvedCompositionLocals
                    RuntimeCalls.updaterSet(columnLocals, composer, setLocalMap)
                    val setHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        ComposeHelpers.setCompositeKeyHash(columnKey, composer, columnKey, setHash)
                    }
                    val setModifier = ComposeUiNodeCalls.SetModifier
                    RuntimeCalls.updaterSet(columnModifier, composer, setModifier)

                    // The header row's children start at the leading edge and are centered
                    // vertically. The row uses the bare modifier, so it has no padding of its own.
                    val rowAlignment = Alignment.CenterVertically
                    val rowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.compositionLocalMap()
                    val rowModifier = ComposedModifierCalls.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(rowPolicy, composer, setMeasurePolicy)
                    RuntimeCalls.updaterSet(rowLocals, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        ComposeHelpers.setCompositeKeyHash(rowKey, composer, rowKey, setHash)
                    }
                    RuntimeCalls.updaterSet(rowModifier, composer, setModifier)

                    val typography = ThemeTypography.localTypography
                    val titleStyle = (composer.consume(typography) as Typography).headlineMedium
                    // The title is fixed text in the theme's headlineMedium and Colors.active. The
                    // row closes right after it, so the following items become children of the
                    // column.
                    TextCalls.Text("Notifications", null, Colors.active, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 390, 0, 65530)
                    composer.endGroup(true)

                    // The dropdown's expanded flag is remembered in its own group and starts false
                    // on first composition. Later passes get the same MutableState back.
                    val rememberedExpanded = ComposerOutlines.startGroupAndRead(composer, true, 2047017691)
                    val expandedState = if (rememberedExpanded === empty) {
                        val newState = mutableStateOf(false, policy)
                        composer.updateRememberedValue(newState)
                        newState
                    } else {
                        rememberedExpanded
                    } as MutableState<Any?>
                    composer.endGroup(false)

                    // Each comparison is an exact string match. Any URL that differs from both
                    // built-in addresses, even only by a trailing slash, counts as a custom
                    // server.
                    val isCustomServer = !repository.getApiUrl().equals("https://mempool.space") &&
                            !repository.getApiUrl().equals("http://mempoolhqx4isw62xs7abwphsq7ldayuidyx2v2oethdhhj6mlo2r6ad.onion")
                    val needsRestart = repository.needsRestartForServer()
                    // Editing the interval is allowed only for a custom server that needs no
                    // restart. For example, isCustomServer true with needsRestart true gives
                    // false.
                    val canEditNotificationInterval = isCustomServer && !needsRestart

                    composer.startReplaceGroup(2047018170)
                    val rememberedTimeUnit = composer.rememberedValue()
                    // The unit state is created only once per slot. If editing is not allowed at
                    // that moment, the repository is first set to "minutes" and the state starts
                    // there. Otherwise the state starts from the stored unit. Later flips of the
                    // flag do not rerun this block.
                    val unitState = if (rememberedTimeUnit === empty) {
                        val newState = if (!canEditNotificationInterval) {
                            repository.saveNotificationTimeUnit("minutes")
                            mutableStateOf("minutes", policy)
                        } else {
                            mutableStateOf(repository.getNotificationTimeUnit(), policy)
                        }
                        composer.updateRememberedValue(newState)
                        newState
                    } else {
                        rememberedTimeUnit
                    } as MutableState<Any?>
                    composer.endGroup(false)

                    // The effect is keyed on the flag, so it is cancelled and started again each
                    // time canEditNotificationInterval changes. It receives the same unit state
                    // and repository used here.
                    EffectCalls.LaunchedEffect(
                        canEditNotificationInterval,
                        composer,
                        TimeUnitEffect(canEditNotificationInterval, unitState, repository, null)
                    )

                    // Reading the state value during composition makes this section recompose when
                    // the dropdown opens or closes.
                    val expanded = expandedState.value as Boolean
                    composer.startReplaceGroup(2047018902)
                    val canEditChanged = composer.changed(canEditNotificationInterval)
                    val rememberedCallback = composer.rememberedValue()
                    // ExpandedChangeCallback captures the current flag value, so it is rebuilt
                    // whenever changed reports that the flag changed. expandedState is the same
                    // remembered instance either way.
                    val onExpandedChange = if (canEditChanged || rememberedCallback === empty) {
                        val created = ExpandedChangeCallback(0, expandedState, canEditNotificationInterval)
                        composer.updateRememberedValue(created)
                        created
                    } else {
                        rememberedCallback
                    } as (Boolean) -> Unit
                    composer.endGroup(false)

                    // The menu content is a remembered composable lambda over the unit state, the
                    // flag, the expanded state and the repository. The menu therefore works on the
                    // same state objects that the hint below reads.
                    ExposedDropdownMenuBoxCalls.ExposedDropdownMenuBox(
                        expanded,
                        onExpandedChange,
                        null,
                        ComposableLambdaCalls.rememberComposableLambda(
                            -2106358413,
                            TimeUnitMenuContent(unitState, canEditNotificationInterval, expandedState, repository),
                            composer
                        ),
                        composer,
                        3072,
                        4
                    )

                    // Cases are tried in order and the first match wins. For example, a custom
                    // server with no restart pending and a unit of "hours" reaches the last case
                    // and shows the minutes message, since only "seconds" selects the other
                    // wording.
                    val hint = when {
                        !isCustomServer -> "To prevent excessive data requests to mempool.space, this option is only available when using a custom server."
                        needsRestart -> "Save a custom server to enable this option."
                        (unitState.value as String) == "seconds" -> "Notification interval will be set to seconds."
                        else -> "Notification interval will be set to minutes."
                    }

                    // The hint is drawn smaller than the title, in bodySmall and Colors.selected,
                    // and offset with 12 and 4 of padding.
                    val muted = Colors.selected
                    val style = (composer.consume(typography) as Typography).bodySmall

                    TextCalls.Text(
                        hint,
                        PaddingCalls.paddingDefault(modifier, 12f, 4f, 0f, 0f, 12),
                        muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 65528
                    )
                    // Closes the outer column node opened near the top of this branch.
                    composer.endGroup(true)
                }
                Unit
            }
            4 -> {
                // Kind 4 is a composed-modifier factory for the selection magnifier. capture must
                // be a SelectionManagerHolder, and density is read from the composition.
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val manager = capture as SelectionManagerHolder
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(LocalDensity)
                val remembered = composer.rememberedValue()
                // The size state starts at PackedDimensions(0L) and is created only when its slot
                // is empty. Both callbacks below therefore share one instance for this slot.
                val rememberedSize = if (remembered === empty) {
                    mutableStateOf(PackedDimensions(0L), structuralEqualityPolicy()).also {
                        composer.updateRememberedValue(it)
                    }
                } else {
                    remembered
                }

                val magnifierSize = rememberedSize as MutableState<Any?>

                // changedInstance tests identity, so a different holder object rebuilds the center
                // callback even when it compares equal.
                val managerChanged = composer.changedInstance(manager)
                val rememberedStart = composer.rememberedValue()
                // The center callback depends on manager and the magnifier depends on density, so
                // each is rebuilt only for its own input. Both share the single magnifierSize
                // created above.
                val magnifierCenter = if (managerChanged || rememberedStart === empty) {
                    // The callback is built from the manager and the shared size state, then
                    // stored for later passes.
                    SelectionLambda(8, manager, magnifierSize).also { composer.updateRememberedValue(it) }
                } else {
                    rememberedStart
                } as Function0<*>

                val changedDensity = composer.changed(density)
                val rememberedMove = composer.rememberedValue()
                val platformMagnifier = if (changedDensity || rememberedMove === empty) {
                    // The magnifier factory is built from density and the shared size state, so a
                    // density change rebuilds it.
                    PlatformMagnifierLambda(density, magnifierSize, 1).also { composer.updateRememberedValue(it) }
                } else {
                    rememberedMove
                } as Function1<*, *>

                // The result is chained onto the receiver through composed, with a
                // SelectionElement holding both remembered callbacks.
                val result = ComposedModifierCalls.composed(receiver, SelectionElement(magnifierCenter, platformMagnifier))
                composer.endGroup(false)
                result
            }
            5 -> {
                // Kind 5 is a pointer callback that receives the down change, the change that
                // crossed the touch slop and the over-slop offset. capture must be a
                // PointerEventLambda, whose controller gets the packed position of the
                // slop-crossing change.
                val down = p1 as PointerInputChange
                val slopTriggerChange = p2 as PointerInputChange
                val overSlop = (p3 as Offset).packed
                (capture as PointerEventLambda).controller
                    .onPointer(slopTriggerChange.packedPosition)
                Unit
            }
            6 -> {
                // Kind 6 is a composed-modifier factory that returns a
                // ConsumedWindowInsetsReporter for the captured block. The reporter is rebuilt
                // only when changed reports a new block.
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The group is ended before returning, so the single remembered slot keeps its
                // position.
                composer.startReplaceableGroup(-1608161351)
                val block = capture as (Any) -> Unit
                val blockChanged = composer.changed(block)
                val rememberedValue = composer.rememberedValue()
                val modifier = if (blockChanged || rememberedValue === empty) {
                    ConsumedWindowInsetsReporter(block).also { composer.updateRememberedValue(it) }
                } else {
                    rememberedValue
                } as ConsumedWindowInsetsReporter
                composer.endGroup(false)
                modifier
            }
            7 -> {
                // Kind 7 follows the same shape with WindowInsets. The padding modifier is rebuilt
                // only when the captured insets compare unequal to the previous ones.
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(-1415685722)
                val insets = capture as WindowInsets
                val insetsChanged = composer.changed(insets)
                val rememberedValue = composer.rememberedValue()
                val modifier = if (insetsChanged || rememberedValue === empty) {
                    WindowInsetsPaddingModifier(insets).also { composer.updateRememberedValue(it) }
                } else {
                    rememberedValue
                } as WindowInsetsPaddingModifier
                composer.endGroup(false)
                modifier
            }
            else -> {
                // The final branch emits four navigation bar items inside a row. capture must be a
                // MutableIntState holding the current mode.
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val modeHolder = capture as MutableIntState
                // When none of bits 1 to 3 are set, bit 2 (value 4) or bit 1 (value 2) is added
                // according to changed(rowScope). For example, 16 becomes 18 when it is false and 20 when
                // it is true.
                val flags = if ((changedFlags and 14) == 0) {
                    changedFlags or (if (composer.changed(rowScope)) 4 else 2)
                } else {
                    changedFlags
                }

                // 91 keeps bits 0, 1, 3, 4 and 6, and skipping needs exactly 18 with isSkipping() true.
                // From the example above, 18 masks to 18 and may skip, while 20 masks to 16 and
                // re-emits all four items.
                val skipMask = flags and 91
                if (skipMask == 18 && composer.isSkipping()) {
                    // Skipping leaves all four items as they were emitted last time.
                    composer.skipToGroupEnd()
                } else {
                    // Selection is zero-based but the action index is one-based. Item k is
                    // selected when getIntValue() == k - 1 and gets ModeSetAction(modeHolder, k); for
                    // example, the second item checks 1 and passes 2.
                    val firstSelected = modeHolder.getIntValue() == 0
                    // Each click action is created only when its slot is empty, with no change
                    // check. It therefore keeps the holder captured in the first composition for
                    // the life of the slot.
                    composer.startReplaceGroup(883914096)
                    val rememberedFirst = composer.rememberedValue()
                    val firstClick = if (rememberedFirst === empty) {
                        ModeSetAction(modeHolder, 1).also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedFirst
                    } as () -> Unit
                    composer.endGroup(false)
                    // Only bits 1 to 3 of flags are passed on, the rowScope bits settled above,
                    // combined with a fixed value. The first item shows NavigationItems.firstIcon
                    // and firstLabel.
                    NavigationBarItemCalls.NavigationBarItem(
                        rowScope,
                        firstSelected,
                        firstClick,
                        NavigationItems.firstIcon,
                        null,
                        false,
                        NavigationItems.firstLabel,
                        false,
                        MaterialComponents.navigationBarItemColors(
                            Colors.active,
                            Colors.active,
                            Colors.inactive,
                            Colors.selected,
                            Colors.selected,
                            composer
                        ),
                        composer,
                        flags and 14 or 1576320
                    )

                    // The same steps repeat for the second item under its own group key, so each
                    // item's remembered action stays in its own slot.
                    val secondSelected = modeHolder.getIntValue() == 1
                    composer.startReplaceGroup(883914907)
                    val rememberedSecond = composer.rememberedValue()
                    val secondClick = if (rememberedSecond === empty) {
                        ModeSetAction(modeHolder, 2).also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedSecond
                    } as () -> Unit
                    composer.endGroup(false)
                    NavigationBarItemCalls.NavigationBarItem(
                        rowScope,
                        secondSelected,
                        secondClick,
                        NavigationItems.secondIcon,
                        null,
                        false,
                        NavigationItems.secondLabel,
                        false,
                        MaterialComponents.navigationBarItemColors(
                            Colors.active,
                            Colors.active,
                            Colors.inactive,
                            Colors.selected,
                            Colors.selected,
                            composer
                        ),
                        composer,
                        flags and 14 or 1576320
                    )

                    // The third item is selected when the value is 2, and clicking runs
                    // ModeSetAction with 3.
                    val thirdSelected = modeHolder.getIntValue() == 2
                    composer.startReplaceGroup(883915715)
                    val rememberedThird = composer.rememberedValue()
                    val thirdClick = if (rememberedThird === empty) {
                        ModeSetAction(modeHolder, 3).also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedThird
                    } as () -> Unit
                    composer.endGroup(false)
                    NavigationBarItemCalls.NavigationBarItem(
                        rowScope,
                        thirdSelected,
                        thirdClick,
                        NavigationItems.thirdIcon,
                        null,
                        false,
                        NavigationItems.thirdLabel,
                        false,
                        MaterialComponents.navigationBarItemColors(
                            Colors.active,
                            Colors.active,
                            Colors.inactive,
                            Colors.selected,
                            Colors.selected,
                            composer
                        ),
                        composer,
                        flags and 14 or 1576320
                    )

                    // The fourth and last item is selected when the value is 3. A value outside 0
                    // to 3 leaves all four items unselected.
                    val fourthSelected = modeHolder.getIntValue() == 3
                    composer.startReplaceGroup(883917043)
                    val rememberedFourth = composer.rememberedValue()
                    val fourthClick = if (rememberedFourth === empty) {
                        ModeSetAction(modeHolder, 4).also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedFourth
                    } as () -> Unit
                    composer.endGroup(false)
                    NavigationBarItemCalls.NavigationBarItem(
                        rowScope,
                        fourthSelected,
                        fourthClick,
                        NavigationItems.fourthIcon,
                        null,
                        false,
                        NavigationItems.fourthLabel,
                        false,
                        MaterialComponents.navigationBarItemColors(
                            Colors.active,
                            Colors.active,
                            Colors.inactive,
                            Colors.selected,
                            Colors.selected,
                            composer
                        ),
                        composer,
                        flags and 14 or 1576320
                    )
                }
                // This branch returns Unit whether it skipped or emitted the items.
                Unit
            }
        }
    }
}
