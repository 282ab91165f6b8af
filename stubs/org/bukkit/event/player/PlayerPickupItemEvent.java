// Bukkit stand-in.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

@Data
public class PlayerPickupItemEvent {
    private final Player player;
    private final Item item;
    private boolean cancelled;
}
