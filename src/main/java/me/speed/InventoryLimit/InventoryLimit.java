package me.speed.InventoryLimit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryLimit extends JavaPlugin implements Listener {
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this); //REGISTER EVENTS
        //CREATE CONFIG
        FileConfiguration config = this.getConfig();
        File file = new File(this.getDataFolder() + File.separator + "config.yml");
        // Defaults are written only when no file exists. An existing file is left as it is.
        if(!file.exists()) {
            this.getLogger().info("Generating config file...");
            config.addDefault("slot limit", 4);//GENERATE CONFIG
            config.addDefault("configversion (don't change)", 1);//generate config version
            config.options().copyDefaults(true);
            saveConfig();//build config file
            this.getLogger().info("Config created!");
        }
        //CONFIG BUILT
    }
    String toomuch = "USER HAS TOO MANY ITEMS IN INVENTORY, PLEASE REPORT THIS ERROR!";
    //hopefully this will never be displayed

    List<String> open = new ArrayList<>();

    @SuppressWarnings("unused")
    @EventHandler
    void inventoryClickEvent(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player)) return;
        Player p = (Player) e.getWhoClicked();
        // The duplicate check keeps one entry per name, so a single remove on close clears it.
        if(!open.contains(p.getName())) open.add(p.getName());
    }//mark a player's inventory as open
    @SuppressWarnings("unused")
    @EventHandler
    void inventoryCloseEvent(InventoryCloseEvent e) {
        if (!(e.getPlayer() instanceof Player)) return;
        Player p = (Player) e.getPlayer();
        open.remove(p.getName());
    }//mark a player's inventory as closed

    /**
     * HIGHEST runs after lower priorities, so this handler's cancel decision overrides theirs.
     */
    @EventHandler (priority = EventPriority.HIGHEST)
    void pickUp(PlayerPickupItemEvent e) {
        Player p = e.getPlayer();
        if (p.hasPermission("inventorylimit.exempt")) return;//player has permission node "inventorylimit.exempt"
        // Pickups are refused while the player is marked as having an inventory open.
        if (open.contains(p.getName())) {
            e.setCancelled(true);
            return;//don't pickup if open inventory
        }
        ItemStack[] inv = p.getInventory().getContents();
        Integer num = 0;
        Integer pickamount = e.getItem().getItemStack().getAmount();
        for(ItemStack stack : inv) {
        	// Empty slots are null and throw here, so the catch skips them.
        	try {//try because NullPE's
	            if(e.getItem().getItemStack().isSimilar(stack)) {//if the item is similar to the item being picked up
	                // Free room in this stack, e.g. max 64 holding 60 gives 4.
	                Integer pable = (stack.getType().getMaxStackSize() - stack.getAmount());
	                if(tooMuch(num) || pable == 0) continue;
	                if(pickamount <= pable) return;//just pick up
	                e.setCancelled(true);
	                if(pable == 0 && pickamount != e.getItem().getItemStack().getMaxStackSize()) {
	                    e.setCancelled(true);
	                    return;//don't go through all the code below if the item isn't pickable
	                }
	                if(pable != 0) {
	                    //fill the existing stack and leave the rest on the ground
	                    e.getItem().getItemStack().setAmount(pickamount - pable);
	                    e.getItem().setItemStack(e.getItem().getItemStack());
	                    stack.setAmount(stack.getType().getMaxStackSize());
	                    e.setCancelled(true);
	                    return;
	                }
	                e.setCancelled(true);
	                return;
	            }
        	} catch (NullPointerException e1) {}
        }
        //search for number of items in inventory
        for(ItemStack stack : inv) {
        	try {
                if(stack.getTypeId() > 0) {
                    num++;//count occupied slot
                }	
        	} catch (NullPointerException e1) {}
        }
        // Only reached when no similar stack had room, so the pickup needs a free slot.
        e.setCancelled(tooMuch(num));//cancel if inventory is full
    }

    /**
     * True once the occupied slot count reaches "slot limit". Above it, a warning is also logged.
     */
    boolean tooMuch(Integer i) {
        //return true if too much in inventory
        Integer slots = getConfig().getInt("slot limit");
        if (i == slots) return true;//if inventory is full then return boolean that based off full
        if (i > slots) {
        	getServer().getLogger().warning(toomuch);
            return true; //if inventory is over the max then return boolean that based off full
        } 
    	return false; //return that inventory isn't full
    }


}
