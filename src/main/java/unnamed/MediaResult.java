package unnamed;

import android.os.Bundle;

import java.util.List;

/** The answer to a media browser asking for the items under a node: the items, or an error. */
public interface MediaResult {
    void sendResult(List items);

    void sendError(Bundle extras);
}
