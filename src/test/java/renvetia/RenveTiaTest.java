package renvetia;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.Test;

import stubs.WebServices;

public class RenveTiaTest {
	@Test
	public void kicksBadAddressesAndTellsOperators() throws Exception {
		// Port 0 lets the system choose a free port, which is read back to build the URLs.
		String url = "http://127.0.0.1:" + WebServices.start(0, "1.1", Arrays.asList("10.8.")).getAddress().getPort();
		File config = new File("plugins/RenveTia/config.yml");
		config.delete();
		new RenveTia().onEnable();
		Files.write(config.toPath(), Arrays.asList("kickMessage: No VPN", "apiUrl: " + url + "/info?ip=", "updateUrl: " + url + "/status.php?v="));
		Player bad = new Player("bad", "10.8.0.1"), clean = new Player("clean", "1.2.3.4"), admin = new Player("admin", "1.2.3.5", "op");
		Bukkit.join(bad);
		Bukkit.join(clean);
		Bukkit.join(admin);
		assertEquals(ChatColor.RED + "No VPN", bad.kickMessage);
		assertEquals(null, clean.kickMessage);
		assertEquals(ChatColor.RED + "RenveTia is outdated and needs to be updated ASAP.", admin.message);
	}
}
