// Bukkit stand-in.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.Player;

@Data
public class InventoryClickEvent {
    private final Player whoClicked;
}
