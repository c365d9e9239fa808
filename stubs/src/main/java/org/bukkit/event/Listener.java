// Stand-in for the server's listener type.
package org.bukkit.event;

public interface Listener {
}
