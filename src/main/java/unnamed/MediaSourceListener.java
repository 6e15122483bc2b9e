/*
 * Interface with one callback for a changed media format in a window's period.
 */
package unnamed;

public interface MediaSourceListener {
    void onFormatChanged(int windowIndex, Object mediaPeriodId, MediaLoadData data);
}
