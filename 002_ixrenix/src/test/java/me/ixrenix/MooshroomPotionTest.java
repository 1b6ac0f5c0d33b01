/*
 * Checks that a permitted player clicking a mooshroom with a glass bottle in hand loses one bottle
 * and gains a splash healing potion, and that other cases change nothing or only send a refusal.
 */
package me.ixrenix;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MooshroomPotionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Server server = new Server();

    @Before
    public void enable() throws Exception {
        server.load(getClass().getClassLoader(), tmp.getRoot());
    }

    private String play(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line);
        }
        // Reports the player named by the first line's first word, as inventory then messages.
        Player player = server.players.get(lines[0].split(" ")[0]);
        return player.getInventory() + " " + player.messages;
    }

    @Test
    public void aBottleOnAMooshroomBecomesASplashHealingPotion() throws Exception {
        // The potion is added as its own stack after the remaining bottle.
        assertEquals("[GLASS_BOTTLE x1, POTION x1 splash INSTANT_HEAL 2] []",
                play("Steve perm mooshroompotion.use", "Steve give GLASS_BOTTLE 2", "Steve click mooshroom"));
    }

    @Test
    public void withoutPermissionThePlayerIsTold() throws Exception {
        assertEquals("[GLASS_BOTTLE x2] [§cInsufficient Permissions!]",
                play("Steve give GLASS_BOTTLE 2", "Steve click mooshroom"));
    }

    @Test
    public void anotherEntityOrItemInHandChangesNothing() throws Exception {
        assertEquals("[GLASS_BOTTLE x1] []",
                play("Steve perm mooshroompotion.use", "Steve give GLASS_BOTTLE 1", "Steve click cow"));
        // The stub's hand is the first stack given, so Alex holds DIRT and the bottle goes unused.
        assertEquals("[DIRT x1, GLASS_BOTTLE x1] []",
                play("Alex perm mooshroompotion.use", "Alex give DIRT 1", "Alex give GLASS_BOTTLE 1", "Alex click mooshroom"));
    }
}
