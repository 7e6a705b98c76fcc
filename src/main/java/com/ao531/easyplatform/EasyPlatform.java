/*
 * Entry point that Forge constructs when the mod loads. It registers the common config spec,
 * registers both message types on the network channel, and on the client only hooks the
 * world-render event so that stored border boxes are drawn each frame.
 */
package com.ao531.easyplatform;

import com.ao531.easyplatform.client.ClientBorderRenderer;
import com.ao531.easyplatform.config.PlatformConfig;
import com.ao531.easyplatform.network.NetworkHandler;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(EasyPlatform.MOD_ID)
public class EasyPlatform {
    public static final String MOD_ID = "easyplatform";

    public EasyPlatform() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PlatformConfig.SPEC);
        NetworkHandler.register();
        // The border preview is drawn only on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(ClientBorderRenderer::onRenderLevelStage);
        }
    }
}
