/*
 * Provides one three-argument composable lambda whose caseId selects one of three bodies, all
 * sharing the four captured fields. Case 0 is a composed modifier that draws a text cursor, case 1
 * is the content of a block-alerts settings card, and any other value is the scrolling content of
 * a pull-to-refresh box. Each body casts p2 to the Composer and p3 to the changed-flags int, then
 * casts first through fourth to the types that case expects, so a caller must pair caseId with
 * matching captures. The cursor case returns a Modifier, while the other two emit layout nodes and
 * return Unit. Every group or reusable node that is opened is closed by an endGroup in reverse
 * nesting order, which keeps the composer's slot table aligned across recompositions.
 */
package app.background

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Typography
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import home.HomeModel
import home.HomeUiState
import androidx.compose.material3.TextCalls
import androidx.compose.material3.ThemeTypography
import kotlin.jvm.internal.Lambda
import theme.AppColors
import ui.BlockHeightAlert
import ui.BlocksCardState
import ui.HomeScreen
import ui.NewBlockAlert
import ui.SettingFields
import androidx.compose.foundation.layout.PaddingCalls
import androidx.compose.material3.SwitchCalls
import androidx.compose.foundation.text.input.internal.CursorAnimationHolder
import androidx.compose.material3.MaterialComponents
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.runtime.EffectCalls
import androidx.compose.foundation.ScrollAndBackHandlerCalls
import androidx.compose.foundation.layout.arrangementSpacedBy
import androidx.compose.foundation.layout.RowMeasurePolicyCalls
import androidx.compose.foundation.layout.ColumnMeasurePolicyCalls
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.ui.ComposedModifierCalls
import androidx.compose.foundation.layout.RowScopes
import toolbar.ToolbarContent

// Shared composable lambda; caseId picks the text field cursor modifier (0),
// the block alerts card content (1) or the pull-to-refresh box content (anything else).
class BlockAlertLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the receiver (a Modifier, a ColumnScope or a BoxScope), p2 the Composer and p3 the
     * changed flags. What first through fourth hold depends on caseId, and a capture of the wrong
     * type fails with a ClassCastException at the first cast in that branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Composer.Empty marks a remember slot that has never been written. Each remember step
        // below compares the slot against it by identity to decide whether to build a new value.
        val empty = Composer.Empty
        // The plain Modifier is the starting point for every modifier chain built here. Only the
        // cursor branch chains onto the incoming p1.
        val baseModifier: Modifier = Modifier
        return when (caseId) {
            0 -> {
                // Case 0 captures: first is the cursor brush, second the field's UI state, third
                // the current TextFieldValue and fourth the offset mapping used to place the
                // cursor. The flags in p3 are read but not used.
                val mapping = fourth as OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val state = second as TextFieldUiState
                val cursorBrush = first as SolidColor
                val fieldValue = third as TextFieldValue
                // The packed selection is read once. It is then used both for the collapsed check
                // and to build the TextRange that keys the effect.
                val selection = fieldValue.packedSelection
                // This group is closed by composer.endGroup(false) just before result is returned. Both
                // inner branches open their own group and close it, so the group count matches
                // whichever branch runs.
                composer.startReplaceableGroup(-84507373)
                // The animation holder is created on the first composition at this slot and reused
                // on later ones, so its state persists while the text changes.
                var animationSlot = composer.rememberedValue()
                if (animationSlot === empty) {
                    animationSlot = CursorAnimationHolder()
                    composer.updateRememberedValue(animationSlot)
                }
                val cursorAnimation = animationSlot as CursorAnimationHolder
                // 16L is the unspecified color: no cursor is drawn then
                val brushVisible = cursorBrush.packedColor != 16L
                // When any cursor condition fails, the result stays the plain Modifier rather than
                // p1. Only the drawing branch chains onto p1.
                var result = baseModifier
                // The cursor is drawn only when all four conditions hold: the window has focus,
                // the field state reports focus, the selection is collapsed, and the brush is not
                // the unspecified color. For example, a selection from 3 to 7 is not collapsed, so
                // the else branch runs and nothing is drawn.
                if (composer.consume(LocalWindowInfo).isWindowFocused && state.hasFocus && TextRange.isCollapsed(selection) && brushVisible) {
                    composer.startReplaceableGroup(808320157)
                    val text = fieldValue.annotatedString
                    val range = TextRange(selection)
                    // restartEffect is rebuilt only when cursorAnimation changes. text and range
                    // go to EffectCalls.LaunchedEffect alongside it.
                    val animationChanged = composer.changedInstance(cursorAnimation)
                    var restartEffect = composer.rememberedValue()
                    if (animationChanged || restartEffect === empty) {
                        restartEffect = CursorRestartEffect(cursorAnimation, null, 0)
                        composer.updateRememberedValue(restartEffect)
                    }
                    // LaunchedEffect is keyed on text and range. Editing the text or moving the
                    // cursor cancels the running restartEffect and launches it again, while
                    // unchanged keys leave the running coroutine alone.
                    EffectCalls.LaunchedEffect(text, range, restartEffect as Function2<Any?, Any?, Any?>, composer)
                    // The changed checks are combined with a non-short-circuit or, so each one
                    // runs and stores its current value in its slot. With a short-circuit, a later
                    // check would not record its value and would misreport on the next pass.
                    val changed = composer.changedInstance(cursorAnimation) or composer.changedInstance(mapping) or composer.changed(fieldValue) or
                        composer.changedInstance(state) or composer.changed(cursorBrush)
                    var drawCursor = composer.rememberedValue()
                    if (changed || drawCursor === empty) {
                        // The draw lambda captures all five inputs. It is rebuilt when any of them
                        // changes, so the cursor is drawn from the current value, mapping and
                        // brush.
                        val cursorDrawer = CursorDrawer(cursorAnimation, mapping, fieldValue, state, cursorBrush, 0)
                        composer.updateRememberedValue(cursorDrawer)
                        drawCursor = cursorDrawer
                    }
                    // drawWithContent is appended to p1, so the returned modifier keeps the
                    // incoming chain and adds the cursor drawing after it.
                    result = modifier.drawWithContent(drawCursor as ContentDrawScope.() -> Unit)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceableGroup(809534830)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                result
            }

            // Case 1 captures: first is the blocks card state, second the nullable new-block
            // alert, third the nullable height alert and fourth the unit text placed in the
            // interval field labels. p1 is only cast.
            1 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Skip check: only bit 16 may be set among the 0x51 bits. For example, flags 0x10
                // gives 16 and the body is skipped when composer.isSkipping() holds; flags 0x11 gives 17
                // and the body runs.
                if ((changedFlags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val cardWidth = baseModifier.fillMaxWidth(1.0f)
                    val sidePadding = 16f
                    // sidePadding fills the first, third and fourth padding positions and 12 the
                    // second, so one side of the card gets a smaller inset than the other three.
                    val cardPadding = PaddingCalls.padding(cardWidth, sidePadding, 12f, sidePadding, sidePadding)
                    val spacing = 8f
                    // spacedBy(8) puts 8 between consecutive children of the card column: the
                    // header row, the description, and the alert section when it is shown.
                    val columnSpacing = arrangementSpacedBy(spacing)
                    val blocks = first as BlocksCardState
                    val newBlock = second as NewBlockAlert?
                    val heightAlert = third as BlockHeightAlert?
                    val unit = fourth as String
                    val start = Alignment.Start
                    // The measure policy is obtained through the composer, so it is reused across
                    // recompositions instead of being rebuilt for each pass.
                    val columnPolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(columnSpacing, start, composer, 6)
                    // The key hash, locals and materialized modifier are read before
                    // startReusableNode, so they describe this call site as the node is opened.
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.compositionLocalMap()
                    val columnModifier = ComposedModifierCalls.materializeModifier(composer, cardPadding)
                    val constructor = ComposeUiNodeCalls.Constructor
                    // Each layout node is opened with startReusableNode(), then created (inserting) or reused (useNode()). Its
                    // policy, locals, key hash and modifier are set in that order. Every node is
                    // closed later by composer.endGroup(true) in reverse nesting order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeCalls.SetMeasurePolicy
                    RuntimeCalls.updaterSet(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = ComposeUiNodeCalls.SetResolvedCompositionLocals
                    RuntimeCalls.updaterSet(columnLocals, composer, setLocals)
                    val setKeyHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    // The key hash is written when a node is inserted, or when the remembered hash
                    // differs from the current one. An unchanged node skips that setter.
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        ComposeHelpers.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = ComposeUiNodeCalls.SetModifier
                    RuntimeCalls.updaterSet(columnModifier, composer, setModifier)
                    val headerWidth = baseModifier.fillMaxWidth(1.0f)
                    val spaceBetween = Arrangement.SpaceBetween
                    val centerVertically = Alignment.CenterVertically
                    // SpaceBetween with vertical centering pushes the title to the start edge and
                    // the switch to the end edge of the header row, with both centered on one
                    // line.
                    val headerPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val headerKey = composer.compoundKeyHash
                    val headerLocals = composer.compositionLocalMap()
                    val headerModifier = ComposedModifierCalls.materializeModifier(composer, headerWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(headerPolicy, composer, setMeasurePolicy)
                    RuntimeCalls.updaterSet(headerLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKey) {
                        ComposeHelpers.setCompositeKeyHash(headerKey, composer, headerKey, setKeyHash)
                    }
                    RuntimeCalls.updaterSet(headerModifier, composer, setModifier)
                    val typography = ThemeTypography.localTypography
                    // The title style is read from the Typography composition local, so it follows
                    // the theme provided above this card.
                    val titleStyle = (composer.consume(typography) as Typography).headlineMedium
                    val accent = AppColors.accent
                    // The title is drawn in the accent color, while the description and alert
                    // labels below use the plain text color.
                    TextCalls.Text("Blocks", null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 65530)
                    val blocksEnabled = blocks.enabled
                    val onBlocksToggle = blocks.onEnabledChange
                    val checkedThumbColor = Color.packedWhite
                    val uncheckedColor = Color.packedGray
                    val inactive = AppColors.inactive
                    // The switch reflects blocks.enabled and reports toggles through
                    // blocks.onEnabledChange. It does not change enabled itself, so the card
                    // updates only after the caller's state changes and this lambda recomposes.
                    SwitchCalls.Switch(blocksEnabled, onBlocksToggle, null, false,
                        MaterialComponents.switchColors(checkedThumbColor, accent, accent, uncheckedColor, inactive, uncheckedColor, composer, 65416), composer, 0, 92)
                    // Closes the header row. The outer column stays open until the
                    // composer.endGroup(true) after the last group.
                    composer.endGroup(true)
                    // The description uses titleMedium from the same typography local, one step
                    // below the headline title.
                    val bodyStyle = (composer.consume(typography) as Typography).titleMedium
                    val textColor = AppColors.text
                    TextCalls.Text("Get notified when blocks are mined.", null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 384, 0, 65530)
                    // This group is closed by composer.endGroup(false) near the end, whether or not the
                    // alert rows were emitted.
                    composer.startReplaceGroup(648557076)
                    // The new-block section, and the height section nested inside it, appear only
                    // when blocks are enabled and a new-block alert is supplied. A non-null height
                    // alert shows nothing while newBlock is null or blocks are disabled, and the
                    // replace group is then left empty.
                    if (blocks.enabled && newBlock != null) {
                        val newBlockWidth = baseModifier.fillMaxWidth(1.0f)
                        // Uses the same 8 spacing as the card column, but with a new arrangement
                        // value, between the new-block row and its interval field.
                        val newBlockPolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(arrangementSpacedBy(spacing), start, composer, 6)
                        val newBlockKey = composer.compoundKeyHash
                        val newBlockLocals = composer.compositionLocalMap()
                        val newBlockModifier = ComposedModifierCalls.materializeModifier(composer, newBlockWidth)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        RuntimeCalls.updaterSet(newBlockPolicy, composer, setMeasurePolicy)
                        RuntimeCalls.updaterSet(newBlockLocals, composer, setLocals)
                        if (composer.inserting || composer.rememberedValue() != newBlockKey) {
                            ComposeHelpers.setCompositeKeyHash(newBlockKey, composer, newBlockKey, setKeyHash)
                        }
                        RuntimeCalls.updaterSet(newBlockModifier, composer, setModifier)
                        val newBlockRowWidth = baseModifier.fillMaxWidth(1.0f)
                        val newBlockRowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                        val newBlockRowKey = composer.compoundKeyHash
                        val newBlockRowLocals = composer.compositionLocalMap()
                        val newBlockRowModifier = ComposedModifierCalls.materializeModifier(composer, newBlockRowWidth)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        RuntimeCalls.updaterSet(newBlockRowPolicy, composer, setMeasurePolicy)
                        RuntimeCalls.updaterSet(newBlockRowLocals, composer, setLocals)
                        if (composer.inserting || composer.rememberedValue() != newBlockRowKey) {
                            ComposeHelpers.setCompositeKeyHash(newBlockRowKey, composer, newBlockRowKey, setKeyHash)
                        }
                        RuntimeCalls.updaterSet(newBlockRowModifier, composer, setModifier)
                        val rowScope = RowScopes.instance
                        // The weighted label column takes the row width left over after the switch
                        // is measured, so the title and caption fit beside the switch.
                        val newBlockLabelWeight = RowScopes.weightOne(rowScope, baseModifier)
                        val top = Arrangement.Top
                        // Top arrangement with no spacing keeps the label title and caption
                        // stacked directly on top of each other.
                        val newBlockLabelPolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(top, start, composer, 0)
                        val newBlockLabelKey = composer.compoundKeyHash
                        val newBlockLabelLocals = composer.compositionLocalMap()
                        val newBlockLabelModifier = ComposedModifierCalls.materializeModifier(composer, newBlockLabelWeight)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        RuntimeCalls.updaterSet(newBlockLabelPolicy, composer, setMeasurePolicy)
                        RuntimeCalls.updaterSet(newBlockLabelLocals, composer, setLocals)
                        if (composer.inserting || composer.rememberedValue() != newBlockLabelKey) {
                            ComposeHelpers.setCompositeKeyHash(newBlockLabelKey, composer, newBlockLabelKey, setKeyHash)
                        }
                        RuntimeCalls.updaterSet(newBlockLabelModifier, composer, setModifier)
                        TextCalls.Text("New Block Alert", null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(typography) as Typography).titleMedium, composer, 390, 0, 65530)
                        val captionStyle = (composer.consume(typography) as Typography).bodyMedium
                        // The caption is drawn at 70 percent alpha of the text color, so it
                        // appears dimmer than the title above it.
                        TextCalls.Text("When a new block is mined.", null, Color.withAlpha(0.7f, textColor), 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, captionStyle, composer, 390, 0, 65530)
                        // Closes the label column. The next composer.endGroup(true) after the switch
                        // closes the new-block row.
                        composer.endGroup(true)
                        // This switch controls only the new-block alert. Its changes go to
                        // newBlock.onEnabledChange, and the interval field below appears once that
                        // state turns enabled.
                        SwitchCalls.Switch(newBlock.enabled, newBlock.onEnabledChange, Modifier, false,
                            MaterialComponents.switchColors(checkedThumbColor, accent, accent, uncheckedColor, inactive, uncheckedColor, composer, 65416), composer, 384, 88)
                        composer.endGroup(true)
                        // This group holds the new-block interval field. It is filled only while
                        // newBlock.enabled is true, so turning the alert off removes the field.
                        composer.startReplaceGroup(1785289264)
                        val newBlockEnabled = newBlock.enabled
                        // heightIntervalText is filled only in the height branch further down, and
                        // stays blank when that alert's frequency is zero.
                        var heightIntervalText = ""
                        if (newBlockEnabled) {
                            val interval = newBlock.checkInterval
                            // A zero interval is shown as a blank field rather than a zero. For
                            // example, an interval of 10 is shown as "10", and 0 is shown as an
                            // empty field.
                            val intervalText = if (interval == 0) "" else interval.toString()
                            composer.startReplaceGroup(1977717305)
                            val newBlockChanged = composer.changed(newBlock)
                            var intervalSlot = composer.rememberedValue()
                            // The callback is rebuilt whenever composer.changed reports newBlock
                            // changed, so it always wraps the current newBlock.
                            if (newBlockChanged || intervalSlot === empty) {
                                intervalSlot = ValueChangeLambda(6, newBlock)
                                composer.updateRememberedValue(intervalSlot)
                            }
                            val onIntervalChange = intervalSlot as Function1<Any?, Any?>
                            composer.endGroup(false)
                            // The label embeds the unit from the fourth capture. For example, a
                            // unit of "minutes" gives "Check Interval (minutes)".
                            SettingFields.NumberSettingField(intervalText, onIntervalChange, "Check Interval (" + unit + ")", null, composer, 0)
                        }
                        // Closes the startReplaceGroup(1785289264) group. The following endGroup(true) closes the
                        // new-block column.
                        composer.endGroup(false)
                        composer.endGroup(true)
                        // The height section is drawn after the new-block column has closed but
                        // still inside the new-block condition. It is preceded by a divider padded
                        // by the 8 spacing.
                        if (heightAlert != null) {
                            // targetHeight is nullable. It is read here so it can key the
                            // remembered text state below.
                            val targetHeight = heightAlert.targetHeight
                            MaterialComponents.HorizontalDivider(PaddingCalls.paddingSymmetricDefault(baseModifier, 0.0f, spacing, 1), 0.0f,
                                Color.withAlpha(0.5f, textColor), composer, 390, 2)
                            val heightWidth = baseModifier.fillMaxWidth(1.0f)
                            val heightPolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(arrangementSpacedBy(spacing), start, composer, 6)
                            val heightKey = composer.compoundKeyHash
                            val heightLocals = composer.compositionLocalMap()
                            val heightModifier = ComposedModifierCalls.materializeModifier(composer, heightWidth)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            RuntimeCalls.updaterSet(heightPolicy, composer, setMeasurePolicy)
                            RuntimeCalls.updaterSet(heightLocals, composer, setLocals)
                            if (composer.inserting || composer.rememberedValue() != heightKey) {
                                ComposeHelpers.setCompositeKeyHash(heightKey, composer, heightKey, setKeyHash)
                            }
                            RuntimeCalls.updaterSet(heightModifier, composer, setModifier)
                            val heightRowWidth = baseModifier.fillMaxWidth(1.0f)
                            val heightRowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                            val heightRowKey = composer.compoundKeyHash
                            val heightRowLocals = composer.compositionLocalMap()
                            val heightRowModifier = ComposedModifierCalls.materializeModifier(composer, heightRowWidth)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            RuntimeCalls.updaterSet(heightRowPolicy, composer, setMeasurePolicy)
                            RuntimeCalls.updaterSet(heightRowLocals, composer, setLocals)
                            if (composer.inserting || composer.rememberedValue() != heightRowKey) {
                                ComposeHelpers.setCompositeKeyHash(heightRowKey, composer, heightRowKey, setKeyHash)
                            }
                            RuntimeCalls.updaterSet(heightRowModifier, composer, setModifier)
                            val heightLabelWeight = RowScopes.weightOne(rowScope, baseModifier)
                            val heightLabelPolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(top, start, composer, 0)
                            val heightLabelKey = composer.compoundKeyHash
                            val heightLabelLocals = composer.compositionLocalMap()
                            val heightLabelModifier = ComposedModifierCalls.materializeModifier(composer, heightLabelWeight)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            RuntimeCalls.updaterSet(heightLabelPolicy, composer, setMeasurePolicy)
                            RuntimeCalls.updaterSet(heightLabelLocals, composer, setLocals)
                            if (composer.inserting || composer.rememberedValue() != heightLabelKey) {
                                ComposeHelpers.setCompositeKeyHash(heightLabelKey, composer, heightLabelKey, setKeyHash)
                            }
                            RuntimeCalls.updaterSet(heightLabelModifier, composer, setModifier)
                            TextCalls.Text("Block Height Alert", null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.consume(typography) as Typography).titleMedium, composer, 390, 0, 65530)
                            val heightCaptionStyle = (composer.consume(typography) as Typography).bodyMedium
                            TextCalls.Text("When a specific block height is reached.", null, Color.withAlpha(0.7f, textColor), 0L, null,
                                0L, null, 0L, 0, false, 0, 0, heightCaptionStyle, composer, 390, 0, 65530)
                            composer.endGroup(true)
                            SwitchCalls.Switch(heightAlert.enabled, heightAlert.onEnabledChange, Modifier, false,
                                MaterialComponents.switchColors(checkedThumbColor, accent, accent, uncheckedColor, inactive, uncheckedColor, composer, 65416), composer, 384, 88)
                            composer.endGroup(true)
                            // This group holds the target and interval fields. It is filled only
                            // while heightAlert.enabled is true, so turning the alert off removes
                            // both fields.
                            composer.startReplaceGroup(1785292070)
                            if (heightAlert.enabled) {
                                composer.startReplaceGroup(1977719970)
                                // The text state is keyed on targetHeight. While the target is
                                // unchanged it keeps whatever was typed, and a new target resets
                                // the text. For example, a target of 800000 starts as "800000",
                                // and a null target starts blank.
                                val targetChanged = composer.changed(targetHeight)
                                var heightTextSlot = composer.rememberedValue()
                                if (targetChanged || heightTextSlot === empty) {
                                    heightTextSlot = mutableStateOf(targetHeight?.toString() ?: "", structuralEqualityPolicy())
                                    composer.updateRememberedValue(heightTextSlot)
                                }
                                val heightText: State<*> = heightTextSlot as MutableState<Any?>
                                composer.endGroup(false)
                                // Reading the state's value during composition subscribes this
                                // scope to it, so each edit recomposes the field with the new
                                // text.
                                val value = heightText.value as String
                                composer.startReplaceGroup(1977720301)
                                // Both changed checks run because of the non-short-circuit or. The
                                // callback is rebuilt when either the text state object or the
                                // alert changes, so it always writes to the current pair.
                                val heightChanged = composer.changed(heightText) or composer.changed(heightAlert)
                                var heightChangeSlot = composer.rememberedValue()
                                if (heightChanged || heightChangeSlot === empty) {
                                    heightChangeSlot = StateChangeLambda(9, heightAlert, heightText)
                                    composer.updateRememberedValue(heightChangeSlot)
                                }
                                val onHeightChange = heightChangeSlot as Function1<Any?, Any?>
                                composer.endGroup(false)
                                // The field shows the remembered text, not targetHeight directly,
                                // so partial or unsaved input stays visible until targetHeight
                                // itself changes.
                                SettingFields.NumberSettingField(value, onHeightChange, "Target Block Height", null, composer, 384)
                                // A frequency of 0 leaves heightIntervalText blank, which matches
                                // how the new-block interval shows zero. For example, 30 is shown
                                // as "30".
                                val interval = heightAlert.frequency
                                if (interval != 0) {
                                    heightIntervalText = interval.toString()
                                }
                                composer.startReplaceGroup(1977721291)
                                val alertChanged = composer.changed(heightAlert)
                                var intervalSlot = composer.rememberedValue()
                                if (alertChanged || intervalSlot === empty) {
                                    intervalSlot = ValueChangeLambda(7, heightAlert)
                                    composer.updateRememberedValue(intervalSlot)
                                }
                                val onIntervalChange = intervalSlot as Function1<Any?, Any?>
                                composer.endGroup(false)
                                // This field uses the same unit label format as the new-block
                                // interval field, with its own remembered callback built from
                                // heightAlert.
                                SettingFields.NumberSettingField(heightIntervalText, onIntervalChange, "Check Interval (" + unit + ")", null, composer, 0)
                            }
                            // Closes the startReplaceGroup(1785292070) group. The next endGroup(true) closes the height
                            // column.
                            composer.endGroup(false)
                            composer.endGroup(true)
                        }
                    }
                    // Closes the startReplaceGroup(648557076) group. The following endGroup(true) closes the outer card
                    // column.
                    composer.endGroup(false)
                    composer.endGroup(true)
                }
                // Unit is returned whether the body ran or was skipped.
                Unit
            }

            else -> {
                // Any caseId other than 0 or 1 lands here. The captures are the home model, the
                // content padding, the pull-to-refresh state and a State that holds the
                // HomeUiState.
                p1 as BoxScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // This uses the same skip rule as the card branch: the masked flags must equal 16
                // and composer.isSkipping() must hold.
                if ((changedFlags and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // fillMaxSize followed by verticalScroll makes the column fill the box and
                    // scroll its content. rememberScrollState keeps the scroll position across
                    // recompositions.
                    val scrollModifier = Modifier.fillMaxSize().verticalScroll(ScrollAndBackHandlerCalls.rememberScrollState(composer))
                    val model = first as HomeModel
                    val contentPadding = second as PaddingValues
                    val refreshState = third as PullToRefreshState
                    val uiState = fourth as State<*>
                    // Top and Start with no spacing stack the toolbar and the home content
                    // directly, one after the other.
                    val columnPolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.compositionLocalMap()
                    val columnModifier = ComposedModifierCalls.materializeModifier(composer, scrollModifier)
                    val constructor = ComposeUiNodeCalls.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(columnPolicy, composer, ComposeUiNodeCalls.SetMeasurePolicy)
                    RuntimeCalls.updaterSet(columnLocals, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        ComposeHelpers.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    RuntimeCalls.updaterSet(columnModifier, composer, ComposeUiNodeCalls.SetModifier)
                    // The toolbar is the first child of the scrolling column, so it sits above the
                    // home content and scrolls with it.
                    ToolbarContent.render(0, composer)
                    // uiState.value is read during composition, so a new HomeUiState recomposes
                    // this block. The content padding from the second capture is applied only to
                    // the home content, not to the toolbar.
                    HomeScreen.HomeContent(model, uiState.value as HomeUiState, baseModifier.padding(contentPadding), refreshState,
                        composer, 8)
                    // Closes the scrolling column opened above, which balances its
                    // startReusableNode.
                    composer.endGroup(true)
                }
                Unit
            }
        }
    }
}
