package app.background

import home.HomeModel
import home.HomeUiState
import i0.q3_2
import i0.t3_2
import i0.u3_2
import kotlin.jvm.internal.Lambda
import theme.AppColors
import ui.BlockHeightAlert
import ui.BlocksCardState
import ui.HomeScreen
import ui.NewBlockAlert
import ui.SettingFields

// Shared composable lambda; caseId picks the text field cursor modifier (0),
// the block alerts card content (1) or the pull-to-refresh box content (anything else).
class BlockAlertLambda(
    @JvmField val repository: Any?,
    @JvmField val alertState: Any?,
    @JvmField val blockInfo: Any?,
    @JvmField val payload: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * p3 is cast to Number in every branch, so a non-number third argument throws. Each branch
     * also casts the four fields to its own types, so a caseId that does not match the fields
     * fails at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val caseId = this.caseId
        val empty = m0.l_2.a
        val payload = this.payload
        val blockInfo = this.blockInfo
        val alertState = this.alertState
        val repository = this.repository
        val baseModifier: z0.q_2 = z0.n_2.a
        return when (caseId) {
            0 -> {
                val mapping = payload as n2.s_2
                val modifier = p1 as z0.q_2
                val composer = p2 as m0.p_2
                (p3 as Number).toInt()
                val state = alertState as TextFieldUiState
                val cursorBrush = repository as g1.r0_2
                val fieldValue = blockInfo as n2.y_2
                val selection = fieldValue.b
                // This group is closed by composer.q(false) just before result is returned. Both
                // inner branches open their own group and close it, so the group count matches
                // whichever branch runs.
                composer.R(-84507373)
                var animationSlot = composer.H()
                // cursorAnimation is created on the first pass only and reused afterwards. It is
                // the key for both lambdas below, so replacing it rebuilds them.
                if (animationSlot === empty) {
                    animationSlot = c0.j_2()
                    composer.a0(animationSlot)
                }
                val cursorAnimation = animationSlot as c0.j_2
                // 16L is the unspecified color: no cursor is drawn then
                val brushVisible = cursorBrush.a != 16L
                // When any of the four conditions below fails, result stays baseModifier and no
                // cursor drawing is attached.
                var result = baseModifier
                if (((composer.l(z1.f1_2.r) as z1.r2_2) as z1.s2_2).a() && state.hasFocus && h2.h0_2.b(selection) && brushVisible) {
                    composer.R(808320157)
                    val text = fieldValue.a
                    val range = h2.h0_2(selection)
                    // restartEffect is rebuilt only when cursorAnimation changes. text and range
                    // go to m0.i0_2.c alongside it.
                    val animationChanged = composer.i(cursorAnimation)
                    var restartEffect = composer.H()
                    if (animationChanged || restartEffect === empty) {
                        restartEffect = CursorRestartEffect(cursorAnimation, null, 0)
                        composer.a0(restartEffect)
                    }
                    m0.i0_2.c(text, range, restartEffect as Function2<Any?, Any?, Any?>, composer)
                    // The draw lambda captures all five of these values. It is rebuilt when any of
                    // them changes, so it never draws with an old selection, mapping or brush.
                    val changed = composer.i(cursorAnimation) or composer.i(mapping) or composer.g(fieldValue) or
                        composer.i(state) or composer.g(cursorBrush)
                    var drawCursor = composer.H()
                    if (changed || drawCursor === empty) {
                        val cursorDrawer = CursorDrawer(cursorAnimation, mapping, fieldValue, state, cursorBrush, 0)
                        composer.a0(cursorDrawer)
                        drawCursor = cursorDrawer
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, drawCursor as Function1<Any?, Any?>)
                    composer.q(false)
                } else {
                    composer.R(809534830)
                    composer.q(false)
                }
                composer.q(false)
                result
            }

            1 -> {
                p1 as w.t_2
                val composer = p2 as m0.p_2
                val changedFlags = (p3 as Number).toInt()
                // Skip check: only bit 16 may be set among the 0x51 bits. For example, flags 0x10
                // gives 16 and the body is skipped when composer.y() holds; flags 0x11 gives 17
                // and the body runs.
                if ((changedFlags and 0x51) == 16 && composer.y()) {
                    composer.M()
                } else {
                    val cardWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val sidePadding = 16f
                    val cardPadding = androidx.compose.foundation.layout.b_2.h(cardWidth, sidePadding, 12f, sidePadding, sidePadding)
                    val topArrangement = w.j_2.a
                    val spacing = 8f
                    val columnSpacing = w.f(spacing)
                    val blocks = repository as BlocksCardState
                    val newBlock = alertState as NewBlockAlert?
                    val heightAlert = blockInfo as BlockHeightAlert?
                    val unit = payload as String
                    val start = z0.b_2.q
                    val columnPolicy = w.r_2.a(columnSpacing, start, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = z0.a_2.c(composer, cardPadding)
                    val constructor = y1.i.b
                    // Each layout node is opened with U(), then created (O) or reused (d0). Its
                    // policy, locals, key hash and modifier are set in that order. Every node is
                    // closed later by composer.q(true) in reverse nesting order.
                    composer.U()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = y1.i.e
                    m0.d_2.K(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = y1.i.d
                    m0.d_2.K(columnLocals, composer, setLocals)
                    val setKeyHash = y1.i.f
                    // The key hash is written only for a new node or when the stored value differs
                    // from columnKey.
                    if (composer.O || composer.H() != columnKey) {
                        ComposeHelpers.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = y1.i.c
                    m0.d_2.K(columnModifier, composer, setModifier)
                    val headerWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val spaceBetween = w.j_2.e
                    val centerVertically = z0.b_2.o
                    val headerPolicy = w.m0_2.a(spaceBetween, centerVertically, composer, 54)
                    val headerKey = composer.P
                    val headerLocals = composer.n()
                    val headerModifier = z0.a_2.c(composer, headerWidth)
                    composer.U()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.d0()
                    }
                    m0.d_2.K(headerPolicy, composer, setMeasurePolicy)
                    m0.d_2.K(headerLocals, composer, setLocals)
                    if (composer.O || composer.H() != headerKey) {
                        ComposeHelpers.setCompositeKeyHash(headerKey, composer, headerKey, setKeyHash)
                    }
                    m0.d_2.K(headerModifier, composer, setModifier)
                    val typography = u3_2.a
                    val titleStyle = (composer.l(typography) as t3_2).e
                    val accent = AppColors.accent
                    q3_2.b("Blocks", null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 65530)
                    val blocksEnabled = blocks.enabled
                    val onBlocksToggle = blocks.onEnabledChange
                    val checkedThumbColor = g1.u_2.d
                    val uncheckedColor = g1.u_2.c
                    val inactive = AppColors.inactive
                    androidx.compose.material3.a_2.a(blocksEnabled, onBlocksToggle, null, false,
                        i0.s2_2.i(checkedThumbColor, accent, accent, uncheckedColor, inactive, uncheckedColor, composer, 65416), composer, 0, 92)
                    // Closes the header row. The outer column stays open until the
                    // composer.q(true) after the last group.
                    composer.q(true)
                    val bodyStyle = (composer.l(typography) as t3_2).h
                    val textColor = AppColors.text
                    q3_2.b("Get notified when blocks are mined.", null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 384, 0, 65530)
                    // This group is closed by composer.q(false) near the end, whether or not the
                    // alert rows were emitted.
                    composer.S(648557076)
                    // Both alert sections are nested under this check. The height alert never
                    // shows while blocks are disabled or newBlock is null, even when heightAlert
                    // is non-null.
                    if (blocks.enabled && newBlock != null) {
                        val newBlockWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                        val newBlockPolicy = w.r_2.a(w.f(spacing), start, composer, 6)
                        val newBlockKey = composer.P
                        val newBlockLocals = composer.n()
                        val newBlockModifier = z0.a_2.c(composer, newBlockWidth)
                        composer.U()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.d0()
                        }
                        m0.d_2.K(newBlockPolicy, composer, setMeasurePolicy)
                        m0.d_2.K(newBlockLocals, composer, setLocals)
                        if (composer.O || composer.H() != newBlockKey) {
                            ComposeHelpers.setCompositeKeyHash(newBlockKey, composer, newBlockKey, setKeyHash)
                        }
                        m0.d_2.K(newBlockModifier, composer, setModifier)
                        val newBlockRowWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                        val newBlockRowPolicy = w.m0_2.a(spaceBetween, centerVertically, composer, 54)
                        val newBlockRowKey = composer.P
                        val newBlockRowLocals = composer.n()
                        val newBlockRowModifier = z0.a_2.c(composer, newBlockRowWidth)
                        composer.U()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.d0()
                        }
                        m0.d_2.K(newBlockRowPolicy, composer, setMeasurePolicy)
                        m0.d_2.K(newBlockRowLocals, composer, setLocals)
                        if (composer.O || composer.H() != newBlockRowKey) {
                            ComposeHelpers.setCompositeKeyHash(newBlockRowKey, composer, newBlockRowKey, setKeyHash)
                        }
                        m0.d_2.K(newBlockRowModifier, composer, setModifier)
                        val rowScope = w.RowScopes.a
                        val newBlockLabelWeight = w.RowScopes.a(rowScope, baseModifier)
                        val top = w.j_2.c
                        val newBlockLabelPolicy = w.r_2.a(top, start, composer, 0)
                        val newBlockLabelKey = composer.P
                        val newBlockLabelLocals = composer.n()
                        val newBlockLabelModifier = z0.a_2.c(composer, newBlockLabelWeight)
                        composer.U()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.d0()
                        }
                        m0.d_2.K(newBlockLabelPolicy, composer, setMeasurePolicy)
                        m0.d_2.K(newBlockLabelLocals, composer, setLocals)
                        if (composer.O || composer.H() != newBlockLabelKey) {
                            ComposeHelpers.setCompositeKeyHash(newBlockLabelKey, composer, newBlockLabelKey, setKeyHash)
                        }
                        m0.d_2.K(newBlockLabelModifier, composer, setModifier)
                        q3_2.b("New Block Alert", null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.l(typography) as t3_2).h, composer, 390, 0, 65530)
                        val captionStyle = (composer.l(typography) as t3_2).k
                        q3_2.b("When a new block is mined.", null, g1.u_2.b(0.7f, textColor), 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, captionStyle, composer, 390, 0, 65530)
                        // Closes the label column. The next composer.q(true) after the switch
                        // closes the new-block row.
                        composer.q(true)
                        androidx.compose.material3.a_2.a(newBlock.enabled, newBlock.onEnabledChange, a.a_2.L(), false,
                            i0.s2_2.i(checkedThumbColor, accent, accent, uncheckedColor, inactive, uncheckedColor, composer, 65416), composer, 384, 88)
                        composer.q(true)
                        composer.S(1785289264)
                        val newBlockEnabled = newBlock.enabled
                        // This is declared outside both alert sections but assigned only in the
                        // height section. It stays "" when that interval is 0.
                        var heightIntervalText = ""
                        if (newBlockEnabled) {
                            val interval = newBlock.checkInterval
                            // An interval of 0 shows as an empty field instead of "0". For
                            // example, 30 becomes "30".
                            val intervalText = if (interval == 0) "" else interval.toString()
                            composer.S(1977717305)
                            val newBlockChanged = composer.g(newBlock)
                            var intervalSlot = composer.H()
                            // The callback is rebuilt whenever composer.g reports newBlock
                            // changed, so it always wraps the current newBlock.
                            if (newBlockChanged || intervalSlot === empty) {
                                intervalSlot = ValueChangeLambda(6, newBlock)
                                composer.a0(intervalSlot)
                            }
                            val onIntervalChange = intervalSlot as Function1<Any?, Any?>
                            composer.q(false)
                            SettingFields.NumberSettingField(intervalText, onIntervalChange, "Check Interval (" + unit + ")", null, composer, 0)
                        }
                        // Closes the S(1785289264) group. The following q(true) closes the
                        // new-block column.
                        composer.q(false)
                        composer.q(true)
                        // The height section is emitted only inside the new-block branch; see the
                        // check above.
                        if (heightAlert != null) {
                            val targetHeight = heightAlert.targetHeight
                            i0.s2_2.d(androidx.compose.foundation.layout.b_2.g(baseModifier, 0.0f, spacing, 1), 0.0f,
                                g1.u_2.b(0.5f, textColor), composer, 390, 2)
                            val heightWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                            val heightPolicy = w.r_2.a(w.f(spacing), start, composer, 6)
                            val heightKey = composer.P
                            val heightLocals = composer.n()
                            val heightModifier = z0.a_2.c(composer, heightWidth)
                            composer.U()
                            if (composer.O) {
                                composer.m(constructor)
                            } else {
                                composer.d0()
                            }
                            m0.d_2.K(heightPolicy, composer, setMeasurePolicy)
                            m0.d_2.K(heightLocals, composer, setLocals)
                            if (composer.O || composer.H() != heightKey) {
                                ComposeHelpers.setCompositeKeyHash(heightKey, composer, heightKey, setKeyHash)
                            }
                            m0.d_2.K(heightModifier, composer, setModifier)
                            val heightRowWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                            val heightRowPolicy = w.m0_2.a(spaceBetween, centerVertically, composer, 54)
                            val heightRowKey = composer.P
                            val heightRowLocals = composer.n()
                            val heightRowModifier = z0.a_2.c(composer, heightRowWidth)
                            composer.U()
                            if (composer.O) {
                                composer.m(constructor)
                            } else {
                                composer.d0()
                            }
                            m0.d_2.K(heightRowPolicy, composer, setMeasurePolicy)
                            m0.d_2.K(heightRowLocals, composer, setLocals)
                            if (composer.O || composer.H() != heightRowKey) {
                                ComposeHelpers.setCompositeKeyHash(heightRowKey, composer, heightRowKey, setKeyHash)
                            }
                            m0.d_2.K(heightRowModifier, composer, setModifier)
                            val heightLabelWeight = w.RowScopes.a(rowScope, baseModifier)
                            val heightLabelPolicy = w.r_2.a(top, start, composer, 0)
                            val heightLabelKey = composer.P
                            val heightLabelLocals = composer.n()
                            val heightLabelModifier = z0.a_2.c(composer, heightLabelWeight)
                            composer.U()
                            if (composer.O) {
                                composer.m(constructor)
                            } else {
                                composer.d0()
                            }
                            m0.d_2.K(heightLabelPolicy, composer, setMeasurePolicy)
                            m0.d_2.K(heightLabelLocals, composer, setLocals)
                            if (composer.O || composer.H() != heightLabelKey) {
                                ComposeHelpers.setCompositeKeyHash(heightLabelKey, composer, heightLabelKey, setKeyHash)
                            }
                            m0.d_2.K(heightLabelModifier, composer, setModifier)
                            q3_2.b("Block Height Alert", null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.l(typography) as t3_2).h, composer, 390, 0, 65530)
                            val heightCaptionStyle = (composer.l(typography) as t3_2).k
                            q3_2.b("When a specific block height is reached.", null, g1.u_2.b(0.7f, textColor), 0L, null,
                                0L, null, 0L, 0, false, 0, 0, heightCaptionStyle, composer, 390, 0, 65530)
                            composer.q(true)
                            androidx.compose.material3.a_2.a(heightAlert.enabled, heightAlert.onEnabledChange, a.a_2.L(), false,
                                i0.s2_2.i(checkedThumbColor, accent, accent, uncheckedColor, inactive, uncheckedColor, composer, 65416), composer, 384, 88)
                            composer.q(true)
                            composer.S(1785292070)
                            if (heightAlert.enabled) {
                                composer.S(1977719970)
                                // The text holder is keyed only on targetHeight. Edits made
                                // through it persist until targetHeight changes, and then the
                                // holder resets to the new value. A null target gives "".
                                val targetChanged = composer.g(targetHeight)
                                var heightTextSlot = composer.H()
                                if (targetChanged || heightTextSlot === empty) {
                                    heightTextSlot = m0.d_2.D(targetHeight?.toString() ?: "", m0.t0_2.j)
                                    composer.a0(heightTextSlot)
                                }
                                val heightText: m0.n2_2<*> = heightTextSlot as m0.z0_2<Any?>
                                composer.q(false)
                                val value = heightText.value as String
                                composer.S(1977720301)
                                // The callback captures both the holder and heightAlert, so it is
                                // rebuilt when either one changes.
                                val heightChanged = composer.g(heightText) or composer.g(heightAlert)
                                var heightChangeSlot = composer.H()
                                if (heightChanged || heightChangeSlot === empty) {
                                    heightChangeSlot = StateChangeLambda(9, heightAlert, heightText)
                                    composer.a0(heightChangeSlot)
                                }
                                val onHeightChange = heightChangeSlot as Function1<Any?, Any?>
                                composer.q(false)
                                SettingFields.NumberSettingField(value, onHeightChange, "Target Block Height", null, composer, 384)
                                // As with the new-block interval, 0 leaves the field empty.
                                val interval = heightAlert.checkInterval
                                if (interval != 0) {
                                    heightIntervalText = interval.toString()
                                }
                                composer.S(1977721291)
                                val alertChanged = composer.g(heightAlert)
                                var intervalSlot = composer.H()
                                if (alertChanged || intervalSlot === empty) {
                                    intervalSlot = ValueChangeLambda(7, heightAlert)
                                    composer.a0(intervalSlot)
                                }
                                val onIntervalChange = intervalSlot as Function1<Any?, Any?>
                                composer.q(false)
                                SettingFields.NumberSettingField(heightIntervalText, onIntervalChange, "Check Interval (" + unit + ")", null, composer, 0)
                            }
                            // Closes the S(1785292070) group. The next q(true) closes the height
                            // column.
                            composer.q(false)
                            composer.q(true)
                        }
                    }
                    // Closes the S(648557076) group. The following q(true) closes the outer card
                    // column.
                    composer.q(false)
                    composer.q(true)
                }
                Unit
            }

            else -> {
                p1 as androidx.compose.foundation.layout.a_2
                val composer = p2 as m0.p_2
                val changedFlags = (p3 as Number).toInt()
                // This uses the same skip rule as the card branch: the masked flags must equal 16
                // and composer.y() must hold.
                if ((changedFlags and 0x51) == 16 && composer.y()) {
                    composer.M()
                } else {
                    val scrollModifier = q1.c_2.S(androidx.compose.foundation.layout.c_2.b, q1.c_2.L(composer))
                    val model = repository as HomeModel
                    val contentPadding = alertState as w.i0_2
                    val refreshState = blockInfo as k0.k_2
                    val uiState = payload as m0.n2_2<*>
                    val columnPolicy = w.r_2.a(w.j_2.c, z0.b_2.q, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = z0.a_2.c(composer, scrollModifier)
                    val constructor = y1.i.b
                    composer.U()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.d0()
                    }
                    m0.d_2.K(columnPolicy, composer, y1.i.e)
                    m0.d_2.K(columnLocals, composer, y1.i.d)
                    val setKeyHash = y1.i.f
                    if (composer.O || composer.H() != columnKey) {
                        ComposeHelpers.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    m0.d_2.K(columnModifier, composer, y1.i.c)
                    y4.k_2.a(0, composer)
                    // uiState.value is read during composition here, so a change in it reaches
                    // this body.
                    HomeScreen.HomeContent(model, uiState.value as HomeUiState, androidx.compose.foundation.layout.b_2.d(baseModifier, contentPadding), refreshState,
                        composer, 8)
                    // Closes the scrolling column opened above.
                    composer.q(true)
                }
                Unit
            }
        }
    }
}
