/*
 * Mutable settings of a usage event, wrapped unchanged by InferenceSettings. Boxed fields stay
 * null until assigned.
 */
package unnamed;

import java.util.List;

public final class InferenceSettingsBuilder {
    public Float temperature;
    public Integer seed;
    public Integer topK;
    public Integer candidateCount;
    public Integer maxOutputTokens;
    public List modalityBreakdown;
    public RequestConfig requestConfig;
    public int regenerationCount;
}
