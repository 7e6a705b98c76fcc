/*
 * Drives the mod through the test client in Main. Each test sends a schematic list as if it came
 * from the server, which opens the config screen, then clicks at GUI-scaled coordinates and checks
 * the recorded frame text or the last packet sent. The client, the borders and the cached settings
 * are static and last across tests, so each test opens at its own x position to keep its box and
 * settings apart from the others.
 */
package com.ao531.easyplatform;

import static org.junit.jupiter.api.Assertions.*;

import com.ao531.easyplatform.client.ClientBorderRenderer;
import com.ao531.easyplatform.network.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.*;

class EasyPlatformTest {
    /**
     * A single client for the whole class; its constructor makes it the instance that m_91087_
     * returns, with a 640 by 360 window.
     */
    static final Minecraft MC = new Minecraft(640, 360);

    @BeforeAll
    static void load() throws Exception {
        // Loading the mod once registers the packet handlers and the border listener before any
        // test runs.
        Main.loadMod(EasyPlatform.class);
    }

    static void open(int x, String... names) {
        Map<String, SchematicListPacket.SchematicSize> sizes = new LinkedHashMap<>();
        // Every listed name gets radius 1 and size 48x32, in the order given.
        for (String name : names) sizes.put(name, new SchematicListPacket.SchematicSize(1, 48, 32));
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(ServerPlayer::new),
                new SchematicListPacket(new BlockPos(x, 64, 0), List.of(names), sizes));
    }

    static void click(int x, int y, int times) {
        // Button 0 each time, sent to whichever screen is current at that moment, so a screen must
        // be open.
        for (int i = 0; i < times; i++) MC.f_91080_.m_6375_(x, y, 0);
    }

    static void assertDrawn(String... parts) {
        // Drawn with the mouse at 0,0, and each expected part only has to appear somewhere in the
        // frame text.
        String frame = String.join("\n", Main.frame(MC.f_91080_, 0, 0));
        for (String part : parts) assertTrue(frame.contains(part), part + " not in\n" + frame);
    }

    static PlatformGenerationPacket confirm() {
        // This is where the confirm button sits; the packet is taken from the last entry the
        // channel recorded.
        click(260, 305, 1);
        List<Object> received = NetworkHandler.CHANNEL.received;
        return (PlatformGenerationPacket) received.get(received.size() - 1);
    }

    @Test
    void openListsDefaultFirstWithDefaultsAndPreview() {
        open(1000, "castle", "tower");
        // The default row is highlighted at y 44 and the next rows are 20 apart. The box uses
        // config radius 2: chunk 62 gives x 960..1040.
        assertDrawn("chunk\" at 232,44 #ffff00", "castle\" at 232,64", "tower\" at 232,84", "Hollow: OFF",
                "box x 960.0..1040.0 y 59.0..85.0 z -32.0..48.0");
    }

    @Test
    void leftClickPicksRowWithItsRadiusAndSize() {
        open(1100, "castle", "tower");
        click(320, 70, 1);
        // The right click (button 1) on tower must leave castle selected, so its radius 1 around
        // chunk 68 gives x 1072..1120.
        MC.f_91080_.m_6375_(320, 90, 1);
        assertDrawn("castle\" at 232,64 #ffff00", "box x 1072.0..1120.0 y 59.0..85.0 z -16.0..32.0",
                "\"§7Size: 48x32 (Radius: 1 chunks)\" at 230,325 #888888");
    }

    @Test
    void clearAboveOffDisablesAndKeepsClearHeight() {
        open(1200);
        click(320, 145, 1);
        click(410, 175, 1);
        // With Clear Above off the steppers are inactive, with the minus drawn in the inactive
        // grey, so the plus click leaves 20.
        assertDrawn("Clear Above: OFF", "\"-\" at 232,171 #a0a0a0", "Clear Height: 20");
    }

    @Test
    void steppersChangeByOneWithinZeroToHundred() {
        open(1300);
        click(410, 175, 2);
        click(230, 208, 1);
        assertDrawn("Clear Height: 22", "Fill Depth: 4");
        // 20 + 2 = 22 and 5 - 1 = 4. Five more minus clicks stop at 0, and 80 plus clicks stop at
        // 100 instead of 102.
        click(230, 208, 5);
        click(410, 175, 80);
        PlatformGenerationPacket sent = confirm();
        assertEquals(0, sent.fillDepth());
        assertEquals(100, sent.clearHeight());
    }

    @Test
    void torchesAndHollowToggle() {
        open(1400);
        // Torches start ON and Hollow starts OFF, so one click on each flips them.
        click(320, 240, 1);
        click(320, 268, 1);
        assertDrawn("Place Torches: OFF", "Hollow: ON");
    }

    @Test
    void confirmSendsSettingsDropsPreviewClosesAndForgets() {
        open(1500, "castle");
        click(320, 70, 1);
        click(410, 175, 1);
        // One plus click makes Clear Height 21, and the other fields keep their defaults; record
        // equality compares every component.
        assertEquals(new PlatformGenerationPacket(new BlockPos(1500, 64, 0), "castle", true, 21, 5, true, false), confirm());
        assertNull(MC.f_91080_);
        // Castle's radius 1 around chunk 93 started at x 1472, so that box must be gone.
        assertFalse(Main.frame(null, 0, 0).toString().contains("1472.0"));
        open(1500, "castle");
        // The defaults are back, which shows that confirming also dropped the cached settings.
        assertDrawn("chunk\" at 232,44 #ffff00", "Clear Height: 20");
    }

    @Test
    void cancelOrEscapeClosesAndKeepsSettingsPerPosition() {
        open(1600);
        click(230, 208, 1);
        click(370, 305, 1);
        assertNull(MC.f_91080_);
        open(1600);
        assertDrawn("Fill Depth: 4");
        // Cancel kept Fill Depth 4 for this position. Escape (key 256) also closes, and it removes
        // the box that started at 1568 (chunk 100, radius 2).
        MC.f_91080_.m_7933_(256, 0, 0);
        assertNull(MC.f_91080_);
        assertFalse(Main.frame(null, 0, 0).toString().contains("1568.0"));
        open(1700);
        assertDrawn("Fill Depth: 5");
    }

    @Test
    void frameDrawsTextWhereTheScreenPlacesIt() {
        open(1800);
        // With 6-pixel glyphs, "Platform Setup" is 84 pixels wide, so centring it on 320 puts it
        // at 278.
        assertDrawn("\"Platform Setup\" at 278,10 #ffffff", "\"Schematic\" at 293,25 #ffffff",
                "\"Clear Height: 20\" at 272,170 #aaaaaa", "\"Fill Depth: 5\" at 281,203 #aaaaaa");
    }

    @Test
    void confirmSendsHighlightedRowWhenKeptNameIsGone() {
        open(2000, "castle");
        click(320, 70, 1);
        MC.f_91080_.m_7933_(256, 0, 0);
        open(2000, "tower");
        // The cached name castle is not in the new list, so confirm sends the highlighted default
        // row instead.
        assertEquals("default", confirm().schematicName());
    }

    @Test
    void receivedDefaultSizeReplacesComputedOne() {
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(ServerPlayer::new), new SchematicListPacket(
                new BlockPos(2200, 64, 0), List.of(), Map.of("default", new SchematicListPacket.SchematicSize(0, 16, 16))));
        // The received radius 0 replaces config radius 2, so chunk 137 gives x 2192..2208.
        assertDrawn("box x 2192.0..2208.0 y 59.0..85.0 z 0.0..16.0");
    }

    @Test
    void borderCoversChunksAtEdgesAndNegativeCoordinates() {
        ClientBorderRenderer.addBorder(new BlockPos(15, 0, -1), 0, 2, 3);
        ClientBorderRenderer.addBorder(new BlockPos(16, 10, -16), 1, 0, 0);
        ClientBorderRenderer.addBorder(new BlockPos(-17, 0, 0), 0, 0, 0);
        // z = -1 lies in chunk -1, x = 16 with radius 1 spans chunks 0 to 2, and x = -17 is in
        // chunk -2, because the shift rounds down.
        assertDrawn("x 0.0..16.0 y -2.0..4.0 z -16.0..0.0", "x 0.0..48.0 y 10.0..11.0 z -32.0..16.0",
                "x -32.0..-16.0 y 0.0..1.0 z 0.0..16.0");
    }
}
