package app.span

/** emoji2's TypefaceEmojiRasterizer cache bits; bit 0x4 marks an excluded span. */
class SpanInfo {
    var flags: Int = 0
}
