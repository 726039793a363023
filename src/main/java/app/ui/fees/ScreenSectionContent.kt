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
import i0.d3_2
import i0.h3_2
import kotlin.jvm.internal.Lambda

/**
 * Body chosen by variant. Variants 0 to 5 use their own containers or wrappers; any higher value
 * invokes content directly with no node of its own.
 */
class ScreenSectionContent : Lambda<Unit>, (Composer, Int) -> Unit {
    val variant: Int
    val content: ComposableLambda

    /**
     * marker only selects this overload and is never stored.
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
        val companion = Modifier
        when (variant) {
            0 -> {
                // Variants 0 and 1 test changed with mask 0xb, while 4 and up use mask 3. Keep
                // each mask with its branch.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.e(companion, 12f)
                    val measurePolicy = w.o_2.e(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.c(composer, modifier)
                    val nodeFactory = y1.i.b
                    // Emit the layout node, reusing the existing one when possible.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    m0.d_2.K(measurePolicy, composer, y1.i.e)
                    m0.d_2.K(locals, composer, y1.i.d)
                    val setKeyHash = y1.i.f
                    // The key hash is rewritten when inserting or when the stored value differs
                    // from compoundKeyHash. An existing node with an unchanged key is left alone.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a0.h1_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    m0.d_2.K(materialized, composer, y1.i.c)
                    content.invoke(composer, 0)
                    // Runs after content.invoke, so everything content emits comes between
                    // startReusableNode() and end(true).
                    composer.end(true)
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variant 1 nests a variant-0 instance with the same content. Its 12f node
                    // sits inside this 8f-padded Surface (h3_2.a).
                    h3_2.a(
                        androidx.compose.foundation.layout.b_2.e(companion, 8f),
                        (composer.consumeLocal(d3_2.a) as Shapes).medium,
                        AppColors.cardBackground,
                        0L,
                        4f,
                        0.0f,
                        u0.c_2.b(-600662200, ScreenSectionContent(content, 0, 0.toByte()), composer),
                        composer,
                        12607878,
                        104
                    )
                }
            }

            2 -> {
                // Variant 2 ignores changed and always passes 7 through updateChangedFlags.
                AppTheme.provide(content, composer, updateChangedFlags(7))
            }

            3 -> {
                MaterialTheme
                MaterialTheme
                // Variant 3 also ignores changed and always passes 439 through updateChangedFlags.
                i0.h_2.b(content, composer, updateChangedFlags(439))
            }

            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = w.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.c(composer, companion)
                    val nodeFactory = y1.i.b
                    // Emit the layout node, reusing the existing one when possible.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    m0.d_2.K(measurePolicy, composer, y1.i.e)
                    m0.d_2.K(locals, composer, y1.i.d)
                    val setKeyHash = y1.i.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a0.h1_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    m0.d_2.K(materialized, composer, y1.i.c)
                    // Variant 4 invokes content with receiver ColumnScopeInstance and flags 6, unlike variants
                    // 0 and 5, which pass only composer and 0.
                    content.invoke(w.ColumnScopes.a, composer, 6)
                    composer.end(true)
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.i(
                        w.RowScopes.a(w.RowScopes.a, companion), 0f, 0.0f, 0f, 0.0f, 10
                    )
                    val measurePolicy = w.o_2.e(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.c(composer, modifier)
                    val nodeFactory = y1.i.b
                    // Emit the layout node, reusing the existing one when possible.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    m0.d_2.K(measurePolicy, composer, y1.i.e)
                    m0.d_2.K(locals, composer, y1.i.d)
                    val setKeyHash = y1.i.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        a0.h1_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    m0.d_2.K(materialized, composer, y1.i.c)
                    content.invoke(composer, 0)
                    composer.end(true)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
