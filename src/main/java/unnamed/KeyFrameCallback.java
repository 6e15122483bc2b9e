package unnamed;

/**
 * Decides the trim path once the key frame after the clip start t is known: the note says whether
 * the clip starts on a key frame; the export of item u then goes on through transformer v.
 */
public final class KeyFrameCallback {
    public long s;
    public long t;
    public EditedMediaItem u;
    public qp3 v;

    public void b(Object keyFrameUs) {
        boolean onKeyFrame = keyFrameUs instanceof Long && (Long) keyFrameUs == t;
        v.s.result.trimInfo = onKeyFrame ? "applied" : "not applied, no key frame at the start";
        v.h(v.w, new MuxerWrapper(v.y, v.m, v.r, 0, null), v.r, 0L);
    }

    public void a(Throwable failure) {
        v.s.result.trimInfo = "not applied, " + failure.getMessage();
        v.h(v.w, new MuxerWrapper(v.y, v.m, v.r, 0, null), v.r, 0L);
    }
}
