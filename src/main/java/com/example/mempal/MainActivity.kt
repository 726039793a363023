/*
 * Sets up the main screen. onCreate loads the settings, builds the API client for the saved server
 * and initializes the connection manager, then shows the Compose content. It also starts the
 * startup collectors and mirrors the connection state into statusState. Every coroutine runs in
 * lifecycleScope, so all of them stop when the activity is destroyed.
 */
package com.example.mempal

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.connection.ConnectionManager
import app.connection.ServiceActionCoroutine
import app.home.HomeContentLambda
import app.home.StartupCollector
import app.viewmodel.HomeViewModel
import com.example.mempal.api.NetworkClient
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    lateinit var viewModel: HomeViewModel
    lateinit var settingsRepository: SettingsRepository
    /** The Tor connection state, shown by the status tab. */
    val statusState = mutableStateOf(ConnectionManager.getInstance().connectionState.value)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsRepository = SettingsRepository.getInstance(this)
        // NetworkClient reads the saved server URL from the SettingsRepository instance fetched on
        // the line above.
        NetworkClient.initialize(this)
        ConnectionManager.getInstance().initialize(this)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        setContent { HomeContentLambda(1, this)() }
        // Five collectors, kinds 0 through 4, each run in its own coroutine so that one suspending
        // does not hold up the others.
        for (kind in 0..4) lifecycleScope.launch { StartupCollector(kind, this@MainActivity).run(this) }
        // Each new connection state replaces statusState's value so Compose redraws. The field's
        // initializer supplies the value shown before the first emission.
        lifecycleScope.launch { ConnectionManager.getInstance().connectionState.collect { statusState.value = it } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, with null and 3 as its arguments.
        lifecycleScope.launch { ServiceActionCoroutine(this@MainActivity, null, 3).invoke(null) }
    }
}
