// Bukkit stand-in.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;

@Data
@AllArgsConstructor
public class ItemStack {
    private final Material type;
    private int amount;

    public int getTypeId() {
        return type.getId();
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    public boolean isSimilar(ItemStack other) {
        // Compares type only; Bukkit also compares durability and item meta.
        return other != null && other.type == type;
    }
}
