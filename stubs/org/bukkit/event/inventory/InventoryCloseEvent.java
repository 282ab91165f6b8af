// Bukkit stand-in.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.Player;

@Data
public class InventoryCloseEvent {
    private final Player player;
}
