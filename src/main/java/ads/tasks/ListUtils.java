/*
 * Copies a list's element references into a new ArrayList, not the elements themselves.
 */
package ads.tasks;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    public static List copyOf(List list) {
        return new ArrayList(list);
    }
}
