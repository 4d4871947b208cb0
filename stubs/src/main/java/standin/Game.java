// Stand-in for Minecraft 1.18.2 and Forge: boots the game with the mods on the classpath, and does what a player does.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;

import vazkii.quark.content.building.module.VerticalSlabsModule;

public class Game {
    public final Path dir;
    public final Level level = new Level(false);
    /** On a client the local player, on a dedicated server a player who joined. */
    public final Player player;
    /** Each mod's id and the root of its classes and resources. */
    private final Map<String, Path> mods = new LinkedHashMap<>();
    private final Path vanilla;

    private Game(Path dir) throws Exception {
        this.dir = dir;
        vanilla = root(Game.class.getResource("Game.class")).getParent();
        player = FMLEnvironment.dist.isClient() ? (Minecraft.m_91087_().f_91074_ = Minecraft.m_91087_().new LocalPlayer(level)) : new Player(level);
    }

    /** Starts the game in dir: finds and builds the mods, fills the registries, loads configs and data packs. */
    public static Game boot(Path dir, boolean quark) throws Exception {
        Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
        List.of(Blocks.f_50016_, Items.f_42616_); // loads the vanilla blocks and items into the registries
        for (ForgeRegistries.Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENCHANTMENTS))
            registry.clearMods();
        MinecraftForge.EVENT_BUS.clear();
        DeferredRegister.ATTACHED.clear();
        ModLoadingContext.get().configs.clear();
        TranslatableComponent.LANGUAGE.clear();
        ModList.get().ids.clear();
        ModList.get().ids.addAll(List.of("minecraft", "forge"));
        if (quark) {
            ModList.get().ids.add("quark");
            VerticalSlabsModule.registerBlocks();
        }

        Game game = new Game(dir);
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : java.util.Collections.list(Game.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = root(url).getParent();
            try (Reader reader = Files.newBufferedReader(root.resolve("META-INF/mods.toml"))) {
                for (Config mod : new TomlParser().parse(reader).<List<Config>>get("mods")) game.mods.put(mod.get("modId"), root);
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, Game.class.getClassLoader()));
                }
            }
        }
        ModList.get().ids.addAll(game.mods.keySet());

        List<IEventBus> modBuses = new ArrayList<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !game.mods.containsKey(mod.value())) continue;
            IEventBus bus = new IEventBus();
            modBuses.add(bus);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            type.getConstructor().newInstance();
        }
        DeferredRegister.ATTACHED.forEach(DeferredRegister::fire);
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        for (ModConfig config : ModLoadingContext.get().configs) config.spec().load(dir.resolve("config").resolve(config.fileName()));
        for (Map.Entry<String, Path> mod : game.mods.entrySet()) {
            Path lang = mod.getValue().resolve("assets/" + mod.getKey() + "/lang/en_us.json");
            if (Files.isRegularFile(lang)) try (Reader reader = Files.newBufferedReader(lang)) {
                new Gson().<Map<String, String>>fromJson(reader, Map.class).forEach(TranslatableComponent.LANGUAGE::put);
            }
        }
        modBuses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
        game.reload();
        LogManager.getLogger().info("Game ready in {} with mods {}", dir, ModList.get().ids);
        return game;
    }

    /** Reloads the data packs: the game's, each mod's, then <game dir>/datapacks/<pack>/ in name order. */
    public void reload() throws IOException {
        LinkedHashMap<String, Path> packs = new LinkedHashMap<>();
        packs.put("vanilla", vanilla);
        packs.putAll(mods);
        Path datapacks = dir.resolve("datapacks");
        if (Files.isDirectory(datapacks)) try (Stream<Path> list = Files.list(datapacks)) {
            list.sorted().forEach(pack -> packs.put("file/" + pack.getFileName(), pack));
        }
        // Only block tags are read from the packs here, while the game's reload also loads the
        // other tag types, recipes and loot tables.
        loadBlockTags(packs.values());
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        ResourceManager resources = new ResourceManager(packs);
        event.listeners.forEach(listener -> listener.reload(resources));
    }

    private static void loadBlockTags(Iterable<Path> packs) throws IOException {
        BlockTags.LOADED.clear();
        for (Path pack : packs) {
            Path data = pack.resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.sorted().toList()) {
                    Path name = data.relativize(file);
                    if (name.getNameCount() < 4 || !name.subpath(1, 3).toString().equals("tags/blocks") || !name.toString().endsWith(".json")) continue;
                    String path = name.subpath(3, name.getNameCount()).toString().replaceAll("\\.json$", "");
                    ResourceLocation id = new ResourceLocation(name.getName(0).toString(), path);
                    JsonObject json;
                    try (Reader reader = Files.newBufferedReader(file)) {
                        json = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    Set<Block> blocks = GsonHelper.m_13855_(json, "replace", false) ? new HashSet<>() : BlockTags.LOADED.getOrDefault(id, new HashSet<>());
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(value.getAsString()));
                        if (block != null) blocks.add(block);
                    }
                    BlockTags.LOADED.put(id, blocks);
                }
            }
        }
    }

    private static Path root(URL url) throws Exception {
        URI uri = url.toURI();
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
        }
        return Path.of(uri).getParent();
    }

    /** Right-clicks a block face: the block's own use runs unless a listener denies it, then the item's. */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        player.usedHand = hand;
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, face);
        // A canceled event always gives PASS here, while Forge returns the event's cancellation
        // result, which is PASS unless a listener sets another.
        if (MinecraftForge.EVENT_BUS.post(event)) return InteractionResult.PASS;
        BlockState state = level.m_8055_(pos);
        // The game also skips the block's use when the player sneaks with an item in either hand,
        // but this stub never checks sneaking.
        if (event.getUseBlock() != Event.Result.DENY) {
            InteractionResult result = state.m_60734_().use(state, level, pos, player, hand);
            if (result.consumesAction()) return result;
        }
        ItemStack stack = player.m_21120_(hand);
        if (event.getUseItem() == Event.Result.DENY || stack.isEmpty()) return InteractionResult.PASS;
        Vec3 hit = Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.5, face.m_122430_() * 0.5, face.m_122431_() * 0.5);
        return stack.m_41720_().m_6225_(new UseOnContext(player, hand, new BlockHitResult(hit, face, pos, false)));
    }

    /** Breaks a block with what the player holds: unless a listener cancels, it becomes air. */
    public void breakBlock(BlockPos pos) {
        // In the game a broken block also runs the block's own break handling and drops its loot,
        // but here the block only turns to air.
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos, level.m_8055_(pos), player)))
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** One game tick for the player. */
    public void tick() { MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player)); }

    public void attack(LivingEntity target) {
        // The event's outcome is ignored and nothing takes damage here, whereas in the game a
        // canceled LivingAttackEvent stops the hit and otherwise damage is dealt.
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(target, new LivingAttackEvent.DamageSource(player)));
    }
}
