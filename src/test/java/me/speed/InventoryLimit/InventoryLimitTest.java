/*
 * Runs the plugin named by the classpath plugin.yml through the stub Server, and uses each
 * pickup's cancelled flag to check which pickups it blocks. Each test builds a Server on a
 * temporary plugins folder, which enables the plugin there. pickUp wraps the shared stone stack
 * every time, so any amount moved out of it carries into later calls.
 */
package me.speed.InventoryLimit;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.*;

public class InventoryLimitTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    Player p = new Player("steve");
    ItemStack stone = new ItemStack(Material.STONE, 10);

    boolean pickUp(Server server) {
        PlayerPickupItemEvent e = new PlayerPickupItemEvent(p, new Item(stone));
        server.callEvent(e);
        return e.isCancelled();
    }

    @Test
    public void configIsWrittenThenEnforced() throws Exception {
        new Server(plugins.getRoot());
        Path config = plugins.getRoot().toPath().resolve("InventoryLimit/config.yml");
        // The first Server writes the default limit of 4. The second Server is enabled against the
        // file after it has been rewritten with limit 1.
        assertTrue(Files.readAllLines(config).contains("slot limit: 4"));
        Files.write(config, "slot limit: 1".getBytes());
        Server server = new Server(plugins.getRoot());
        assertFalse(pickUp(server));
        // One occupied slot already meets the limit of 1, so this pickup is cancelled.
        p.getContents()[9] = new ItemStack(Material.ENDER_PEARL, 1);
        assertTrue(pickUp(server));
        p.getPermissions().add("inventorylimit.exempt");
        assertFalse(pickUp(server));
        assertEquals(13, Files.size(config));
    }

    @Test
    public void matchingStackIsFilled() {
        Server server = new Server(plugins.getRoot());
        // A held stack of 54 out of 64 leaves room for all 10 stone.
        ItemStack held = p.getContents()[0] = new ItemStack(Material.STONE, 54);
        assertFalse(pickUp(server));
        held.setAmount(60);
        // At 60 held, only 4 more fit: the pickup is cancelled after topping up, leaving 64 held
        // and 6 still dropped.
        assertTrue(pickUp(server));
        assertEquals(64, held.getAmount());
        assertEquals(6, stone.getAmount());
        assertFalse(pickUp(server));
    }

    @Test
    public void openInventoryBlocksPickups() {
        Server server = new Server(plugins.getRoot());
        server.callEvent(new InventoryClickEvent(p));
        assertTrue(pickUp(server));
        server.callEvent(new InventoryCloseEvent(p));
        assertFalse(pickUp(server));
    }
}
