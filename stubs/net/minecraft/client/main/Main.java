package net.minecraft.client.main;

import com.ao531.easyplatform.EasyPlatform;
import com.ao531.easyplatform.network.*;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stand-in for Minecraft 1.19.2's client main, with Forge's mod loading and a server that sends what it is told.
 * Arguments: the GUI-scaled width and height; the commands on standard input are in the README.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        // Width and height are the first two plain arguments and are used only when both are
        // given. The game's Main reads them from --width and --height and defaults to 854 by 480.
        Minecraft minecraft = new Minecraft(args.length > 1 ? Integer.parseInt(args[0]) : 640,
                args.length > 1 ? Integer.parseInt(args[1]) : 360);
        loadMod(EasyPlatform.class);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int mouseX = 0, mouseY = 0;
        for (String line; (line = in.readLine()) != null; ) {
            Scanner words = new Scanner(line).useDelimiter("[\\s:]+");
            Screen screen = minecraft.f_91080_;
            try {
                switch (words.next()) {
                    case "server" -> {
                        BlockPos pos = new BlockPos(words.nextInt(), words.nextInt(), words.nextInt());
                        Map<String, SchematicListPacket.SchematicSize> sizes = new LinkedHashMap<>();
                        while (words.hasNext()) {
                            sizes.put(words.next(), new SchematicListPacket.SchematicSize(words.nextInt(),
                                    words.nextInt(), words.nextInt()));
                        }
                        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(ServerPlayer::new),
                                new SchematicListPacket(pos, new ArrayList<>(sizes.keySet()), sizes));
                    }
                    case "click" -> {
                        mouseX = words.nextInt();
                        mouseY = words.nextInt();
                        if (screen != null) screen.m_6375_(mouseX, mouseY, words.hasNextInt() ? words.nextInt() : 0);
                    }
                    case "key" -> {
                        if (screen != null) screen.m_7933_(words.nextInt(), 0, 0);
                    }
                    case "frame" -> frame(screen, mouseX, mouseY).forEach(System.out::println);
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("bad command: " + line + " (" + e + ")");
            }
            System.out.println("screen: " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getSimpleName()));
        }
    }

    /** Loads the mod's en_us lang file and creates its @Mod class, as the game does. */
    public static Object loadMod(Class<?> modClass) throws Exception {
        String path = "/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        try (Reader lang = new InputStreamReader(modClass.getResourceAsStream(path), "UTF-8")) {
            JsonParser.parseReader(lang).getAsJsonObject().entrySet()
                    .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        return modClass.getConstructor().newInstance();
    }

    /** Draws one frame, each world stage (the camera at the origin) and then the screen, and returns what was drawn. */
    public static List<String> frame(Screen screen, int mouseX, int mouseY) {
        PoseStack poseStack = new PoseStack();
        // Every stage is posted with one shared PoseStack and a camera fixed at the origin, so the
        // recorded boxes come out in plain world coordinates.
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, new Camera(new Vec3(0, 0, 0))));
        }
        if (screen != null) screen.m_6305_(poseStack, mouseX, mouseY, 0);
        return poseStack.drawn;
    }
}
