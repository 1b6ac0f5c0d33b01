/*
 * Scripts a player against the stub server to check which item drops the plug-in cancels, the
 * warning it sends, and the permission checks on its /snd reload and help. Each test starts from a
 * fresh temporary folder with the plug-in enabled.
 */
package me.ixrenix;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class IllegalDropTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Server server = new Server();
    private Path config;

    @Before
    public void enable() throws Exception {
        server.load(getClass().getClassLoader(), tmp.getRoot());
        config = tmp.getRoot().toPath().resolve("IllegalDrop/config.yml");
    }

    private List<String> said() {
        // Throws a NullPointerException before any Steve line has run, as run creates players on
        // first use.
        return server.players.get("Steve").messages;
    }

    @Test
    public void enableSavesTheBundledConfigButKeepsAnEditedOne() throws Exception {
        assertTrue(Files.readString(config).contains("milk_bucket: true"));
        Files.writeString(config, "dirt: false\n");
        // A second server over the same folder enables again; the edit survives, so the bundled
        // file is copied only when absent.
        new Server().load(getClass().getClassLoader(), tmp.getRoot());
        assertEquals("dirt: false\n", Files.readString(config));
    }

    @Test
    public void typesSetTrueIgnoringCaseStayWithAWarning() throws Exception {
        Files.writeString(config, "ice: 'TRUE'\nsand: maybe\n");
        for (String type : List.of("DIRT", "LAVA_BUCKET", "ICE")) {
            assertEquals(type + " stayed with Steve", server.run("Steve drop " + type));
        }
        for (String type : List.of("SAND", "GLASS_BOTTLE")) {
            assertEquals("Steve dropped " + type, server.run("Steve drop " + type));
        }
        assertEquals("§cYou cannot drop §4Dirt Blocks§c!", said().get(0));
        // Three kept drops give three messages, one warning each, while the two allowed drops add
        // none.
        assertEquals(3, said().size());
    }

    @Test
    public void reloadNeedsItsPermissionAndSavesAMissingConfig() throws Exception {
        server.run("Steve drop DIRT");
        Files.writeString(config, "dirt: false\n");
        server.run("Steve /snd reload");
        assertEquals("DIRT stayed with Steve", server.run("Steve drop DIRT"));
        server.run("Steve perm snd.reload");
        server.run("Steve /snd reload");
        // Index 2 follows two dirt warnings, so the reload refused for lack of snd.reload sent
        // Steve nothing.
        assertEquals("§4SkyblockNoDrop's §cConfig has been reloaded!", said().get(2));
        assertEquals("Steve dropped DIRT", server.run("Steve drop DIRT"));
        Files.delete(config);
        // The console sender holds every permission; the reload must rewrite the deleted file.
        server.run("console /snd reload");
        assertTrue(Files.exists(config));
    }

    @Test
    public void helpNeedsItsPermission() throws Exception {
        String reload = "§3/Snd Reload§6 : §3Reloads Config", help = "§3/Snd Help§6 : §3Shows Commands";
        String bar = "§e-+-----------------------+-";
        server.run("Steve /snd");
        server.run("Steve /snd help");
        server.run("Steve perm snd.help");
        server.run("Steve /snd help");
        // Exactly four lines means the bare /snd and the help refused without snd.help sent Steve
        // nothing.
        assertEquals(List.of(bar, reload, help, bar), said());
    }
}
