/*
 * Packs many small zero-argument jobs into one function type, chosen by `kind`. Each branch casts
 * `captured` to the type it needs and then does one job. Some branches return or build a value,
 * and some flip or reset state. Others invalidate a node, open an input connection or build a
 * SQLite helper. Two more group entries by key or resume a frame awaiter. The secondary
 * constructors fix `kind` to 21 or 22, and every other kind comes from the primary constructor.
 */
package app.background

import actions.ActionNode
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Shader
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import animation.AnimatedValue
import animation.ScaleLookup
import collection.OpenHashMap
import androidx.compose.foundation.gestures.Orientation
import geometry.Extent
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.node.DrawModifierNode
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import layout.VersionedScope
import node.NodeInvalidation
import painting.ShaderBrushPainter
import platform.TextInputHost
import position.PositionStreamWrapper
import androidx.compose.ui.unit.IntSize
import runtime.EntryIndex
import runtime.EntryList
import runtime.JoinedKey
import runtime.KeyedEntry
import androidx.compose.runtime.Recomposer
import runtime.RecomposeLoop
import sqlite.DatabaseOpenHelper
import sqlite.DatabaseReference
import sqlite.HelperConfig
import startup.LazyFactory
import state.ResetMarker
import state.StateHolder
import storage.Loader
import textinput.InputConnectionHost
import textinput.InputMethodViewHolder
import textnode.AnnotatedElementNode
import textnode.TextElementNode
import toggle.ToggleController
import ui.NodeOwner
import units.PackedDimensions
import util.PackingUtils

/** Zero-argument lambda whose body is selected by [kind]; [captured] holds the captured value. */
class DispatchLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * `size` is not stored. Only `paint` is captured, so invoking returns its current shader.
     */
    constructor(paint: Paint, size: Long) : this(21, paint)

    /**
     * The action's result is discarded, and invoking returns `Unit`.
     */
    constructor(action: () -> Any?) : this(22, action)

    /**
     * Each `captured` must have the type its branch casts to. A mismatch throws
     * `ClassCastException` when the lambda is invoked, not when it is constructed.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> captured as ProvidedValue<*>
        1 -> {
            val holder = captured as StateHolder
            holder.current.value = ResetMarker
            Unit
        }
        2 -> (captured as ValueSource).compute()
        3 -> ScrollPosition(captured as Orientation, 0.0f)
        4 -> {
            val dimensions = captured as IntSize
            // Width and height are combined into a single `Long` by `PackingUtils`.
            val packed = PackingUtils.pack(dimensions.width, dimensions.height)
            PackedDimensions(packed)
        }
        5 -> (captured as Loader).load()
        6 -> captured
        // Kinds 7 and 19 both get the input method service from the view's context.
        // `"input_method"` is the `Context.INPUT_METHOD_SERVICE` name.
        7 -> ((captured as InputMethodViewHolder).view as View).context
            .getSystemService("input_method") as InputMethodManager
        8 -> {
            val view = (captured as InputConnectionHost).view
            // Passing `false` as `fullEditor` creates a minimal connection that does not treat the
            // view as a full text editor.
            BaseInputConnection(view, false)
        }
        9 -> {
            (captured as (() -> Any?)?)?.invoke()
            Unit
        }
        10 -> (captured as LazyFactory).create()
        11 -> {
            val node = captured as TextElementNode
            // Clearing the cached layout first means the semantics, measurement and draw passes
            // triggered below rebuild the layout instead of reusing it.
            node.cachedLayout = null
            NodeInvalidation.invalidateSemantics(node)
            NodeInvalidation.invalidateMeasurement(node)
            NodeInvalidation.invalidateDraw(node)
            true
        }
        12 -> {
            val node = captured as AnnotatedElementNode
            node.cachedLayout = null
            NodeInvalidation.invalidateSemantics(node)
            NodeInvalidation.invalidateMeasurement(node)
            NodeInvalidation.invalidateDraw(node)
            true
        }
        13 -> {
            val config = captured as HelperConfig
            val context = config.context
            val name = config.name
            val helper: SQLiteOpenHelper
            // The database goes under `noBackupFilesDir` only when a name is given and the flag is
            // set. Otherwise `config.name` is passed through unchanged, including null.
            if (name != null && config.useNoBackupDirectory) {
                val noBackupFilesDir = context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, name).absolutePath
                helper = DatabaseOpenHelper(context, absolutePath, DatabaseReference(), config.callback, config.openFlag)
            } else {
                helper = DatabaseOpenHelper(context, config.name, DatabaseReference(), config.callback, config.openFlag)
            }
            // Write-ahead logging is applied from the config to the helper built on either path.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        14 -> {
            val toggled = (captured as ToggleController).toggled
            // The toggle's value must be a `Boolean`; it is inverted in place.
            toggled.value = !(toggled.value as Boolean)
            Unit
        }
        15 -> {
            NodeInvalidation.invalidateDraw(captured as DrawModifierNode)
            Unit
        }
        16 -> {
            // Groups the entries by key; several entries under one key are collected into a list.
            val entries = (captured as EntryList).entries
            // `findIndex` gives a slot of 0 or more for a key already present. For a missing key
            // it gives a negative number, whose bitwise complement is the slot where the key is
            // inserted below.
            val index = OpenHashMap(entries.size)
            for (i in 0 until entries.size) {
                val entry = entries[i] as KeyedEntry
                var value: Any? = entry
                // An entry with an `objectKey` is filed under `JoinedKey`. Two entries with the
                // same key but different object keys therefore land in separate groups.
                val key: Any = if (entry.objectKey != null) JoinedKey(entry.key, entry.objectKey) else entry.key
                val slot = index.findIndex(key)
                val absent = slot < 0
                val existing = if (absent) null else index.values[slot]
                // For entries A, B and C sharing one key, A is stored alone. B then replaces it
                // with [A, B], and C is appended to make [A, B, C].
                if (existing != null) {
                    if (existing is MutableList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val list = existing as MutableList<Any?>
                        list.add(value)
                        value = list
                    } else {
                        value = mutableListOf(existing, value)
                    }
                }
                if (absent) {
                    val insertAt = slot.inv()
                    index.keys[insertAt] = key
                    index.values[insertAt] = value
                } else {
                    index.values[slot] = value
                }
            }
            EntryIndex(index)
        }
        17 -> {
            val loop = captured as RecomposeLoop
            // The awaiter is taken and the state checked under `stateLock`. Resuming happens after
            // the lock is released, so the continuation does not run while it is held.
            val awaiter = synchronized(loop.stateLock) {
                val pending = loop.takeFrameAwaiter()
                // In the `ShuttingDown` or `ShutDown` state this throws a `CancellationException`
                // with `closeCause` as its cause. The awaiter already taken is then not resumed.
                if ((loop.stateFlow.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                    val cause = loop.closeCause
                    val failure: Throwable = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    failure.initCause(cause)
                    throw failure
                }
                pending
            }
            if (awaiter != null) {
                @Suppress("UNCHECKED_CAST")
                (awaiter as Continuation<Unit>).resume(Unit)
            }
            Unit
        }
        18 -> {
            val scope = captured as VersionedScope
            val observed = scope.observedVersion
            val version = scope.version
            // The version only advances when it still equals the observed one. With observed 3 and
            // version 3, it becomes 4; a second call with observed still 3 leaves it at 4.
            if (observed == version.intValue) {
                version.intValue = version.intValue + 1
            }
            Unit
        }
        19 -> ((captured as PositionStreamWrapper).view as View).context
            .getSystemService("input_method") as InputMethodManager
        20 -> {
            val view = (captured as TextInputHost).view
            BaseInputConnection(view, false)
        }
        21 -> (captured as Paint).shader
        22 -> {
            (captured as () -> Any?).invoke()
            Unit
        }
        // This returns one null slot per flow; the flows themselves are not read.
        23 -> arrayOfNulls<Any>((captured as Array<Flow<*>>).size)
        24 -> ScaleLookup.fromContext((captured as CoroutineScope).coroutineContext)
        25 -> (captured as AnimatedValue).current()
        26 -> (captured as PositionStreamWrapper).scope as CoroutineScope
        27 -> (captured as NodeOwner).resolve()
        28 -> {
            val painter = captured as ShaderBrushPainter
            val size = painter.size
            val shader: Shader?
            // 9205357640488583168L marks an unspecified size.
            if ((size.value as Extent).packed == 9205357640488583168L || Extent.isEmpty((size.value as Extent).packed)) {
                shader = null
            } else {
                val paint = painter.paint
                shader = paint.shader
            }
            shader
        }
        else -> {
            (captured as ActionNode).onAction.invoke()
            true
        }
    }
}
