package unnamed;

import java.time.Duration;

/** The prompt API's usage events: a session made and closed, prompts run and tokens counted. */
public interface ClientOperations {
    void countTokens(int eventType, int status);

    void countTokensWithRequest(int eventType, Object promptRequest, int status);

    void countTokensWithDuration(EventBuilder event, Object promptRequest, int tokenCount, Duration duration);

    void create();

    void close();

    void runInference(int eventType, int status);

    void runInferenceWithRequest(int eventType, Object promptRequest, int status);
}
