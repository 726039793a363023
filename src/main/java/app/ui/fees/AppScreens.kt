package app.ui.fees

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.home.MainScreen
import app.home.restartGroup
import app.theme.AppTheme
import viewmodel.MainViewModel

/** The themed main screen for the view model of [owner], in compiled form; ComposeLambda kind 1 restarts it. */
fun appScreen(modifier: Modifier, owner: ViewModelStoreOwner, composer: Composer, changed: Int) =
    restartGroup(composer, 0x61707053, ComposeLambda(1, modifier, owner)) { c ->
        (app as ComposableLambda).invoke(modifier, owner, c, changed and 0x7f)
    }

/** The main screen (app.home.MainScreen) of [viewModel] inside [modifier], in compiled form; ComposeLambda kind 4 restarts it. */
fun mainScreen(modifier: Modifier, viewModel: MainViewModel?, composer: Composer, changed: Int) =
    restartGroup(composer, 0x6d61696e, ComposeLambda(4, modifier, viewModel)) { c ->
        (main as ComposableLambda).invoke(modifier, viewModel, c, changed and 0x7f)
    }

private val main: @Composable (Modifier, MainViewModel?) -> Unit = { modifier, viewModel ->
    Box(modifier) { if (viewModel != null) MainScreen(viewModel) }
}

private val app: @Composable (Modifier, ViewModelStoreOwner) -> Unit = { modifier, owner ->
    val viewModel = remember(owner) { ViewModelProvider(owner)[MainViewModel::class.java] }
    AppTheme { (main as ComposableLambda).invoke(modifier, viewModel, currentComposer, 0) }
}
