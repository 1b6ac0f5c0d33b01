/* Stand-in for a Minecraft server and its plug-in manager: main loads the jars in plugins/, then
 * plays one player's action a line from standard input until "stop" (see README.md). */
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Player> players = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server();
        File folder = new File("plugins");
        for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), folder);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String said = server.run(line.trim());
            if (said != null) {
                System.out.println(said);
            }
        }
        server.plugins.forEach(JavaPlugin::onDisable);
    }

    public JavaPlugin load(ClassLoader loader, File folder) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, (String) yml.get("name")));
        ((Map<String, ?>) yml.getOrDefault("commands", Map.of())).keySet().forEach(name -> commands.put(name, plugin));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Plays one console line and gives what the console prints of it, if anything. */
    public String run(String line) throws Exception {
        String[] words = line.split("\\s+");
        Player player = players.computeIfAbsent(words[0], Player::new);
        String action = words[1];
        if (action.startsWith("/")) {
            String name = action.substring(1).toLowerCase();
            JavaPlugin plugin = commands.get(name);
            if (plugin == null) {
                player.sendMessage("Unknown command.");
            } else {
                plugin.onCommand(words[0].equals("console") ? System.out::println : player, new Command(name), action.substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        } else if (action.equals("perm")) {
            player.permissions.add(words[2]);
        } else if (action.equals("give")) {
            player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
        } else if (action.equals("drop")) {
            PlayerDropItemEvent drop = new PlayerDropItemEvent(player, new Item(new ItemStack(Material.valueOf(words[2]), 1)));
            callEvent(drop);
            return drop.isCancelled() ? words[2] + " stayed with " + words[0] : words[0] + " dropped " + words[2];
        } else if (action.equals("click")) {
            callEvent(new PlayerInteractEntityEvent(player, words[2].equals("mooshroom") ? new MushroomCow() : new Entity()));
        }
        return null;
    }

    /**
     * Gives the server itself; in Bukkit this returns a separate PluginManager object.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plug-in argument is ignored here; Bukkit records it so that a plug-in's listeners are
     * dropped when it is disabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Handlers run in list and reflection order with no priorities or ignoreCancelled, unlike
     * Bukkit, which orders them by EventPriority.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
