/*
 * Sets an output volume; a failure reaches the caller as IOException.
 */
package ads.tasks;

import java.io.IOException;

public interface AudioOutput {
    void setVolume(float volume) throws IOException;
}
