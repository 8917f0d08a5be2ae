// Stand-in for androidx.webkit's ProfileStore: one store that keeps one Profile per name.
package androidx.webkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface ProfileStore {
    Map<String, Profile> PROFILES = new ConcurrentHashMap<>();

    Profile getOrCreateProfile(String name);

    static ProfileStore getInstance() {
        return name -> PROFILES.computeIfAbsent(name, key -> new Profile() {});
    }
}
