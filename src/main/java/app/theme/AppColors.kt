package app.theme

/** Packed Color values of the app palette (app.ui.theme.AppColors). */
object AppColors {
    @JvmField val accentColor: Long = app.ui.theme.AppColors.accent
    @JvmField val contentColor: Long = app.ui.theme.AppColors.defaultText
}
