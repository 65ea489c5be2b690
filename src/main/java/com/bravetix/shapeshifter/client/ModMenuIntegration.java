/*
 * Offers ShapeshifterScreen to Mod Menu as this mod's config screen. The constructor reference
 * receives the parent screen that Mod Menu passes in.
 */
package com.bravetix.shapeshifter.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ShapeshifterScreen::new;
    }
}
