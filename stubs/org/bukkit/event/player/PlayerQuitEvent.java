// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Carries no player here, unlike Bukkit, whose player events offer getPlayer().
 */
public class PlayerQuitEvent {
}
