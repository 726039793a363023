/*
 * Wraps a single content lambda in one of several composable shells chosen by variant: a
 * 12f-padded Box, a card Surface that nests that Box, two theme providers, a Column, a Box built
 * from a RowScopes modifier, and a bare pass-through. The node-emitting branches all follow the
 * same order. They read the key hash and locals, start a reusable node, create or reuse it, set
 * the measure policy, locals, key hash and modifier, then run content, then end the node. Variant
 * and content never change after construction, so an instance always renders the same shell.
 */
package app.ui.fees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import androidx.compose.material3.ThemeShapes
import androidx.compose.material3.SurfaceCalls
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.ComposeNodeUpdates
import androidx.compose.foundation.layout.PaddingCalls
import androidx.compose.material3.MaterialThemeCalls
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.runtime.internal.ComposableLambdaCalls
import androidx.compose.foundation.layout.ColumnMeasurePolicyCalls
import androidx.compose.foundation.layout.BoxCalls
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.ui.ComposedModifierCalls
import androidx.compose.foundation.layout.ColumnScopes
import androidx.compose.foundation.layout.RowScopes

/**
 * variant selects the invoke branch, and content is the only composable each branch runs or wraps.
 */
class ScreenSectionContent : Lambda<Unit>, (Composer, Int) -> Unit {
    val variant: Int
    val content: ComposableLambda

    /**
     * marker is never read; its Byte type keeps this signature distinct from the Int-mask
     * constructor. Note that variant is the second argument here but the third in the other
     * constructor.
     */
    constructor(content: ComposableLambda, variant: Int, marker: Byte) : super(2) {
        this.variant = variant
        this.content = content
    }

    /**
     * mask is never stored. Both branches store the same content; variant 3 additionally reads
     * MaterialTheme twice first.
     */
    constructor(content: ComposableLambda, mask: Int, variant: Int) : super(2) {
        this.variant = variant
        when (variant) {
            3 -> {
                MaterialTheme
                MaterialTheme
                this.content = content
            }

            else -> this.content = content
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // companion is the empty Modifier that each layout branch either builds on or uses
        // unchanged.
        val companion = Modifier
        when (variant) {
            0 -> {
                // Mask 0xb: changed 2 or 6 gives 2 and may skip, while changed 3 gives 3 and emits
                // the box.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box gets 12f padding on every side, and its children align to TopStart.
                    val modifier = PaddingCalls.padding(companion, 12f)
                    val measurePolicy = BoxCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // compoundKeyHash and the composition local map are read before
                    // startReusableNode; both are later written onto the emitted node.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    // materializeModifier resolves composed modifiers against this composer, and
                    // the result is applied last through SetModifier.
                    val materialized = ComposedModifierCalls.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNodeCalls.Constructor
                    // Emit the layout node, reusing the existing one when possible.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and locals are set before the key hash; the modifier follows,
                    // just before content runs.
                    RuntimeCalls.updaterSet(measurePolicy, composer, ComposeUiNodeCalls.SetMeasurePolicy)
                    RuntimeCalls.updaterSet(locals, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    // The key hash is rewritten when inserting or when the stored value differs
                    // from compoundKeyHash. An existing node with an unchanged key is left alone.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeCalls.updaterSet(materialized, composer, ComposeUiNodeCalls.SetModifier)
                    // content always receives 0 as its changed flags, whatever changed was.
                    content.invoke(composer, 0)
                    // Runs after content.invoke, so everything content emits comes between
                    // startReusableNode() and end(true).
                    composer.end(true)
                }
            }

            // The Surface gets the theme's medium shape read from localShapes, the cardBackground
            // color and 4f as its fifth argument.
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    // rememberComposableLambda keeps one remembered wrapper under the given key
                    // across recompositions, with a fresh variant-0 instance supplied each time.
                    composer.skipToGroupEnd()
                } else {
                    // Variant 1 nests a variant-0 instance with the same content. Its 12f node
                    // sits inside this 8f-padded Surface (SurfaceCalls.Surface).
                    SurfaceCalls.Surface(
                        PaddingCalls.padding(companion, 8f),
                        (composer.consumeLocal(ThemeShapes.localShapes) as Shapes).medium,
                        AppColors.cardBackground,
                        0L,
                        4f,
                        0.0f,
                        ComposableLambdaCalls.rememberComposableLambda(-600662200, ScreenSectionContent(content, 0, 0.toByte()), composer),
                        composer,
                        12607878,
                        104
                    )
                }
            }

            // Variant 2 has no skip check; content is handed straight to AppTheme.provide.
            2 -> {
                // Variant 2 ignores changed and always passes 7 through updateChangedFlags.
                AppTheme.provide(content, composer, updateChangedFlags(7))
            }

            3 -> {
                // The two bare MaterialTheme references evaluate the object and discard it, as the
                // mask constructor also does.
                MaterialTheme
                MaterialTheme
                // Variant 3 also ignores changed and always passes 439 through updateChangedFlags.
                MaterialThemeCalls.MaterialTheme(content, composer, updateChangedFlags(439))
            }

            4 -> {
                // Variants 4, 5 and the fallback mask changed with 3 instead of 0xb: changed 2 or
                // 6 gives 2 and may skip; 1 gives 1 and 7 gives 3, both of which run.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Column stacks children from the top and aligns them at the start edge;
                    // the modifier is companion unchanged, so this branch adds no padding or size.
                    val measurePolicy = ColumnMeasurePolicyCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierCalls.materializeModifier(composer, companion)
                    val nodeFactory = ComposeUiNodeCalls.Constructor
                    // Emit the layout node, reusing the existing one when possible.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(measurePolicy, composer, ComposeUiNodeCalls.SetMeasurePolicy)
                    RuntimeCalls.updaterSet(locals, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeCalls.updaterSet(materialized, composer, ComposeUiNodeCalls.SetModifier)
                    // Variant 4 invokes content with receiver ColumnScopeInstance and flags 6, unlike variants
                    // 0 and 5, which pass only composer and 0.
                    content.invoke(ColumnScopes.instance, composer, 6)
                    composer.end(true)
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // RowScopes.weightOne is applied to the empty modifier with
                    // RowScopes.instance, and paddingDefault is then given zero for all four
                    // padding values.
                    val modifier = PaddingCalls.paddingDefault(
                        RowScopes.weightOne(RowScopes.instance, companion), 0f, 0.0f, 0f, 0.0f, 10
                    )
                    val measurePolicy = BoxCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierCalls.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNodeCalls.Constructor
                    // Emit the layout node, reusing the existing one when possible.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.updaterSet(measurePolicy, composer, ComposeUiNodeCalls.SetMeasurePolicy)
                    RuntimeCalls.updaterSet(locals, composer, ComposeUiNodeCalls.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodeCalls.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeNodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeCalls.updaterSet(materialized, composer, ComposeUiNodeCalls.SetModifier)
                    content.invoke(composer, 0)
                    composer.end(true)
                }
            }

            else -> {
                // Any variant outside 0 to 5 emits no node of its own and only runs content behind
                // the mask-3 skip check.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
