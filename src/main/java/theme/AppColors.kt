package theme

/** Packed Color values of the app palette (app.ui.theme.AppColors). */
object AppColors {
    @JvmField val accent: Long = app.ui.theme.AppColors.accent
    @JvmField val inactive: Long = app.ui.theme.AppColors.inactive
    @JvmField val text: Long = app.ui.theme.AppColors.text
    @JvmField val textColor: Long = app.ui.theme.AppColors.text
}
