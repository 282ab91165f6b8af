// Bukkit stand-in.
package org.bukkit.entity;

import lombok.*;
import org.bukkit.inventory.ItemStack;

@Data
@AllArgsConstructor
public class Item {
    private ItemStack itemStack;
}
