package m2

/** FontFamilyResolverImpl is internal; callers only need its Resolver API. */
typealias e_2 = androidx.compose.ui.text.font.FontFamily.Resolver
