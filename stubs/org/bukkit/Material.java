// Bukkit stand-in.
package org.bukkit;

import lombok.*;

@Getter
@RequiredArgsConstructor
public enum Material {
    STONE(1, 64), ENDER_PEARL(368, 16);

    private final int id, maxStackSize;
}
