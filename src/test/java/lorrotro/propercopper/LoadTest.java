/*
 * Checks the mod's start-up as a whole: registration of its items and enchantments, the config
 * file written on first start, running on a dedicated server, its creative tab and names, and the
 * villager trades it adds. One game is booted for the whole class in a shared folder. Tests that
 * boot a different game boot the shared one again afterwards, so later tests see the same state.
 */
package lorrotro.propercopper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lorrotro.propercopper.enchantment.ProperCopperEnchantments;
import lorrotro.propercopper.item.ProperCopperCreativeModeTab;
import lorrotro.propercopper.item.ProperCopperItems;
import lorrotro.propercopper.item.custom.ClimbingPickItem;
import lorrotro.propercopper.item.custom.CopperHammerItem;
import standin.Game;

import static org.junit.jupiter.api.Assertions.*;

class LoadTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void boot() throws Exception {
        Game.boot(dir, false);
    }

    @Test
    void modLoadsWithItsItemsAndEnchantments() {
        assertTrue(ModList.get().isLoaded("propercopper"));
        assertInstanceOf(CopperHammerItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("propercopper:copper_hammer")));
        assertInstanceOf(ClimbingPickItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("propercopper:climbing_pick")));
        assertSame(ProperCopperEnchantments.LEAPING.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("propercopper:leaping")));
        assertSame(ProperCopperEnchantments.LUNGING.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("propercopper:lunging")));
    }

    @Test
    void configIsWrittenOnFirstStartAndAFalseOptionReadsFalse(@TempDir Path other) throws Exception {
        // The config is read from the file the first boot wrote: its header, each of the three
        // hammer options set to true, and the comment explaining the right click option.
        String toml = Files.readString(dir.resolve("config/propercopper-common.toml"));
        assertTrue(toml.startsWith("[\"Config for Proper Copper\"]"), toml);
        for (String option : List.of("blockstate interaction", "ignores block right click interaction", "break transformation"))
            assertTrue(toml.contains("\"Copper hammer " + option + "\" = true"), option);
        assertTrue(toml.contains("# For example, chests won't open"));

        // A boot in another folder with break transformation off reads only that option as false,
        // and the shared game is then booted again.
        TestGame.boot(other, false, "Copper hammer break transformation");
        assertFalse(ProperCopperConfig.COPPER_HAMMER_BREAK.get());
        assertTrue(ProperCopperConfig.COPPER_HAMMER_INTERACT.get());
        Game.boot(dir, false);
    }

    /** A dedicated server has no client classes; a player there still clings to a wall with a pick. */
    @Test
    void modRunsOnADedicatedServer(@TempDir Path other) throws Exception {
        // The distribution is switched globally before booting, and the finally block switches it
        // back and boots the shared game again even if an assertion fails.
        FMLEnvironment.dist = FMLEnvironment.Dist.DEDICATED_SERVER;
        try {
            Game server = Game.boot(other, false);
            server.level.m_7731_(new BlockPos(0, 64, 1), Blocks.f_50493_.m_49966_(), 3);
            server.player.z = 0.65;
            server.player.y = 64;
            server.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ProperCopperItems.CLIMBING_PICK.get()));
            server.tick();
            // One tick against the wall with a single pick brings the vertical speed to -0.15, the
            // slide speed.
            assertEquals(-0.15, server.player.motion.f_82480_);
        } finally {
            FMLEnvironment.dist = FMLEnvironment.Dist.CLIENT;
            Game.boot(dir, false);
        }
    }

    @Test
    void creativeTabHoldsBothItemsWithNamesFromTheLangFile() {
        var tab = ProperCopperCreativeModeTab.COPPER_UTILS_TAB;
        // The tab lists exactly the hammer and then the pick, and its icon is the same item that
        // repairs the hammer.
        assertEquals(List.of(ProperCopperItems.COPPER_HAMMER.get(), ProperCopperItems.CLIMBING_PICK.get()), tab.getItems());
        assertSame(Items.f_151052_, tab.m_6976_().m_41720_());
        assertEquals("Proper Copper", tab.getDisplayName().getString());
        assertEquals("Copper Hammer", ProperCopperItems.COPPER_HAMMER.get().getDescription().getString());
        assertEquals("Climbing Pick", ProperCopperItems.CLIMBING_PICK.get().getDescription().getString());
        assertEquals("Lunging", ProperCopperEnchantments.LUNGING.get().getDescription().getString());
    }

    @Test
    void levelThreeToolsmithsSellHammerAndPick() {
        // Among level 3 toolsmith trades, the hammer and the pick each cost 10 of one item, with 3
        // uses, 10 experience and a price multiplier of 0.2; the level 2 list and the farmer's
        // level 3 list each hold a single trade.
        List<MerchantOffer> offers = offers(VillagerProfession.f_35598_, 3);
        for (var item : List.of(ProperCopperItems.COPPER_HAMMER.get(), ProperCopperItems.CLIMBING_PICK.get())) {
            MerchantOffer offer = offers.stream().filter(o -> o.result().m_41720_() == item).findFirst().orElseThrow();
            assertSame(Items.f_42616_, offer.cost().m_41720_());
            assertEquals(10, offer.cost().count);
            assertEquals(List.of(3, 10, 0.2f), List.of(offer.maxUses(), offer.xp(), offer.priceMultiplier()));
        }
        assertEquals(1, offers(VillagerProfession.f_35598_, 2).size());
        assertEquals(1, offers(VillagerProfession.FARMER, 3).size());
    }

    private static List<MerchantOffer> offers(VillagerProfession profession, int level) {
        // Builds one offer for each listing at that level, passing no trader entity and a new
        // Random.
        return VillagerTrades.forProfession(profession).get(level).stream().map(l -> l.getOffer(null, new Random())).toList();
    }
}
