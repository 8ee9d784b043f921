package net.minecraftforge.client.model.obj;

import java.util.HashSet;
import java.util.Set;

/** Stand-in of Forge's OBJLoader (not the real class): records the domains added; loads no model. */
public enum OBJLoader {
    INSTANCE;

    /** Host: the domains added. */
    public final Set<String> domains = new HashSet<>();

    public void addDomain(String domain) {
        this.domains.add(domain.toLowerCase());
    }
}
