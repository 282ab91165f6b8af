// Bukkit stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import lombok.*;
import org.bukkit.inventory.ItemStack;

@Data
public class Player {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final ItemStack[] contents = new ItemStack[36];

    /**
     * Only listed nodes count; Bukkit also grants by op status and permission defaults.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public Player getInventory() {
        return this;
    }
}
