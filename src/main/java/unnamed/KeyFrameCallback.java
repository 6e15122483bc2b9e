package unnamed;

/**
 * Decides the trim path once the key frame after the clip start is known: the note says whether
 * the clip starts on a key frame; the export of the item then goes on through the transformer.
 */
public final class KeyFrameCallback {
    public long clipEndUs;
    public long clipStartUs;
    public EditedMediaItem item;
    public MediaTransformer transformer;

    public void onSuccess(Object keyFrameUs) {
        boolean onKeyFrame = keyFrameUs instanceof Long && (Long) keyFrameUs == clipStartUs;
        transformer.s.result.trimInfo = onKeyFrame ? "applied" : "not applied, no key frame at the start";
        transformer.h(transformer.w, new MuxerWrapper(transformer.y, transformer.m, transformer.r, 0, null),
                transformer.r, 0L);
    }

    public void onFailure(Throwable failure) {
        transformer.s.result.trimInfo = "not applied, " + failure.getMessage();
        transformer.h(transformer.w, new MuxerWrapper(transformer.y, transformer.m, transformer.r, 0, null),
                transformer.r, 0L);
    }
}
