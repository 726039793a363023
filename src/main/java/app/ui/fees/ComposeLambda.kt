/*
 * Implements a family of two-argument lambdas in one class: each instance holds an integer kind
 * and two captured values, and invoke switches on the kind to run one body. Most bodies are
 * composable content that take a Composer and change flags. They emit layout nodes through one
 * repeated sequence: start a node, create it or reuse it, set the measure policy, the locals and
 * the key hash, then the modifier, and close it with end(true). Kind 0 renders hashrate,
 * difficulty and an optional difficulty-adjustment section, caching each formatted string in a
 * remembered slot keyed on its source number. Kinds 3 and 13 are plain callbacks: one updates and
 * persists a set of visible cards, the other feeds drag input into a velocity tracker and a
 * channel. Every group a body opens must be closed in reverse order before it returns, because the
 * composer tracks groups as a stack.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TrendingDown
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import app.background.WindowInsetsPaddingFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.ui.platform.AndroidCompositionLocals
import com.example.mempal.api.HashrateInfo
import com.example.mempal.repository.SettingsRepository
import androidx.compose.material3.ThemeShapes
import androidx.compose.material3.TextCalls
import androidx.compose.material3.MaterialComponents
import androidx.compose.material3.ThemeTypography
import java.util.Locale
import kotlin.jvm.internal.Lambda
import theme.AppColors
import viewmodel.MainViewModel
import androidx.compose.runtime.ComposeNodeUpdates
import androidx.compose.foundation.contextmenu.ContextMenuColumnContent
import androidx.compose.foundation.BackgroundCalls
import androidx.compose.foundation.layout.SizeCalls
import androidx.compose.ui.graphics.GraphicsLayerCalls
import androidx.compose.ui.graphics.PackedColors
import androidx.compose.material3.IconCalls
import androidx.compose.material3.NavigationBarItemCalls
import androidx.compose.foundation.CanvasCalls
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.runtime.changelist.OperationInstances
import androidx.compose.foundation.contextmenu.ContextMenuColorsValue
import androidx.compose.foundation.contextmenu.ContextMenuColumnCalls
import androidx.compose.runtime.internal.ComposableLambdaCalls
import androidx.compose.foundation.layout.arrangementSpacedBy
import androidx.compose.foundation.layout.RowMeasurePolicyCalls
import androidx.compose.foundation.layout.ColumnMeasurePolicyCalls
import androidx.compose.foundation.layout.BoxCalls
import androidx.compose.ui.layout.SubcomposeLayoutCalls
import androidx.compose.ui.window.PopupSemantics
import androidx.compose.ui.window.PopupMeasurePolicies
import androidx.compose.foundation.selection.SelectableGroupSemantics
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.ui.ComposedModifierCalls
import androidx.compose.foundation.layout.RowScopes
import androidx.compose.ui.window.PopupSizeChangedLambda
import androidx.compose.foundation.gestures.dragDeltaOf

// Composable and callback lambdas that capture two values; `kind` selects the body
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Same as the primary constructor with the kind moved to the last position and the first Int
     * dropped. For example, ComposeLambda(0, m, o, 9) builds kind 9 with arg1 = m and arg2 = o.
     */
    constructor(ignored: Int, arg1: Any?, arg2: Any?, kind: Int) : this(kind, arg1, arg2)

    /**
     * Shortcut for kind 12, the context menu popup's column from its colours and menu builder block.
     */
    constructor(colors: ContextMenuColorsValue, builder: (Nothing) -> Unit) : this(12, colors, builder)

    /**
     * Casts p1 and p2 according to the kind. Composable kinds read p1 as the Composer and p2 as
     * change flags, while kinds 3 and 13 read them as callback arguments. Captured values that do
     * not match the kind fail with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Hoisted so every branch can share them. The row scope instance is passed to row content
        // in kinds 5 and 7, and Composer.Empty is what a remembered slot returns before anything
        // has been stored in it.
        val rowScope = RowScopes.instance
        val empty = Composer.Empty
        val modifierCompanion = Modifier
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val hashrateInfo = arg1 as HashrateInfo?
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (hashrateInfo != null) {
                    composer.startReplaceGroup(-605475031)
                    val currentHashrate = hashrateInfo.currentHashrate
                    // Each cached string sits in its own replace group so its remembered slot
                    // stays at a fixed position. composer.changed stores the new key value, and
                    // the string is rebuilt only when that value differs or the slot is still
                    // empty.
                    composer.startReplaceGroup(-605474858)
                    val hashrateChanged = composer.changed(currentHashrate)
                    var cachedHashrate = composer.rememberedValue()
                    if (hashrateChanged || cachedHashrate === empty) {
                        // Scale down to the largest unit that keeps the value below 1000
                        var value = hashrateInfo.currentHashrate
                        val units = arrayOf(
                            "H/s",
                            "KH/s",
                            "MH/s",
                            "GH/s",
                            "TH/s",
                            "PH/s",
                            "EH/s",
                            "ZH/s"
                        )
                        // Worked example: 1.5e18 is divided six times, down to 1.5 at index 6,
                        // giving "1.50 EH/s". The index stops at the last unit, so 2.0e24 becomes
                        // "2000.00 ZH/s". Values under 1000, including zero and negatives, keep
                        // "H/s".
                        var index = 0
                        while (value >= 1000.0 && index < units.size - 1) {
                            value /= 1000.0
                            index++
                        }
                        // Locale.US fixes the decimal point as a dot, so this text does not change
                        // with the device locale.
                        cachedHashrate = String.format(Locale.US, "%.2f %s", value, units[index])
                        composer.updateRememberedValue(cachedHashrate)
                    }
                    val hashrateText = cachedHashrate as String
                    // Closes the hashrate cache group. end(false) ends a plain group, while
                    // end(true) elsewhere in this file ends a node group.
                    composer.end(false)
                    val currentDifficulty = hashrateInfo.currentDifficulty
                    composer.startReplaceGroup(-605474632)
                    val difficultyChanged = composer.changed(currentDifficulty)
                    var cachedDifficulty = composer.rememberedValue()
                    if (difficultyChanged || cachedDifficulty === empty) {
                        var value = hashrateInfo.currentDifficulty
                        val units = arrayOf("", "K", "M", "G", "T", "P", "E", "Z")
                        var index = 0
                        // Uses the same scaling with bare prefixes. For example, 8.3e13 gives
                        // 83.00 and "T", so the text is "Difficulty: 83.00 T". Below 1000 the
                        // empty prefix still leaves the format's space, giving "Difficulty: 512.00
                        // " with a trailing space.
                        while (value >= 1000.0 && index < units.size - 1) {
                            value /= 1000.0
                            index++
                        }
                        cachedDifficulty = "Difficulty: " + String.format(
                            Locale.US,
                            "%.2f %s",
                            value,
                            units[index]
                        )
                        composer.updateRememberedValue(cachedDifficulty)
                    }
                    val difficultyText = cachedDifficulty as String
                    composer.end(false)
                    // The view model may be null. In that case the adjustment read below is null
                    // and the adjustment section is not emitted.
                    val viewModel = arg2 as MainViewModel?

                    // Column
                    val columnPolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The compound key hash and composition locals are captured before the node
                    // starts, so they describe this position in the tree. The same
                    // capture-then-emit steps repeat for every node in this file.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierCalls.materializeModifier(composer, modifierCompanion)
                    val nodeFactory = ComposeUiNodeCalls.Constructor
                    // When the composer is inserting, a new node is created from the factory.
                    // Otherwise the node already at this position is reused and only its
                    // properties are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodeCalls.SetMeasurePolicy
                    RuntimeCalls.updaterSet(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = ComposeUiNodeCalls.SetResolvedCompositionLocals
                    RuntimeCalls.updaterSet(columnLocals, composer, setLocals)
                    val setCompositeHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when the stored value
                    // differs, so an unchanged hash causes no node update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(columnHash, composer, columnHash, setCompositeHash)
                    }
                    val setModifier = ComposeUiNodeCalls.SetModifier
                    RuntimeCalls.updaterSet(columnModifier, composer, setModifier)

                    // Hashrate row
                    val fullWidth = modifierCompanion.fillMaxWidth(1.0f)
                    val spaceBetween = Arrangement.SpaceBetween
                    val centerVertically = Alignment.CenterVertically
                    val hashrateRowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val hashrateRowHash = composer.compoundKeyHash
                    val hashrateRowLocals = composer.currentCompositionLocalMap
                    val hashrateRowModifier = ComposedModifierCalls.materializeModifier(composer, fullWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(hashrateRowPolicy, composer, setMeasurePolicy)
                    RuntimeCalls.updaterSet(hashrateRowLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hashrateRowHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(hashrateRowHash, composer, hashrateRowHash, setCompositeHash)
                    }
                    RuntimeCalls.updaterSet(hashrateRowModifier, composer, setModifier)
                    // consumeLocal reads the typography provided above this point in composition.
                    // Each text in this kind picks its own style from that same local.
                    val typography = ThemeTypography.localTypography
                    val titleStyle = (composer.consumeLocal(typography) as Typography).headlineLarge
                    val textColor = AppColors.textColor
                    TextCalls.Text(hashrateText, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 65530)
                    // Closes the hashrate row node. The difficulty row that follows is its sibling
                    // inside the column.
                    composer.end(true)

                    // Difficulty row
                    val fullWidth2 = modifierCompanion.fillMaxWidth(1.0f)
                    val difficultyRowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val difficultyRowHash = composer.compoundKeyHash
                    val difficultyRowLocals = composer.currentCompositionLocalMap
                    val difficultyRowModifier = ComposedModifierCalls.materializeModifier(composer, fullWidth2)
                    // This row stays open until after the adjustment section, so the adjustment
                    // row becomes a child of the difficulty row, placed after the difficulty text.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(difficultyRowPolicy, composer, setMeasurePolicy)
                    RuntimeCalls.updaterSet(difficultyRowLocals, composer, setLocals)
                    if (composer.inserting || composer.rememberedValue() != difficultyRowHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(difficultyRowHash, composer, difficultyRowHash, setCompositeHash)
                    }
                    RuntimeCalls.updaterSet(difficultyRowModifier, composer, setModifier)
                    val bodyStyle = (composer.consumeLocal(typography) as Typography).bodyMedium
                    // Difficulty text uses the theme text colour at 70 percent alpha with the
                    // bodyMedium style.
                    TextCalls.Text(difficultyText, null, Color.withAlpha(0.7f, textColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0,
                        65530)
                    // Safe calls make both a null view model and a null adjustment value produce
                    // null. Either way the replace group below is still opened and closed, so the
                    // slot layout stays the same.
                    val adjustment = viewModel?.difficultyAdjustment?.value
                    composer.startReplaceGroup(540713279)
                    if (adjustment != null) {
                        // Items in the adjustment row are spaced 4 apart. The inner change row
                        // uses 0 spacing, so the icon sits flush against the percentage.
                        val adjustmentRowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(arrangementSpacedBy(4f), centerVertically, composer, 54)
                        val adjustmentRowHash = composer.compoundKeyHash
                        val adjustmentRowLocals = composer.currentCompositionLocalMap
                        val adjustmentRowModifier = ComposedModifierCalls.materializeModifier(composer, modifierCompanion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeCalls.updaterSet(adjustmentRowPolicy, composer, setMeasurePolicy)
                        RuntimeCalls.updaterSet(adjustmentRowLocals, composer, setLocals)
                        if (composer.inserting || composer.rememberedValue() != adjustmentRowHash) {
                            ComposeNodeUpdates.setCompositeKeyHash(adjustmentRowHash, composer, adjustmentRowHash, setCompositeHash)
                        }
                        RuntimeCalls.updaterSet(adjustmentRowModifier, composer, setModifier)
                        val changeRowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(arrangementSpacedBy(0f), centerVertically, composer, 54)
                        val changeRowHash = composer.compoundKeyHash
                        val changeRowLocals = composer.currentCompositionLocalMap
                        val changeRowModifier = ComposedModifierCalls.materializeModifier(composer, modifierCompanion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        RuntimeCalls.updaterSet(changeRowPolicy, composer, setMeasurePolicy)
                        RuntimeCalls.updaterSet(changeRowLocals, composer, setLocals)
                        if (composer.inserting || composer.rememberedValue() != changeRowHash) {
                            ComposeNodeUpdates.setCompositeKeyHash(changeRowHash, composer, changeRowHash, setCompositeHash)
                        }
                        RuntimeCalls.updaterSet(changeRowModifier, composer, setModifier)
                        // A change of exactly 0.0 counts as increasing. The icon, the description
                        // and both tints all use the same >= 0.0 test, so they always agree with
                        // each other.
                        val icon = if (adjustment.difficultyChange >= 0.0) Icons.Filled.TrendingUp else Icons.Filled.TrendingDown
                        val description = if (adjustment.difficultyChange >= 0.0) "Difficulty increasing"
                        else "Difficulty decreasing"
                        val tint = if (adjustment.difficultyChange >= 0.0) PackedColors.fromArgb(4283215696L)
                        else PackedColors.fromArgb(4293227379L)
                        // The icon is sized 14 on the companion modifier and carries a content
                        // description for accessibility services.
                        IconCalls.Icon(icon, description, SizeCalls.size(modifierCompanion, 14f), tint, composer, 384, 0)
                        val difficultyChange = adjustment.difficultyChange
                        composer.startReplaceGroup(1250340445)
                        val changeChanged = composer.changed(difficultyChange)
                        var cachedPercent = composer.rememberedValue()
                        if (changeChanged || cachedPercent === empty) {
                            // The sign is dropped with Math.abs, so direction shows only through
                            // the icon and tint: -3.456 becomes "3.46%". Unlike the other strings
                            // this one uses the default locale, so its decimal separator follows
                            // the device.
                            cachedPercent = String.format(Locale.getDefault(), "%.2f%%", Math.abs(adjustment.difficultyChange))
                            composer.updateRememberedValue(cachedPercent)
                        }
                        val percent = cachedPercent as String
                        composer.end(false)
                        val percentStyle = (composer.consumeLocal(typography) as Typography).bodyMedium
                        TextCalls.Text(percent, null,
                            if (adjustment.difficultyChange >= 0.0) PackedColors.fromArgb(4283215696L)
                            else PackedColors.fromArgb(4293227379L), 0L, null, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 0, 0,
                            65530)
                        // Closes the change row. The blocks text that follows is its sibling
                        // inside the adjustment row.
                        composer.end(true)
                        val remainingBlocks = adjustment.remainingBlocks
                        // Unlike the Double checks above, remainingBlocks is checked as an Int.
                        composer.startReplaceGroup(646016497)
                        val blocksChanged = composer.changed(remainingBlocks)
                        var cachedBlocks = composer.rememberedValue()
                        if (blocksChanged || cachedBlocks === empty) {
                            // "%,d" with Locale.US groups thousands with commas, so 1234 becomes
                            // "in 1,234 blocks" and 5 becomes "in 5 blocks".
                            cachedBlocks = "in " + String.format(Locale.US, "%,d", adjustment.remainingBlocks) + " blocks"
                            composer.updateRememberedValue(cachedBlocks)
                        }
                        val blocks = cachedBlocks as String
                        composer.end(false)
                        val blocksStyle = (composer.consumeLocal(typography) as Typography).bodyMedium
                        TextCalls.Text(blocks, null, Color.withAlpha(0.7f, textColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, blocksStyle, composer, 384, 0,
                            65530)
                        // Closes the adjustment row node opened inside the difficulty row.
                        composer.end(true)
                    }
                    // These four ends close, in order, the adjustment replace group, the
                    // difficulty row node, the column node and the outer replace group for
                    // non-null data. Reordering them would unbalance the composer's group stack.
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                    composer.end(false)
                } else {
                    // Loading text uses 60 percent alpha of the theme text colour with the
                    // bodyLarge style.
                    composer.startReplaceGroup(-605469772)
                    val loadingStyle = (composer.consumeLocal(ThemeTypography.localTypography) as Typography).bodyLarge
                    TextCalls.Text("Loading...", null, Color.withAlpha(0.6f, AppColors.textColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, loadingStyle,
                        composer, 390, 0, 65530)
                    composer.end(false)
                }
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Forwards the captured modifier and owner to appScreen. The incoming flags are
                // read but not used, and a fixed value passed through updateChangedFlags goes out
                // instead.
                appScreen(arg1 as Modifier, arg2 as ViewModelStoreOwner, composer, updateChangedFlags(65))
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This remember has no key, so the click handler built on first composition is
                    // kept while this group exists, even if a later call captures different
                    // states.
                    composer.startReplaceGroup(-285311093)
                    // Both captured values are dialog flags. The DismissDialogsAction click handler (its kind 5)
                    // clears them together.
                    val dialogShown = arg1 as MutableState<Any?>
                    val dialogRequest = arg2 as MutableState<Any?>
                    var cachedOnClick = composer.rememberedValue()
                    if (cachedOnClick === empty) {
                        cachedOnClick = DismissDialogsAction(dialogShown, dialogRequest, 5)
                        composer.updateRememberedValue(cachedOnClick)
                    }
                    val onClick = cachedOnClick as Function0<*>
                    composer.end(false)
                    // TextButton gets the remembered handler and the shared button content held in
                    // ComposableSingletons.
                    MaterialComponents.TextButton(onClick, null, false, null, null, null, ComposableSingletons.buttonContent, composer, 805306374)
                }
            }
            3 -> {
                // Callback body: p1 is the card name and p2 says whether that card should be
                // shown. Adding a name already in the set, or removing one that is absent, leaves
                // a set equal to the old one.
                val cardName = p1 as String
                val isVisible = p2 as Boolean
                val visibleCards = arg2 as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val newSet = if (isVisible) {
                    (visibleCards.value as Set<Any?>) + cardName
                } else {
                    (visibleCards.value as Set<Any?>) - cardName
                }
                // The new set is written to the state before the repository call, so the in-memory
                // set is already updated when saving runs. saveVisibleCards receives that same set
                // read back from the state.
                visibleCards.value = newSet
                (arg1 as SettingsRepository).saveVisibleCards(visibleCards.value as Set<String>)
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Like kind 1, this forwards to mainScreen with a fixed flag value. Here the
                // captured view model may be null.
                mainScreen(arg1 as Modifier, arg2 as MainViewModel?, composer, updateChangedFlags(65))
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Only the low two bits are tested here. For example, changed = 2 skips when the
                // composer can skip, while changed = 3 always composes.
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row modifier is defaultMinSize(ButtonDefaults.MinWidth, MinHeight) on the
                    // companion, then padding with the content padding from arg1.
                    val modifier = SizeCalls.defaultMinSize(modifierCompanion, ButtonDefaults.MinWidth.value, ButtonDefaults.MinHeight.value)
                        .padding(arg1 as PaddingValues)
                    val arrangement = Arrangement.Center
                    val centerVertically = Alignment.CenterVertically
                    // The captured content is invoked inside the open row node, so whatever it
                    // emits becomes children of this row, centred on both axes.
                    val content = arg2 as ComposableLambda
                    val rowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(arrangement, centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifierCalls.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNodeCalls.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(rowPolicy, composer, ComposeUiNodeCalls.SetMeasurePolicy)
                    RuntimeCalls.updaterSet(rowLocals, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
                    val setCompositeHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(rowHash, composer, rowHash, setCompositeHash)
                    }
                    RuntimeCalls.updaterSet(rowModifier, composer, ComposeUiNodeCalls.SetModifier)
                    content.invoke(rowScope, composer, 6)
                    composer.end(true)
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps the captured content so text inside it defaults to bodyLarge from the
                    // captured typography.
                    TextCalls.ProvideTextStyle((arg1 as Typography).bodyLarge, arg2 as ComposableLambda, composer, 0)
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = modifierCompanion.fillMaxWidth(1.0f)
                    val insets = arg1 as WindowInsets
                    // Width is filled first, then windowInsetsPadding (WindowInsetsPaddingFactory) from the insets, then the
                    // NavigationBarHeight minimum, all before the selectableGroup semantics wrap it.
                    val modifier = SizeCalls.defaultMinSizeDefault(ComposedModifierCalls.composed(fullWidth, WindowInsetsPaddingFactory(7, insets)), 0.0f, NavigationBarItemCalls.NavigationBarHeight, 1).semantics(
                        false,
                        SelectableGroupSemantics.block
                    )
                    // Items are spaced by the navigation bar item horizontal padding and centred
                    // vertically.
                    val spacing = NavigationBarItemCalls.NavigationBarItemHorizontalPadding
                    val spacedBy = arrangementSpacedBy(spacing)
                    val centerVertically = Alignment.CenterVertically
                    val content = arg2 as ComposableLambda
                    val rowPolicy = RowMeasurePolicyCalls.rowMeasurePolicy(spacedBy, centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifierCalls.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNodeCalls.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(rowPolicy, composer, ComposeUiNodeCalls.SetMeasurePolicy)
                    RuntimeCalls.updaterSet(rowLocals, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
                    val setCompositeHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(rowHash, composer, rowHash, setCompositeHash)
                    }
                    RuntimeCalls.updaterSet(rowModifier, composer, ComposeUiNodeCalls.SetModifier)
                    // Content runs inside the row node, so the items it emits become the bar's
                    // children.
                    content.invoke(rowScope, composer, 6)
                    composer.end(true)
                }
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val state = arg1 as State<*>
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tags the box with layoutId "indicator" so a parent measure policy can pick
                    // it out among its measurables.
                    val tagged = modifierCompanion.layoutId("indicator")
                    // The AlphaLambda built from the state is remembered with the state instance
                    // as key, so a new block is made only when a different state is passed in.
                    val stateChanged = composer.changed(state)
                    var cachedBlock = composer.rememberedValue()
                    if (stateChanged || cachedBlock === empty) {
                        cachedBlock = AlphaLambda(state, 1)
                        composer.updateRememberedValue(cachedBlock)
                    }
                    val layered = tagged.graphicsLayer(cachedBlock as GraphicsLayerScope.() -> Unit)
                    val color = (arg2 as NavigationBarItemColors).packedSelectedIndicatorColor
                    // The box gets the selected indicator colour drawn in the shape returned by
                    // ThemeShapes.shapeOf(5, composer), and it emits no children.
                    BoxCalls.Box(BackgroundCalls.background(layered, color, ThemeShapes.shapeOf(5, composer)), composer, 0)
                }
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Forwards the captured modifier and draw block to Canvas with a fixed flag value.
                CanvasCalls.Canvas(arg1 as Modifier, arg2 as Function1<*, *>, composer, updateChangedFlags(1))
            }
            10 -> {
                // Calls content on the captured context-menu scope with the captured colours,
                // replacing the incoming flags.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (arg1 as androidx.compose.foundation.contextmenu.ContextMenuScopeType).content(arg2 as ContextMenuColorsValue, composer, updateChangedFlags(1))
            }
            11 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Forwards to ContextMenuColumn with the captured colours and content. Kind 12
                // builds the same column but creates its own content.
                ContextMenuColumnCalls.ContextMenuColumn(arg1 as ContextMenuColorsValue, arg2 as ComposableLambda, composer, updateChangedFlags(385))
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b0011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = arg1 as ContextMenuColorsValue
                    // rememberComposableLambda keeps one lambda instance for this key across
                    // recompositions and updates it with the new ContextMenuColumnContent, so
                    // ContextMenuColumn receives a stable content parameter.
                    ContextMenuColumnCalls.ContextMenuColumn(colors, ComposableLambdaCalls.rememberComposableLambda(1156688164, ContextMenuColumnContent(7, arg2 as (Nothing) -> Unit, colors), composer), composer, 384)
                }
            }
            13 -> {
                val change = p1 as PointerInputChange
                val offset = (p2 as Offset).packed
                (arg1 as VelocityTracker).addPointerInputChange(change)
                val channel = (arg2 as androidx.compose.foundation.gestures.DragGestureNodeType).channel
                // The offset is sent only when a channel exists. The change is added to the velocity
                // tracker in every case.
                if (channel != null) {
                    // trySend does not suspend, and its result is ignored, so a delta the channel
                    // cannot accept is simply dropped.
                    channel.trySend(dragDeltaOf(offset))
                }
            }
            14 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The active value is read once and then used both as the group's data key and
                    // to choose the branch below.
                    val active = (arg1 as androidx.compose.ui.layout.SubcompositionNodeState).activeState.value
                    val content = arg2 as Function2<Any?, Any?, Any?>
                    // Reusable group keyed by the active flag
                    if (!composer.inserting && composer.reader.groupKey() == 207 && composer.reader.groupAux() != active && composer.reusingGroup < 0) {
                        composer.reusingGroup = composer.reader.currentGroup
                        composer.reusing = true
                    }
                    // The active flag is stored as this group's data, and that stored value is
                    // what the check above compares against on the next pass.
                    composer.startGroup(207, null, active, 0)
                    val activeChanged = composer.changed(active)
                    composer.startReplaceableGroup(-869707859)
                    if (active) {
                        content.invoke(composer, 0)
                    } else {
                        // Raises an error with this message when groupNodeCount is nonzero, before anything
                        // else in the inactive branch runs.
                        if (composer.groupNodeCount != 0) {
                            RuntimeCalls.composeImmediateRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        // While inserting, an inactive group has nothing to deactivate and stays
                        // empty. Otherwise, if the flag has not changed, the stored slots are
                        // simply skipped and kept.
                        if (!composer.inserting) {
                            if (!activeChanged) {
                                composer.skipReaderToGroupEnd()
                            } else {
                                // When the group has just turned inactive, a
                                // DeactivateCurrentGroup operation is queued at the realized
                                // location. Pending invalidations between the group's start and
                                // end are dropped, and the reader skips past its slots.
                                val reader = composer.reader
                                val groupStart = reader.currentGroup
                                val groupEnd = reader.currentEnd
                                val changes = composer.changeListWriter
                                changes.realizeOperationLocation(false)
                                changes.changeList.operations.push(OperationInstances.DeactivateCurrentGroup)
                                RuntimeCalls.removeInvalidationsInRange(composer.invalidations, groupStart, groupEnd)
                                composer.reader.skipToGroupEnd()
                            }
                        }
                    }
                    composer.end(false)
                    // Reuse ends here only when this call started it, which is the case when the
                    // reader's parent is the recorded reuse group.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1
                        composer.reusing = false
                    }
                    composer.end(false)
                }
            }
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Forwards the captured modifier and measure block to SubcomposeLayout with a
                // fixed flag value.
                SubcomposeLayoutCalls.SubcomposeLayout(arg1 as Modifier, arg2 as Function2<*, *, *>, composer, updateChangedFlags(1))
            }
            16 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val popupLayout = arg1 as androidx.compose.ui.window.PopupLayoutType
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val semanticsModifier = modifierCompanion.semantics(false, PopupSemantics.block)
                    // changedInstance compares by identity, so the size-changed block is rebuilt
                    // only when a different popup layout object is captured.
                    val layoutChanged = composer.changedInstance(popupLayout)
                    var cachedBlock = composer.rememberedValue()
                    if (layoutChanged || cachedBlock === empty) {
                        cachedBlock = PopupSizeChangedLambda(popupLayout, 1)
                        composer.updateRememberedValue(cachedBlock)
                    }
                    val positioned = semanticsModifier.onSizeChanged(cachedBlock as (IntSize) -> Unit)
                    // Stay invisible until the position can be calculated
                    val alpha: Float
                    // When canCalculatePosition is false, alpha is 0, so the popup is still laid
                    // out and measured but not shown. The graphics layer is added only in that
                    // case; at alpha 1 the modifier chain has no layer.
                    if (popupLayout.canCalculatePosition) {
                        alpha = 1.0f
                    } else {
                        alpha = 0.0f
                    }
                    val faded = if (alpha != 1.0f)
                        GraphicsLayerCalls.graphicsLayerDefault(positioned, 0.0f, alpha, 0.0f, 0.0f, 0L, null, true, 126971)
                    else positioned
                    // The content is remembered under a fixed key, with StateContentLambda built
                    // from the captured state, and runs inside the node below, which is measured
                    // with the simple stack policy.
                    val content = ComposableLambdaCalls.rememberComposableLambda(606497925, StateContentLambda(arg2 as MutableState<Any?>, 12), composer)
                    val measurePolicy = PopupMeasurePolicies.SimpleStack
                    val layoutHash = composer.compoundKeyHash
                    val layoutLocals = composer.currentCompositionLocalMap
                    val layoutModifier = ComposedModifierCalls.materializeModifier(composer, faded)
                    val nodeFactory = ComposeUiNodeCalls.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(measurePolicy, composer, ComposeUiNodeCalls.SetMeasurePolicy)
                    RuntimeCalls.updaterSet(layoutLocals, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
                    val setCompositeHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != layoutHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(layoutHash, composer, layoutHash, setCompositeHash)
                    }
                    RuntimeCalls.updaterSet(layoutModifier, composer, ComposeUiNodeCalls.SetModifier)
                    content.invoke(composer, 6)
                    composer.end(true)
                }
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Every kind not matched above, including negative values, lands here. It provides
                // the Android composition locals for the captured view around the captured
                // content.
                AndroidCompositionLocals.ProvideAndroidCompositionLocals(arg1 as androidx.compose.ui.platform.AndroidComposeViewType, arg2 as Function2<*, *, *>, composer, updateChangedFlags(1))
            }
        }
    }
}
