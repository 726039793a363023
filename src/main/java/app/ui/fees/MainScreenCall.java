package app.ui.fees;

import androidx.compose.runtime.Composer;
import java.lang.reflect.Method;

/**
 * The compiled app.home.MainScreen(viewModel), looked up at run time: the main screen joins the build after the
 * fees names (it needs the whole start), and this keeps mainScreen from waiting on it.
 */
final class MainScreenCall {
    private MainScreenCall() {}

    static void mainScreen(Object viewModel, Composer composer) {
        try {
            Method screen = null;
            for (Method m : Class.forName("app.home.MainScreenKt").getMethods()) {
                if (m.getName().equals("MainScreen") && m.getParameterCount() == 3) screen = m;
            }
            if (screen == null) throw new IllegalStateException("no compiled MainScreen(viewModel)");
            screen.invoke(null, viewModel, composer, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
