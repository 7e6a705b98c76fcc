/*
 * Gives the player a client screen to pick a schematic and platform options for one block
 * position, then sends them to the server as a PlatformGenerationPacket. The constructor loads the
 * options for that position from PlatformGUICache, and each change writes them back. Closing the
 * screen saves them again, and a confirm removes them once the screen has closed. m_7856_ lays out
 * the schematic list and the controls from top to bottom, using a list height derived from the
 * screen height. Picking a schematic redraws a border preview through ClientBorderRenderer, which
 * is removed on close or confirm.
 */
package com.ao531.easyplatform.client;

import com.ao531.easyplatform.config.PlatformConfig;
import com.ao531.easyplatform.network.NetworkHandler;
import com.ao531.easyplatform.network.PlatformGenerationPacket;
import com.ao531.easyplatform.network.SchematicListPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

/**
 * GUI界面 - 用于配置平台生成选项
 */
public class PlatformConfigScreen extends Screen {
    /**
     * The key for the cached settings and for the border preview, so every cache and border call
     * in this screen uses the same position.
     */
    private final BlockPos platformPos;

    // 配置选项
    private String selectedSchematic = "default";
    /**
     * These starting values are replaced in the constructor by whatever PlatformGUICache returns
     * for platformPos.
     */
    private boolean clearAbove = true;
    /**
     * The plus and minus buttons keep this and fillDepth within 0 to 100.
     */
    private int clearHeight = 20;
    private int fillDepth = 5;
    private boolean placeTorches = true;
    private boolean hollow = false;

    // GUI组件
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Built again on every m_7856_ run, and read by onConfirm to find the highlighted row.
     */
    private SchematicListWidget schematicList;
    private CycleButton<Boolean> clearAboveButton;
    private Button clearHeightMinusButton;
    private Button clearHeightPlusButton;
    private Button fillDepthMinusButton;
    private Button fillDepthPlusButton;
    private CycleButton<Boolean> torchButton;
    private CycleButton<Boolean> hollowButton;

    // 可用的schematic列表
    private List<String> availableSchematics;

    // Schematic尺寸缓存: 名称 -> 尺寸信息
    private Map<String, SchematicListPacket.SchematicSize> schematicSizes;

    private static final int BUTTON_HEIGHT = 20;
    /**
     * Vertical step from one control row to the next; EXTRA_SPACING is added after the two rows of
     * plus and minus buttons to leave room for their value text.
     */
    private static final int SPACING = 28;
    private static final int EXTRA_SPACING = 5;
    private static final int BUTTON_WIDTH = 200;
    private static final int SMALL_BUTTON_WIDTH = 30;
    /**
     * The value text is drawn this many pixels below the top of its minus button.
     */
    private static final int CLEAR_HEIGHT_TEXT_OFFSET = 5;  // 清理高度文本与按钮的间距
    private static final int FILL_DEPTH_TEXT_OFFSET = 5;    // 填充深度文本与按钮的间距

    // 布局相关常量
    private static final int MIN_LIST_HEIGHT = 40;    // 列表最小高度
    private static final int MAX_LIST_HEIGHT = 100;   // 列表最大高度
    private static final int TOP_MARGIN = 35;         // 顶部边距（标题）
    private static final int BOTTOM_MARGIN = 45;      // 底部边距（按钮）

    // 计算后的布局信息
    private int listHeight;
    private int listStartY;
    private int listLabelY;
    private int titleY;

    /**
     * Fills the list and the size map with "default" before loading cached settings, so a cached
     * schematic name that the server never sends finds no row.
     */
    public PlatformConfigScreen(BlockPos platformPos) {
        super(Component.m_237115_("gui.easyplatform.title"));
        this.platformPos = platformPos;
        this.availableSchematics = new ArrayList<>();
        this.availableSchematics.add("default");

        // 初始化尺寸缓存
        this.schematicSizes = new HashMap<>();
        // 默认schematic的尺寸使用配置的范围
        int defaultChunkRadius = PlatformConfig.HORIZONTAL_CHUNK_RADIUS.get();
        // A radius r covers 2r+1 chunks of 16 blocks on each side; r = 2 gives 5 * 16 = 80 blocks
        // for both sizeX and sizeZ.
        schematicSizes.put("default", new SchematicListPacket.SchematicSize(
                defaultChunkRadius,
                (defaultChunkRadius * 2 + 1) * 16,  // sizeX in blocks
                (defaultChunkRadius * 2 + 1) * 16   // sizeZ in blocks
        ));

        // Load cached settings
        loadCachedSettings();
    }

    /**
     * Load cached settings from memory cache
     */
    private void loadCachedSettings() {
        // Copies every field from the cached snapshot; what happens for a position with nothing
        // cached is left to PlatformGUICache.getSettings.
        PlatformGUICache.GUISettings cached = PlatformGUICache.getSettings(platformPos);
        this.selectedSchematic = cached.selectedSchematic;
        this.clearAbove = cached.clearAbove;
        this.clearHeight = cached.clearHeight;
        this.fillDepth = cached.fillDepth;
        this.placeTorches = cached.placeTorches;
        this.hollow = cached.hollow;
    }

    /**
     * Save current settings to memory cache
     * Called whenever any setting changes
     */
    private void saveCachedSettings() {
        // Writes a snapshot of all six options under platformPos, overwriting any earlier snapshot
        // for that position.
        PlatformGUICache.GUISettings settings = new PlatformGUICache.GUISettings(
                selectedSchematic,
                clearAbove,
                clearHeight,
                fillDepth,
                placeTorches,
                hollow
        );
        PlatformGUICache.saveSettings(platformPos, settings);
    }

    /**
     * 设置可用的schematic列表和尺寸信息
     */
    public void setAvailableSchematics(List<String> schematics, Map<String, SchematicListPacket.SchematicSize> sizes) {
        // Rebuilds the name list with "default" first, followed by the given names in their order;
        // a "default" in the input adds a second row with that name.
        this.availableSchematics.clear();
        this.availableSchematics.add("default");
        this.availableSchematics.addAll(schematics);

        // 更新尺寸缓存
        this.schematicSizes.clear();
        int defaultChunkRadius = PlatformConfig.HORIZONTAL_CHUNK_RADIUS.get();
        this.schematicSizes.put("default", new SchematicListPacket.SchematicSize(
                defaultChunkRadius,
                (defaultChunkRadius * 2 + 1) * 16,
                (defaultChunkRadius * 2 + 1) * 16
        ));
        // Rows are created only in m_7856_, so new names appear in the list widget the next time
        // m_7856_ runs.
        this.schematicSizes.putAll(sizes);
    }

    /**
     * 计算固定内容（不包含列表）的总高度
     */
    private int calculateFixedContentHeight() {
        // Fixed height reserved for the controls below the list, used when sizing the list.
        return 180;
    }

    @Override
    protected void m_7856_() {
        // The widgets are created again on each run, starting from the current field values, so
        // toggles and counters reopen at their last state.
        int centerX = this.f_96543_ / 2;

        // 计算动态布局
        int availableHeight = this.f_96544_ - TOP_MARGIN - BOTTOM_MARGIN;
        int fixedContentHeight = calculateFixedContentHeight();
        int listGap = 10;  // 列表与其他内容的间隔

        // 计算列表可用高度
        int availableForList = availableHeight - fixedContentHeight - listGap;
        // Example with a screen height of 240: 240 - 35 - 45 = 160 available, and 160 - 180 - 10 =
        // -30, so the list gets its minimum of 40. With a height of 400, 320 - 190 = 130, which is
        // capped to 100.
        this.listHeight = Math.max(MIN_LIST_HEIGHT, Math.min(MAX_LIST_HEIGHT, availableForList));

        // 从顶部开始布局
        this.titleY = 10;

        // Schematic列表
        this.listLabelY = titleY + 15;
        // The title sits at y 10 and the label at 25, so the list starts at y 37.
        this.listStartY = listLabelY + 12;

        // 创建ScrollableList
        int currentY = listStartY;
        this.schematicList = new SchematicListWidget(
                this.f_96541_,
                BUTTON_WIDTH,
                listHeight,
                currentY,
                currentY + listHeight,
                BUTTON_HEIGHT
        );

        // Moves the list so it is centred like the 200-wide buttons below it.
        schematicList.m_93507_(centerX - BUTTON_WIDTH / 2);

        // 添加schematic条目
        SchematicListWidget.SchematicEntry selectedEntry = null;
        // Makes one row per name; if a name appears twice, the last matching row becomes the
        // selection.
        for (String schematic : availableSchematics) {
            SchematicListWidget.SchematicEntry entry = new SchematicListWidget.SchematicEntry(schematic, schematicList, this);
            schematicList.addSchematicEntry(entry);

            if (schematic.equals(selectedSchematic)) {
                selectedEntry = entry;
            }
        }

        // 默认选中当前选择的schematic
        if (selectedEntry != null) {
            // Restores the cached or current choice. If it is missing, the first row, "default",
            // is highlighted, but selectedSchematic keeps its value until onConfirm reads the
            // list.
            schematicList.m_6987_(selectedEntry);
        } else if (!schematicList.m_6702_().isEmpty()) {
            // 如果当前选中的schematic不在列表中，默认选中第一项
            schematicList.m_6987_(schematicList.m_6702_().get(0));
        }

        this.m_142416_(schematicList);

        // 更新y位置（列表后面）
        currentY += listHeight + listGap;

        // 清除上方挖掘开关（CycleButton）
        clearAboveButton = CycleButton.m_168919_()
                .m_168948_(clearAbove)
                .m_168936_(
                        centerX - BUTTON_WIDTH / 2,
                        currentY,
                        BUTTON_WIDTH,
                        BUTTON_HEIGHT,
                        Component.m_237115_("gui.easyplatform.clear_above"),
                        (button, value) -> {
                            clearAbove = value;
                            // Clearing height only matters when clearing is on, so the height
                            // buttons are updated before the new state is cached.
                            updateButtonStates();
                            saveCachedSettings();
                        }
                );
        this.m_142416_(clearAboveButton);
        currentY += SPACING;

        // 清除高度调整按钮 - 减号在左，加号在右
        clearHeightMinusButton = new Button(
                centerX - BUTTON_WIDTH / 2, currentY, SMALL_BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.m_237113_("-"),
                button -> {
                    // Lower bound 0; clicks at the bound change nothing and skip the save.
                    if (clearHeight > 0) {
                        clearHeight--;
                        saveCachedSettings();  // Save when changed
                    }
                }
        );
        this.m_142416_(clearHeightMinusButton);

        clearHeightPlusButton = new Button(
                centerX + BUTTON_WIDTH / 2 - SMALL_BUTTON_WIDTH, currentY, SMALL_BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.m_237113_("+"),
                button -> {
                    // Upper bound 100, checked before the increment so the value never goes past
                    // 100.
                    if (clearHeight < 100) {
                        clearHeight++;
                        saveCachedSettings();  // Save when changed
                    }
                }
        );
        this.m_142416_(clearHeightPlusButton);
        // The clear-height value text is drawn in this gap below the buttons, so the next row
        // moves down by SPACING plus EXTRA_SPACING.
        currentY += SPACING + EXTRA_SPACING;

        // 填充深度调整按钮 - 减号在左，加号在右
        fillDepthMinusButton = new Button(
                centerX - BUTTON_WIDTH / 2, currentY, SMALL_BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.m_237113_("-"),
                button -> {
                    if (fillDepth > 0) {
                        fillDepth--;
                        saveCachedSettings();  // Save when changed
                    }
                }
        );
        this.m_142416_(fillDepthMinusButton);

        fillDepthPlusButton = new Button(
                centerX + BUTTON_WIDTH / 2 - SMALL_BUTTON_WIDTH, currentY, SMALL_BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.m_237113_("+"),
                button -> {
                    // Same 0 to 100 range as the clear height, with a save only when the value
                    // actually changes.
                    if (fillDepth < 100) {
                        fillDepth++;
                        saveCachedSettings();  // Save when changed
                    }
                }
        );
        this.m_142416_(fillDepthPlusButton);
        currentY += SPACING + EXTRA_SPACING;

        // 放置火把开关
        torchButton = CycleButton.m_168919_()
                .m_168948_(placeTorches)
                .m_168936_(
                        centerX - BUTTON_WIDTH / 2,
                        currentY,
                        BUTTON_WIDTH,
                        BUTTON_HEIGHT,
                        Component.m_237115_("gui.easyplatform.place_torches"),
                        (button, value) -> {
                            placeTorches = value;
                            saveCachedSettings();
                        }
                );
        this.m_142416_(torchButton);
        currentY += SPACING;

        // 空心开关
        hollowButton = CycleButton.m_168919_()
                .m_168948_(hollow)
                .m_168936_(
                        centerX - BUTTON_WIDTH / 2,
                        currentY,
                        BUTTON_WIDTH,
                        BUTTON_HEIGHT,
                        Component.m_237115_("gui.easyplatform.hollow"),
                        (button, value) -> {
                            hollow = value;
                            saveCachedSettings();
                        }
                );
        this.m_142416_(hollowButton);
        // Ten extra pixels split the option rows from the confirm and cancel row.
        currentY += SPACING + 10;

        // 确认/取消按钮
        confirmButton = new Button(
                centerX - BUTTON_WIDTH / 2, currentY, BUTTON_WIDTH / 2 - 5, BUTTON_HEIGHT,
                Component.m_237115_("gui.easyplatform.confirm"),
                button -> onConfirm()
        );
        this.m_142416_(confirmButton);

        // The two halves leave a 10 pixel gap around centerX, since each is BUTTON_WIDTH / 2 - 5
        // wide.
        cancelButton = new Button(
                centerX + 5, currentY, BUTTON_WIDTH / 2 - 5, BUTTON_HEIGHT,
                Component.m_237115_("gui.easyplatform.cancel"),
                button -> this.m_7379_()
        );
        this.m_142416_(cancelButton);

        // Runs after all buttons exist so the height buttons match the cached clearAbove when the
        // screen opens.
        updateButtonStates();
        // Shows the preview as soon as the screen opens, before any row is clicked.
        updateBorderPreview(selectedSchematic);
    }

    /**
     * 当用户选择schematic时调用
     */
    public void onSchematicSelected(String schematicName) {
        // Called by a row on left click; sets the name, redraws the border, then caches the
        // settings.
        this.selectedSchematic = schematicName;
        updateBorderPreview(schematicName);
        saveCachedSettings();  // Save when schematic changes
    }

    /**
     * 根据选中的schematic更新边界预览
     */
    private void updateBorderPreview(String schematicName) {
        // 获取schematic尺寸
        SchematicListPacket.SchematicSize size = schematicSizes.get(schematicName);
        // Names without a size entry use the same default footprint as "default".
        if (size == null) {
            // 使用默认尺寸
            int defaultChunkRadius = PlatformConfig.HORIZONTAL_CHUNK_RADIUS.get();
            size = new SchematicListPacket.SchematicSize(
                    defaultChunkRadius,
                    (defaultChunkRadius * 2 + 1) * 16,
                    (defaultChunkRadius * 2 + 1) * 16
            );
        }

        // 获取垂直范围配置
        int verticalDown = PlatformConfig.VERTICAL_DOWN.get();
        int verticalUp = PlatformConfig.VERTICAL_UP.get();

        // 清除旧边界并添加新边界
        ClientBorderRenderer.removeBorder(platformPos);
        // Only the chunk radius and the configured vertical range go to the renderer; sizeX and
        // sizeZ are used only for the size text.
        ClientBorderRenderer.addBorder(platformPos, size.chunkRadius, verticalDown, verticalUp);
    }

    private void updateButtonStates() {
        // Skips the update while the buttons are not built yet; both are created together, so
        // checking one covers both.
        if (clearHeightMinusButton != null) {
            // Sets f_93623_ on both height buttons to the clearAbove toggle, so the two always
            // share its value.
            clearHeightMinusButton.f_93623_ = clearAbove;
            clearHeightPlusButton.f_93623_ = clearAbove;
        }
    }

    private void onConfirm() {
        // 获取选中的schematic
        SchematicListWidget.SchematicEntry selected = schematicList.m_93511_();
        if (selected != null) {
            selectedSchematic = selected.getSchematicName();
        }

        // Sends every current option for this position to the server.
        NetworkHandler.sendToServer(new PlatformGenerationPacket(
                platformPos,
                selectedSchematic,
                clearAbove,
                clearHeight,
                fillDepth,
                placeTorches,
                hollow
        ));

        // 清除边界显示
        ClientBorderRenderer.removeBorder(platformPos);

        // m_7379_ saves the settings to the cache again, so they are removed only after it
        // returns; removing them first would leave a cached copy behind.
        this.m_7379_();

        // 关闭时会重新保存设置，因此在关闭后清除缓存
        PlatformGUICache.removeSettings(platformPos);
    }

    @Override
    public void m_7379_() {
        // Runs for both cancel and confirm, so the cache is written and the preview cleared
        // whichever way the screen closes.
        super.m_7379_();
        // Save settings and drop the border preview when GUI is closed
        saveCachedSettings();
        ClientBorderRenderer.removeBorder(platformPos);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // Background is drawn first, then the widgets, then the text on top.
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);

        int centerX = this.f_96543_ / 2;

        // 标题
        this.m_93215_(poseStack, this.f_96547_, this.f_96539_, centerX, titleY, 0xFFFFFF);

        // 列表标签
        this.m_93215_(poseStack, this.f_96547_, Component.m_237115_("gui.easyplatform.schematic_list"),
                centerX, listLabelY, 0xFFFFFF);

        // 清除高度文本
        int clearHeightTextY = clearHeightMinusButton.f_93621_ + CLEAR_HEIGHT_TEXT_OFFSET;
        // The text lines up with its minus button's row, 5 pixels below the button top, between
        // the minus and plus buttons.
        this.m_93215_(poseStack, this.f_96547_,
                Component.m_237110_("gui.easyplatform.clear_height", clearHeight),
                centerX, clearHeightTextY, 0xAAAAAA);

        // 填充深度文本
        int fillDepthTextY = fillDepthMinusButton.f_93621_ + FILL_DEPTH_TEXT_OFFSET;
        this.m_93215_(poseStack, this.f_96547_,
                Component.m_237110_("gui.easyplatform.fill_depth", fillDepth),
                centerX, fillDepthTextY, 0xAAAAAA);

        // 显示选中schematic的尺寸信息
        if (selectedSchematic != null) {
            SchematicListPacket.SchematicSize size = schematicSizes.get(selectedSchematic);
            // Sizes are shown only for named schematics with a known size; "default" shows no size
            // line.
            if (size != null && !selectedSchematic.equals("default")) {
                String sizeText = String.format("§7Size: %dx%d (Radius: %d chunks)",
                        size.sizeX, size.sizeZ, size.chunkRadius);
                // Placed 8 pixels below the bottom edge of the cancel button.
                int hintY = cancelButton.f_93621_ + cancelButton.m_93694_() + 8;
                this.m_93215_(poseStack, this.f_96547_,
                        Component.m_237113_(sizeText),
                        centerX, hintY, 0x888888);
            }
        }
    }

    @Override
    public boolean m_7043_() {
        // Returning false here means the game is not paused while this screen is open.
        return false; // 不暂停游戏
    }

    /**
     * 自定义ObjectSelectionList用于显示schematic列表
     */
    public static class SchematicListWidget extends ObjectSelectionList<SchematicListWidget.SchematicEntry> {
        /**
         * y0 and y1 are the top and bottom edges of the list; each row is itemHeight tall.
         */
        public SchematicListWidget(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
            super(minecraft, width, height, y0, y1, itemHeight);
        }

        public void addSchematicEntry(SchematicEntry entry) {
            this.m_7085_(entry);
        }

        /**
         * 设置列表项的宽度
         */
        @Override
        public int m_5759_() {
            // Rows are 10 pixels narrower than the list so the scrollbar fits beside them.
            return this.f_93388_ - 10; // 比列表宽度小一点，留出滚动条空间
        }

        /**
         * 设置滚动条的位置
         */
        @Override
        protected int m_5756_() {
            // Puts the scrollbar 5 pixels to the right of the row area: the row left edge plus the
            // row width plus 5.
            return this.m_5747_() + this.m_5759_() + 5;
        }

        /**
         * 列表条目类
         */
        public static class SchematicEntry extends ObjectSelectionList.Entry<SchematicEntry> {
            private final String schematicName;
            private final SchematicListWidget parentList;
            /**
             * Kept so a click can both select the row in the list and tell the screen which name
             * was picked.
             */
            private final PlatformConfigScreen parentScreen;

            public SchematicEntry(String schematicName, SchematicListWidget parentList, PlatformConfigScreen parentScreen) {
                this.schematicName = schematicName;
                this.parentList = parentList;
                this.parentScreen = parentScreen;
            }

            public String getSchematicName() {
                return schematicName;
            }

            @Override
            public Component m_142172_() {
                // Returns the raw name as a literal, without the translated label used for
                // "default" when drawing.
                return Component.m_237113_(schematicName);
            }

            @Override
            public void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTick) {
                // 渲染schematic名称
                String displayText = schematicName;
                // "default" shows its translated label, cut to fit within the row width minus 10;
                // other names are drawn as given.
                if ("default".equals(schematicName)) {
                    displayText = Minecraft.m_91087_().f_91062_.m_92834_(
                            Component.m_237115_("gui.easyplatform.schematic_default").getString(),
                            width - 10
                    );
                }

                // 根据选中状态渲染背景/文本颜色
                int textColor = 0xFFFFFF;
                // The selected row gets a stronger grey fill and yellow text, and hover applies
                // only to rows that are not selected. Text starts 5 pixels in and is centred
                // vertically using the font line height.
                if (parentList.m_93511_() == this) {
                    textColor = 0xFFFF00;  // 选中时黄色
                    GuiComponent.m_93172_(poseStack, left, top, left + width, top + height, 0x80808080);
                } else if (isMouseOver) {
                    textColor = 0xFFFFAA;  // 鼠标悬停时浅黄色
                    GuiComponent.m_93172_(poseStack, left, top, left + width, top + height, 0x40808080);
                }

                // 渲染文本
                Minecraft.m_91087_().f_91062_.m_92883_(
                        poseStack,
                        displayText,
                        left + 5,
                        top + (height - Minecraft.m_91087_().f_91062_.f_92710_) / 2,
                        textColor
                );
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // Only button 0 selects a row; any other button returns false so the click is
                // passed on.
                if (button == 0) { // 左键
                    parentList.m_6987_(this);
                    parentScreen.onSchematicSelected(schematicName);
                    return true;
                }
                return false;
            }

        }
    }
}
